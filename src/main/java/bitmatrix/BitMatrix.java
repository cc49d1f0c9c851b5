package bitmatrix;

/**
 * Fixed-size grid of byte cells. The fields are public, so callers can write cells directly and
 * bypass the setters.
 */
public final class BitMatrix {

    public final byte[][] cells;
    public final int width;
    public final int height;

    /** Represents a 2D matrix of byte cells. In function arguments below, x is the column position,
     * and y is the row position. The ordering is always x, y. The origin is at the top-left.
     *
     * The cells are stored row-major, one byte array per row.
     *
     * @param width The width of the matrix
     * @param height The height of the matrix
     */
    public BitMatrix(int width, int height) {
        // Row-major: the outer index is y, so cells[y] is one row of width bytes. A negative size
        // throws NegativeArraySizeException.
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    // Returns the cell value at (x, y)
    public byte get(int x, int y) {
        return cells[y][x];
    }

    // Set the cell at (x, y) to the given value
    public void set(int x, int y, int bit) {
        // Only the low 8 bits of bit are kept, so 257 stores 1 and 255 reads back as -1.
        cells[y][x] = (byte) bit;
    }

    // Set the cell at (x, y) to 1 or 0
    public void setBit(int x, int y, boolean value) {
        cells[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        // Each cell prints as two characters plus one newline per row. The capacity is only a
        // starting size and the builder grows past it.
        StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; y++) {
            final byte[] rows = cells[y];
            for (int x = 0; x < width; x++) {
                final byte b = rows[x];
                switch (b) {
                    case (byte) 0:
                        result.append(" 0");
                        break;
                    case (byte) 1:
                        result.append(" 1");
                        break;
                    // Any value other than 0 or 1 prints as two blanks, which keeps the columns
                    // aligned.
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
