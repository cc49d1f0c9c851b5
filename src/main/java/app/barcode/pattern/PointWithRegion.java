package app.barcode.pattern;

/**
 * Point that also keeps its region and a counter.
 *
 */
public final class PointWithRegion extends Point2 {
    /**
     * Mutable counter, starts at 0; equals and hashCode ignore it and the region, so it is safe to
     * change while the point sits in a hash set.
     */
    public int hits;
    public final BarcodeRegion region;
    public PointWithRegion(final int pX,final int pY,final BarcodeRegion pRegion) {
        super(pX, pY);
        this.region = pRegion;
    }
}
