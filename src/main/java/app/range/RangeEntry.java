package app.range;

import app.barcode.pattern.BarcodeRegion;
import app.barcode.pattern.Point2;

/**
 * A start and end point plus a region tag. The merge flag is accepted but not stored.
 */
public final class RangeEntry {
    public final Point2 start;
    public final Point2 end;
    public final BarcodeRegion tag;

    public RangeEntry(Point2 start, Point2 end, BarcodeRegion tag, boolean merge) {

        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /** Check if two objects are the same (or both null). */
    public static boolean equalObjects(Object a, Object b) {
        // Null-safe equality: two nulls are equal, and a null never equals a non-null.
        if (a == null) {
            return (b == null);
        }
        return a.equals(b);
    }

    /** Get a code for a possibly-null object. */
    public static int hashObject(Object o) {
        // A null field hashes to 0, which is the value that equalObjects treats as equal to null.
        return (o == null) ? 0 : o.hashCode();
    }

    /*
     * Object overrides
     */

    /** @see java.lang.Object#equals */
    @Override
    public boolean equals(Object obj) {
        // Check obj type
        if (!(obj instanceof RangeEntry)) {
            return false;
        }

        // Compare fields
        RangeEntry other = (RangeEntry)obj;
        // All three fields must match. Because the hash uses XOR, swapping start and end gives the
        // same hash but does not compare equal.
        return equalObjects(start, other.start) &&
                equalObjects(end, other.end) &&
                equalObjects(tag, other.tag);
    }

    /** @see java.lang.Object#hashCode */
    @Override
    public int hashCode() {
        // Combine hash codes
        return hashObject(start) ^ hashObject(end) ^ hashObject(tag);
    }

    /** @see java.lang.Object#toString */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ ").append(start).append(" , ").append(end).append(" : ");
        // Only the tag's group index is printed, not the whole region.
        if (tag != null) {
            sb.append(tag.groupIndex);
        } else {
            sb.append("null");
        }
        sb.append(" ]");
        return sb.toString();
    }
}
