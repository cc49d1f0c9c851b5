/*
 * Nested template whose value is each child's tag, length and value joined in list order. Its
 * length is half that string's size in two-digit hex.
 */
package app.emvdata;

import com.talbetro.drarilio.enums.ConsumerPayloadType;

import java.util.List;

public class ConsumerPayloadTemplate extends PayloadField {
    public List<PayloadField> children;

    public ConsumerPayloadTemplate(String tag, String label, List<PayloadField> children) {
        super(tag, label);
        this.children = children;
    }

    @Override
    public String getValue() {
        // The value is rebuilt on every call, recursing through nested templates; children must
        // not be null.
        StringBuilder value = new StringBuilder();
        for (PayloadField child : children) {
            value.append(child.tag).append(child.getLength()).append(child.getValue());
        }
        return value.toString();
    }

    public ConsumerPayloadTemplate(ConsumerPayloadType type, List<PayloadField> children) {
        // The label is the enum constant name, not the display name that the field classes use.
        super(type.getId(), type.name());
        this.children = children;
    }

    @Override
    public String getLength() {
        // This calls getValue again; a 20-character body gives 0A.
        return String.format("%02X", getValue().length() / 2);
    }
}
