package app.barcode.pattern;

import com.google.zxing.ResultPoint;

/**
 * A region identified by its index, with start positions and two end points on one row.
 */
public final class BarcodeRegion {
    /**
     * Index of the region; used for equality.
     */
    public final int groupIndex;

    /**
     * Holds the caller's array as is, so later changes made through either reference are seen by
     * both.
     */
    public final int[] startPositions;
    /**
     * The two end points of the region.
     */
    public final ResultPoint[] points;
    public BarcodeRegion(final int pGroup,final  int[] startPositions, final int pMinX,final int pMaxX,final int pY) {
        this.groupIndex = pGroup;
        this.startPositions = startPositions;
        // Both end points share row pY; pMinX and pMaxX are stored in the order given and are not
        // checked against each other.
        this.points = new ResultPoint[]{new ResultPoint(pMinX, pY), new ResultPoint(pMaxX, pY)};
    }

    @Override
    public boolean equals(final Object pOther) {
        if (!(pOther instanceof BarcodeRegion)) {
            return false;
        }
        final BarcodeRegion other = (BarcodeRegion) pOther;
        // Equality and hash use only groupIndex, so regions with different points count as the
        // same key.
        return this.groupIndex == other.groupIndex;
    }

    @Override
    public int hashCode() {
        return this.groupIndex;
    }
}
