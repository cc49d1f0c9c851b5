/*
 * Immutable pair of integer column and row with value equality, so it can serve as a hash key.
 */
package app.barcode.pattern;

/**
 * A pair of integers, compared by value.
 */
public class Point2 {

    public final int column;
    public final int row;

    public Point2(final int pX, final int pY) {
        this.column = pX;
        this.row = pY;
    }

    @Override
    public final boolean equals(final Object pOther) {
        if (!(pOther instanceof Point2)) {
            return false;
        }
        final Point2 other = (Point2) pOther;
        return this.column == other.column && this.row == other.row;
    }

    @Override
    public final int hashCode() {
        // XOR keeps equal points on equal hashes, but swapped coordinates collide: (3,5) and (5,3)
        // both give 6, and any (n,n) gives 0.
        return this.column ^ this.row;
    }

    @Override
    public final String toString() {
        // Prints the column, then the row in parentheses, e.g. 3(5).
        return this.column + "(" + this.row + ")";
    }
}
