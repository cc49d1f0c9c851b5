/*
 * Renders a payment payload's header, item, extra and footer fields as a text dump with CRLF line
 * endings. toString writes the header as one "label : value" line. Each present section follows as
 * a bracketed label line, then appendSection's output, which prints each child field and expands
 * child templates one level. A report with no header or no items renders as "No data!" instead.
 */
package app.dump;

import com.google.android.gms.internal.firebase_ml.p1_2;

import app.emvdata.ConsumerPayloadTemplate;
import app.emvdata.PayloadField;

import java.util.LinkedHashMap;

public class DataReport  extends p1_2 {
    public PayloadField header;
    public PayloadField items;
    public PayloadField extras;
    public PayloadField footer;

    public DataReport() {
        // the map is built and discarded
        new LinkedHashMap<>();
    }

    // writes each field of the section; nested templates are written one level deep
    public final void appendSection(ConsumerPayloadTemplate section, StringBuilder sb) {
        // Fields print in the template's children order. Children of a nested template are printed
        // with getValue even if they are templates themselves.
        for (PayloadField item: section.children){
            if(item instanceof  ConsumerPayloadTemplate){
                sb.append("[" +item.label +"]");
                sb.append("\r\n");
                for (PayloadField subItem: ((ConsumerPayloadTemplate) item).children){
                    sb.append(subItem.label+" : "+subItem.getValue());
                    sb.append("\r\n");
                }
            }else{
                sb.append(item.label+" : "+item.getValue());
                sb.append("\r\n");
            }

        }
    }
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // Header and items are both required, while extras and footer are optional and skipped
        // when null.
        if (header==null || items==null){
            return "No data!";
        }
        if(header!=null){
            sb.append(header.label+" : "+header.getValue());
            sb.append("\r\n");
        }

        if(items!=null){
            sb.append("[" +items.label +"]");
            sb.append("\r\n");
            // Items, extras and footer must hold ConsumerPayloadTemplate instances, or the cast
            // throws ClassCastException.
            appendSection((ConsumerPayloadTemplate) items, sb);
        }
        if(extras!=null){

            sb.append("["+extras.label+"]");
            sb.append("\r\n");
            appendSection((ConsumerPayloadTemplate) extras, sb);
        }
        if(footer!=null){

            sb.append("["+footer.label+"]");
            sb.append("\r\n");
            appendSection((ConsumerPayloadTemplate) footer, sb);
        }
        return sb.toString();
    }
}
