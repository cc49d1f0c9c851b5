/*
 * Walks the QR string as flat records, each a four-digit header (tag, length) followed by the
 * value. Each record becomes a field in nodeTable, and template tags are walked one level deeper
 * into child fields. Fields are also indexed by tag, and a few tags fill named slots. listener,
 * from the superclass, must be a DRARILIOListener or the final cast fails.
 */
package app.drarilio;

import app.dump.NodeTable;
import app.emvdata.MerchantPayloadField;
import app.emvdata.MerchantPayloadTemplate;
import app.emvdata.PayloadField;

import com.talbetro.drarilio.enums.MerchantPayloadType;
import com.talbetro.drarilio.listener.DRARILIOListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a merchant-presented EMV QR string (decimal TLV: two-digit tag, two-digit length, value)
 * into a NodeTable and passes it to the listener's onQrGenerated.
 */
public class MerchantQrParser extends QrParserBase {

    public NodeTable nodeTable = new NodeTable();

    public MerchantQrParser(String rawData) {
        super(rawData);
    }

    @Override
    public void parse(String rawData) {
        int i = 0;
        // Needs a full four-character header, so 1 to 3 trailing characters are ignored. A length
        // running past the end makes substring throw StringIndexOutOfBoundsException, and
        // non-digit lengths throw NumberFormatException.
        while (i + 4 <= rawData.length()) {
            String tag = rawData.substring(i, i + 2);
            int length = Integer.parseInt(rawData.substring(i + 2, i + 4));
            // For example, "000201" gives tag "00", length 2 and value "01", and i moves on by 6.
            String value = rawData.substring(i + 4, i + 4 + length);
            i += 4 + length;
            handleTag(tag, value);
        }
        ((DRARILIOListener) listener).onQrGenerated(nodeTable);
    }

    /**
     * Merchant account templates (26 to 51), 62 and 64 hold one more level of TLV.
     */
    public final void handleTag(String tag, String value) {
        int id = Integer.parseInt(tag);
        PayloadField field;
        // Child labels are looked up by the tag and child tag joined together, e.g. tag "62" with
        // child "05" looks up "6205".
        if ((id >= 26 && id <= 51) || id == 62 || id == 64) {
            List<PayloadField> children = new ArrayList<>();
            int i = 0;
            while (i + 4 <= value.length()) {
                String childTag = value.substring(i, i + 2);
                int length = Integer.parseInt(value.substring(i + 2, i + 4));
                String childValue = value.substring(i + 4, i + 4 + length);
                i += 4 + length;
                children.add(new MerchantPayloadField(childTag, labelOf(tag + childTag), childValue));
            }
            field = new MerchantPayloadTemplate(tag, labelOf(tag), children);
        } else {
            field = new MerchantPayloadField(tag, labelOf(tag), value);
        }
        nodeTable.addEntry(field);
        // byType keeps one field per tag, so a repeated tag replaces the earlier one here while
        // addEntry still runs for each occurrence.
        nodeTable.byType.put(tag, field);
        switch (tag) {
            case "00": nodeTable.rootNode = field; break;
            case "54": nodeTable.amountNode = field; break;
            case "59": nodeTable.leftNode = field; break;
            case "60": nodeTable.rightNode = field; break;
            case "62": nodeTable.extraNode = field; break;
            case "64": nodeTable.lastNode = field; break;
            default: break;
        }
    }

    private static String labelOf(String id) {
        MerchantPayloadType type = MerchantPayloadType.lookupById(id);
        // An id with no known type falls back to the raw id as its label.
        return type != null ? type.getName() : id;
    }
}
