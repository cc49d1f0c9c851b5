/*
 * Collects payload fields keyed by tag in insertion order and prints them as CRLF-separated "label
 * : value" lines. Merchant templates print as a bracketed label followed by their direct children.
 * Only addEntry fills entries, and toString reads neither the four lookup maps nor the named node
 * fields.
 */
package app.dump;

import com.google.android.gms.internal.firebase_ml.p1_2;

import app.emvdata.MerchantPayloadTemplate;
import app.emvdata.PayloadField;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class NodeTable extends p1_2 {
    public HashMap<String,PayloadField> byName =  new HashMap<>();
    public HashMap<String,PayloadField> byType =  new HashMap<>();
    public HashMap<String,PayloadField> byKey =  new HashMap<>();
    public HashMap<String,PayloadField> byIndex =  new HashMap<>();
    public LinkedHashMap<String, Object> entries = new LinkedHashMap<>();
    public PayloadField rootNode;
    public PayloadField amountNode;
    public PayloadField leftNode ;
    public PayloadField rightNode;
    public PayloadField extraNode;
    public PayloadField lastNode ;

    public final void addEntry(PayloadField entry){
        // Null entries are ignored. A later field with the same tag replaces the earlier value but
        // keeps the tag's first position, since LinkedHashMap keeps insertion order on re-put.
        if(entry!=null)
            entries.put(entry.tag,entry);
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry: entries.entrySet()){
            // Every value in entries must be a PayloadField, because it is cast before the
            // template check.
            PayloadField field = (PayloadField) entry.getValue();
            if(entry.getValue() instanceof MerchantPayloadTemplate){
                sb.append("[" +field.label +"]");
                sb.append("\r\n");
                for (PayloadField subEntry: ((MerchantPayloadTemplate) entry.getValue()).children){

                    sb.append(subEntry.label+" : "+subEntry.getValue());
                    sb.append("\r\n");
                }
            }else{
                sb.append(field.label+" : "+field.getValue());
                sb.append("\r\n");
            }

        }
        return sb.toString();
    }
}
