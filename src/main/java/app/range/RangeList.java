package app.range;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of {@link app.range.RangeEntry} objects.
 */
public final class RangeList {
    // List of {@link app.range.RangeEntry} objects.
    public final List<RangeEntry> entries;

    /**
     * The index is not part of equals or hashCode, so two lists that differ only in index are
     * equal.
     */
    public final int index;

    public final boolean complete;

    /** Construct a new rangeList from a list of entries. */
    public RangeList(List<RangeEntry> entries, int rangeSize, boolean cumulative) {
        // The entries are copied, so later changes to the caller's list do not change this one.
        this.entries = new ArrayList<RangeEntry>(entries);
        this.index = rangeSize;
        this.complete = cumulative;
    }

    /** @see java.lang.Object#equals */
    @Override
    public boolean equals(Object obj) {
        // Check obj type
        if (!(obj instanceof RangeList)) {
            return false;
        }

        // Compare fields
        RangeList other = (RangeList)obj;
        // Equality looks at the entries in order and at the complete flag, which keeps it in line
        // with hashCode.
        return entries.equals(other.entries) &&
                (complete == other.complete);
    }

    /** @see java.lang.Object#hashCode */
    @Override
    public int hashCode() {
        // Combine hash codes
        return entries.hashCode() ^ ((Boolean)complete).hashCode();
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString() {
        return "{ " + entries + " }";
    }
}
