/*
 * Base for tag-length-value fields. Subclasses supply the value and length strings, and templates
 * serialize each child as its tag followed by getLength() and getValue().
 */
package app.emvdata;

abstract public class PayloadField {
    public String tag;
    public String label;

    public PayloadField(String tag, String label) {
        this.tag = tag;
        this.label = label;
    }

    public abstract String getValue();
    public abstract String getLength();
}
