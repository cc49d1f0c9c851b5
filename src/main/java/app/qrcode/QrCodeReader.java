package app.qrcode;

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
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.detector.Detector;

import java.util.List;
import java.util.Map;

/**
 * Decodes QR codes, either directly from a pure barcode image or by first
 * locating the code with the detector.
 */
public class QrCodeReader implements Reader {

    /**
     * Shared zero-length array returned as the result points when decoding a pure barcode, since
     * no finder patterns are located on that path.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    public final Decoder decoder = new Decoder();

    /**
     * Locates and decodes a QR code in an image.
     *
     * @return the decoded result
     * @throws NotFoundException if a QR code cannot be found
     * @throws FormatException   if a QR code cannot be decoded
     */
    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws FormatException, NotFoundException, ChecksumException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        // The mere presence of the PURE_BARCODE key selects this path; its value is never read.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = image.getBlackMatrix();
            int[] leftTopBlack = bits.getTopLeftOnBit();
            int[] rightBottomBlack = bits.getBottomRightOnBit();
            // Either corner missing means the image has no black pixels to measure a code from.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int height = bits.getHeight();
            int width = bits.getWidth();

            // Walk down the diagonal from the top-left corner until the fifth colour change
            boolean inverted = true;
            // Starts assuming white, so the first black pixel on the diagonal counts as the first
            // change; the fifth change falls just past the top-left finder pattern.
            int transitions = 0;
            int x = leftTopBlack[0];
            int y = leftTopBlack[1];
            for (; x < width && y < height; x++, y++) {
                if (inverted != bits.get(x, y)) {
                    if (++transitions == 5) {
                        break;
                    }
                    inverted = !inverted;
                }
            }
            // Running off the image before the fifth change means no complete finder pattern lay
            // on the diagonal.
            if (x == width || y == height) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Size of one module: the finder pattern is seven modules wide
            float cornerRatio = (x - leftTopBlack[0]) / 7f;

            // Bounds come from the outermost black pixels, so a quiet zone around the code is
            // excluded.
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            int left = leftTopBlack[0];
            int right = rightBottomBlack[0];

            if (left >= right || top >= bottom) {
                throw NotFoundException.getNotFoundInstance();
            }
            // Sides that differ are treated as a square of the vertical extent, e.g. top 10,
            // bottom 110, left 10 gives right 110.
            if (bottom - top != right - left) {
                // Assume it's a square, so use height as the width
                right = left + (bottom - top);
                if (right >= bits.getWidth()) {
                    // Abort if that would not fit in this image width
                    throw NotFoundException.getNotFoundInstance();
                }
            }

            // Module counts from pixel extents, e.g. a 210-pixel side at 10 pixels per module
            // gives 21, a version 1 code.
            int matrixWidth = Math.round((right - left + 1) / cornerRatio);
            int matrixHeight = Math.round((bottom - top + 1) / cornerRatio);
            // A zero or negative count, possible after rounding a very small region, cannot form a
            // matrix.
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            if (matrixHeight != matrixWidth) {
                // Only possibly decode square regions
                throw NotFoundException.getNotFoundInstance();
            }

            // Push in the "border" by half the module width so that we start
            // sampling in the middle of the module.
            int nudge = (int) (cornerRatio / 2.0f);
            // Moves every sample point to a module centre, e.g. half of 10 pixels per module is 5;
            // the cast truncates.
            top += nudge;
            left += nudge;

            // But careful that this does not sample off the edge
            int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * cornerRatio) - right;
            // Positive when the last sample column would fall beyond the right edge; moving left
            // back by up to the nudge still keeps samples inside.
            if (nudgedTooFarRight > 0) {
                if (nudgedTooFarRight > nudge) {
                    // Neither way fits; abort
                    throw NotFoundException.getNotFoundInstance();
                }
                left -= nudgedTooFarRight;
            }
            // The same overshoot check for the bottom row.
            int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * cornerRatio) - bottom;
            if (nudgedTooFarDown > 0) {
                if (nudgedTooFarDown > nudge) {
                    // Neither way fits; abort
                    throw NotFoundException.getNotFoundInstance();
                }
                top -= nudgedTooFarDown;
            }

            // Now just read off the bits
            BitMatrix newBits = new BitMatrix(matrixWidth, matrixHeight);
            // Each module is sampled at one pixel; a black pixel sets the matching bit in the
            // module grid.
            for (y = 0; y < matrixHeight; y++) {
                int iOffset = top + (int) (y * cornerRatio);
                for (x = 0; x < matrixWidth; x++) {
                    if (bits.get(left + (int) (x * cornerRatio), iOffset)) {
                        newBits.set(x, y);
                    }
                }
            }
            bits = newBits;

            // The decoder receives the module grid, not the image.
            decoderResult = decoder.decode(bits, hints);
            points = EMPTY_POINTS;
        } else {
            // Without the pure-barcode hint the detector locates and samples the code.
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
            decoderResult = decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        }

        // If the code was mirrored: swap the bottom-left and the top-right points.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData && ((QRCodeDecoderMetaData) decoderResult.getOther()).isMirrored()
                && points != null && points.length >= 3) {
            // The mirror flag in the decoder metadata reorders the points to match the mirrored
            // reading; fewer than three points, as on the pure path, are left unchanged.
            ResultPoint temporal = points[0];
            points[0] = points[2];
            points[2] = temporal;
        }

        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        List<byte[]> segments = decoderResult.getByteSegments();
        if (segments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, segments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Structured-append metadata is added only when both parity and sequence are non-negative.
        if (decoderResult.getStructuredAppendParity() >= 0 && decoderResult.getStructuredAppendSequenceNumber() >= 0) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
        }
        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws FormatException, NotFoundException, ChecksumException {
        // A null hint map always takes the detector path.
        return decode(image, null);
    }

    @Override
    public void reset() {
        // do nothing
    }

}
