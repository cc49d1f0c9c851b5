/*
 * Nested template that serializes its children like the consumer template does, but reports its
 * length as a decimal character count.
 */
package app.emvdata;

import com.talbetro.drarilio.enums.MerchantPayloadType;

import java.util.List;

public class MerchantPayloadTemplate extends PayloadField {
    public List<PayloadField> children;

    public MerchantPayloadTemplate(String tag, String label, List<PayloadField> children) {
        super(tag, label);
        this.children = children;
    }

    @Override
    public String getValue() {
        // For example, one child with tag 00, length 02 and value AB yields 0002AB, so getLength
        // returns 06.
        StringBuilder value = new StringBuilder();
        for (PayloadField child : children){
            value.append(child.tag).append(child.getLength()).append(child.getValue());
        }
        return value.toString();
    }

    public MerchantPayloadTemplate(MerchantPayloadType type, List<PayloadField> children) {
        super(type.getId(), type.name());
        this.children = children;
    }

    @Override
    public String getLength() {
        // %02d sets only a minimum width, so bodies of 100 or more characters give three digits.
        return String.format("%02d", getValue().length());
    }
}
