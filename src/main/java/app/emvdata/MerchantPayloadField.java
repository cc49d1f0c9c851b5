/*
 * Leaf field whose length is the decimal character count, padded to two digits.
 */
package app.emvdata;

import com.talbetro.drarilio.enums.MerchantPayloadType;

public class MerchantPayloadField extends PayloadField {
    public String length;
    public String value;

    public MerchantPayloadField(MerchantPayloadType type, String value) {
        // Ids longer than two characters keep only what follows the first two, e.g. 2601 becomes
        // tag 01.
        super(
                type.getId().length() > 2 ? type.getId().substring(2) : type.getId(),
                type.getName());

        // Values longer than the type's maximum are cut to it. A null value passes this check but
        // then throws at value.length().
        if(value != null && !value.isEmpty() && type.getMaxLength() < value.length()) {
            value = value.substring(0, type.getMaxLength());
        }

        this.length = String.format("%02d", value.length());
        this.value = value;
    }

    public MerchantPayloadField(String tag, String label, String value) {
        super(tag, label);
        // No truncation happens here; the value is taken as given.
        this.length = String.format("%02d", value.length());
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
    @Override
    public String getLength() { return length; }
}
