package common;

/**
 * Folds a string into a number (the sum of its character codes) for ChannelCrypto's reference values.
 */
public final class NumberConverter {

    /**
     * Example: "AB" gives 65 + 66 = 131. Order is ignored, so "BA" gives the same sum. A null
     * value throws.
     */
    public static int ConvertStringtoNumber(String value) {
        int sum = 0;
        for (int i = 0; i < value.length(); i++) {
            sum += value.charAt(i);
        }
        return sum;
    }
}
