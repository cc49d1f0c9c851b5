/*
 * Repairs a slice of a byte array in place using ZXing's Reed-Solomon decoder over the MaxiCode
 * 64-element field. It can work on all codewords or on one interleaved half, and only data bytes
 * are written back.
 */
package app.checksum;

import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class ReedSolomonCorrector {

    public final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);


    // mode 0 corrects every codeword; mode 1 only the even positions, mode 2 only the odd ones
    public final void correctErrors(byte[] codewordBytes, int start, int dataSize, int ecSize, int mode) throws ChecksumException {
        int i;
        int dataAndECBytes = dataSize+ecSize;
        // Interleaved modes take every second byte. For example, dataSize 10, ecSize 10 and mode 1
        // give divisor 2 and 10 codewords, taken from i = 0, 2, …, 18.
        int divisor = mode == 0 ? 1 : 2;
        int codewordCount = dataAndECBytes / divisor;
        int[] codewordsInts = new int[codewordCount];
        for (i = 0; i < dataAndECBytes; i++) {
            int index;
            if (mode == 0 || i % 2 == mode - 1) {
                index = i + start;
                // Masking with 255 turns a signed byte into 0..255. i / divisor packs the chosen
                // positions densely: i = 0, 2, 4 and i = 1, 3, 5 both map to 0, 1, 2.
                codewordsInts[i / divisor] = codewordBytes[index] & 255;
            }
        }
        try {
            // The error-correction count is halved together with the codewords, so each
            // interleaved half keeps its share of check symbols.
            decoder.decode(codewordsInts, ecSize / divisor);
        } catch (ReedSolomonException e) {
            // Any decoding failure is reported to callers as ZXing's shared ChecksumException.
            throw ChecksumException.getChecksumInstance();
        }
        // Only the first dataSize positions are copied back, so error-correction bytes in the
        // array stay unchanged.
        for (i = 0; i < dataSize; i++) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
            }
        }
    }
}
