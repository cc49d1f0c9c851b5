package com.talbetro.valvovo.payments;

/** A merchant-presented EMV QR text as a merchant's printed code carries it. */
public final class QrPayloads {
    /**
     * The length is written as two decimal digits, e.g. tlv("58", "BD") gives "5802BD". A value of
     * 100 or more characters would give three digits.
     */
    static String tlv(String tag, String value) {
        return tag + String.format("%02d", value.length()) + value;
    }

    /** A merchant QR for wallet, with the amount when it is an invoice (amount may be null). */
    public static String merchant(String wallet, String name, String amount) {
        String account = tlv("00", "bd.tp") + tlv("01", "11") + tlv("02", "6666") + tlv("03", wallet);
        // Point of initiation is "11" (static) for a plain merchant code and "12" (dynamic) when
        // tag 54 carries an amount.
        return tlv("00", "01") + tlv("01", amount == null ? "11" : "12") + tlv("26", account) + tlv("52", "5411")
                + tlv("53", "050") + (amount == null ? "" : tlv("54", amount)) + tlv("58", "BD") + tlv("59", name)
                + tlv("60", "Dhaka") + tlv("62", tlv("03", "12-A1") + tlv("07", "3-C3")) + tlv("63", "A1B2");
    }
}
