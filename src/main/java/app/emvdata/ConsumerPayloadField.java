/*
 * Builds one field value from a typed payload id in either direction. Encoding turns alphanumeric
 * text into uppercase hex and sets the length as a two-digit hex byte count. Decoding turns hex
 * pairs back into characters and sets the length as a plain decimal character count. Formats
 * without an pass through unchanged in both directions.
 */
package app.emvdata;

import com.talbetro.drarilio.enums.ConsumerPayloadType;
import com.talbetro.drarilio.enums.OperationType;

public class ConsumerPayloadField extends PayloadField {
    public String value;
    public String length;

    public ConsumerPayloadField(ConsumerPayloadType type,
                                String value,
                                OperationType operationType) {
        super(type.getId(), type.getName());

        String format = type.getFormat();
        // This is a substring test, so any format string containing an counts as alphanumeric.
        boolean isAlphaNumeric = format.contains("an");

        if(operationType == OperationType.ENCODE) {
            if(isAlphaNumeric) {
                char[] chars = value.toCharArray();
                StringBuilder hex = new StringBuilder();
                for (char c : chars) {
                    // Each character becomes its hex code, e.g. AB becomes 4142.
                    hex.append(Integer.toHexString((int) c));
                }

                this.value = hex.toString().toUpperCase();
            } else {
                this.value = value;
            }

            // The length is half the character count in two-digit uppercase hex: 4142 gives 02,
            // and a 20-character value gives 0A.
            length = String.format("%02X", this.value.length() / 2);
        } else {
            if(isAlphaNumeric) {
                StringBuilder stringBuilder = new StringBuilder("");

                // Reads two hex digits per step, so 4142 decodes to AB; an odd-length value throws
                // at the last substring.
                for (int i = 0; i < value.length(); i+=2)
                {
                    String str = value.substring(i, i + 2);
                    stringBuilder.append((char)Integer.parseInt(str, 16));
                }

                this.value = stringBuilder.toString();
            } else {
                this.value = value;
            }

            // The decoded length is the decimal character count with no padding, so AB gives 2.
            length = String.format("%d", this.value.length());
        }
    }

    @Override
    public String getLength() {
        return length;
    }

    @Override
    public String getValue() {
        return value;
    }
}
