package app.codec;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 helpers with android.util.Base64 flags.
 */
public final class Base64Util {

    /** Malformed input is reported as an IOException. */
    public static byte[] decode(String value, int flags) throws IOException {
        try {
            return Base64.decode(value, flags);
        } catch (IllegalArgumentException e) {
            // android.util.Base64 reports bad padding or bad characters as
            // IllegalArgumentException, and the wrapper keeps it as the cause.
            throw new IOException(e);
        }
    }

    public static String encode(byte[] data, int offset, int length, int flags) {
        // offset and length choose the bytes to encode, e.g. 0 and data.length for the whole
        // array.
        return Base64.encodeToString(data, offset, length, flags);
    }
}
