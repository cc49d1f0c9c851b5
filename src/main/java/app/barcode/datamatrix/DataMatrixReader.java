package app.barcode.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.datamatrix.detector.Detector;

import java.util.List;
import java.util.Map;

/**
 * Reads Data Matrix codes either from an already cropped, axis-aligned image or via the full
 * detector.
 */
public final class DataMatrixReader implements Reader {

    /**
     * Shared empty array for results without corner points, avoiding a new allocation per decode.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    /**
     * One decoder per reader instance; decode calls on the same instance share it.
     */
    public final Decoder decoder = new Decoder();

    /**
     * Locates and decodes a Data Matrix code in an image.
     *
     * @return the decoded result
     * @throws NotFoundException if a Data Matrix code cannot be found
     */
    @Override
    public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws ChecksumException, FormatException, NotFoundException {

        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the presence of the hint key counts; its value is ignored.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = image.getBlackMatrix();
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] rightBottomBlack = bits.getBottomRightOnBit();
            // An all-white image has no on-bits, so there is nothing to sample.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Module size comes from the first black run on the top row, e.g. a run from x=10 to
            // x=13 gives 4 pixels.
            int moduleSize = moduleSize(leftTopBlack, bits);

            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];

            // Integer division drops partial modules, e.g. a span of 42 pixels with module size 4
            // gives 10 columns.
            int matrixWidth = (right - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            // A span narrower than one module would give an empty grid.
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Push in the "border" by half the module width so that we start
            // sampling in the middle of the module.
            int nudge = moduleSize / 2;
            // The nudge is added only to top and left; the loop bounds come from the module
            // counts, not from bottom and right.
            top += nudge;
            left += nudge;

            // Perform actual sampling
            BitMatrix sampled = new BitMatrix(matrixWidth, matrixHeight);
            for (int y = 0; y < matrixHeight; y++) {
                int iOffset = top + y * moduleSize;
                for (int x = 0; x < matrixWidth; x++) {
                    if (bits.get(left + x * moduleSize, iOffset)) {
                        sampled.set(x, y);
                    }
                }
            }
            // Pure mode finds no corners, so the result carries no points.
            decoderResult = decoder.decode(sampled);
            points = EMPTY_POINTS;
        } else {
            BitMatrix bits = image.getBlackMatrix();
            Detector detector = new Detector(bits);
            // Throws NotFoundException when no symbol is located, so the non-pure path never
            // returns without points.
            DetectorResult detectorResult = detector.detect();
            decoderResult = decoder.decode(detectorResult.getBits());
            points = detectorResult.getPoints();
        }

        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);

        List<byte[]> byteSegments = decoderResult.getByteSegments();
        // Metadata is added only when the decoder produced it.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * The reader keeps no per-scan state, so there is nothing to clear.
     */
    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Measures the module size of a "pure barcode" image as the length of the
     * black run that starts at the top-left on-bit and runs to the right.
     *
     * @throws NotFoundException if the run reaches the right edge or is empty
     */
    private static int moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        // Stops at the first white pixel or at the image edge.
        while (x < width && image.get(x, y)) {
            x++;
        }
        // A run that reaches the edge has no closing white pixel, so its length cannot be a module
        // size.
        if (x == width) {
            throw NotFoundException.getNotFoundInstance();
        }
        int moduleSize = x - leftTopBlack[0];
        if (moduleSize == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return moduleSize;
    }

}
