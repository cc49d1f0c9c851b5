/*
 * Decodes a base64 QR payload that begins with a fixed prefix and converts its bytes to an
 * uppercase hex string. It then walks that string as tag-length-value records. handleTag stores
 * each top-level record in emvData's header, items, extras or footer. Template records are split
 * further by parseTemplate, which goes one extra level deep for tags 62 and 64. When the walk
 * ends, emvData goes to the listener, which must be a DRARILIOListener. Any exception is printed
 * and swallowed, so the listener is then not called.
 */
package app.drarilio;

import app.codec.Base64Util;
import app.dump.DataReport;
import app.emvdata.ConsumerPayloadField;
import app.emvdata.ConsumerPayloadTemplate;
import app.emvdata.PayloadField;
import com.talbetro.drarilio.enums.ConsumerPayloadType;
import com.talbetro.drarilio.enums.OperationType;
import com.talbetro.drarilio.listener.DRARILIOListener;

import java.util.ArrayList;
import java.util.List;

public class DrariLioParser extends QrParserBase {

    /**
     * single or multi-level data storage
     */
    public DataReport emvData = new DataReport();

    /**
     * initialize DRARILIO data parser
     */
    public DrariLioParser(String rawData) {
        super(rawData);
    }

    /**
     * parsing DRARILIO Payload from a raw qr string
     */
    @Override
    public void parse(String rawData) {
        // Input without the prefix is dropped silently, and the listener is not notified.
        if (! rawData.startsWith("hQVDUFY")) {
            return;
        }

        try {
            byte[] byteArr = Base64Util.decode(rawData, 0);

            StringBuilder sb = new StringBuilder();

            // Each byte becomes two hex characters, so byte lengths read from the data are doubled
            // to get character counts.
            for (byte aByteArr : byteArr) sb.append(String.format("%02X", aByteArr));

            String payloadData = sb.toString();
            if (payloadData != null) {

                // [i, j) is a moving window over the hex text. Example "5A02ABCD": the tag is "5A"
                // (0..2) and the length is "02" (2..4). The value is then 4 characters, "ABCD"
                // (4..8), and the next tag window is 8..10.
                int i = 0; int j = 2;
                // A record whose declared length runs past the end makes substring throw, and the
                // catch below ends parsing.
                while (payloadData.length() > j) {
                    String tagId = payloadData.substring(i, j);
                    i = j; j = j + 2;
                    String tagLength = payloadData.substring(i, j);
                    i = j; j = j + (Integer.parseInt(tagLength, 16) * 2);
                    String tagValue = payloadData.substring(i, j);
                    i = j; j = j + 2;

                    handleTag(tagId, tagLength, tagValue);
                }
            }

            ((DRARILIOListener) listener).onQrParsed(emvData);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * single tag content handler function
     */
    public final void handleTag(String tagId, String tagLength, String tagValue) {
        // Tags other than 85, 61 and 62 are ignored.
        switch (tagId) {
            case "85":
                // A repeated 85 replaces the earlier header.
                emvData.header = new ConsumerPayloadField(ConsumerPayloadType.lookupById(tagId), tagValue, OperationType.DECODE);
                break;
            case "61":
                List<PayloadField> appTemplateRecords = new ArrayList<>();
                parseTemplate(tagValue, tagLength, appTemplateRecords);
                ConsumerPayloadTemplate applicationTemplate = new ConsumerPayloadTemplate(ConsumerPayloadType.ApplicationTemplate, appTemplateRecords);

                // The first 61 template becomes items and any later one becomes extras, so a third
                // 61 overwrites the second.
                if (emvData.items == null) {
                    emvData.items = applicationTemplate;
                }
                else {
                    emvData.extras = applicationTemplate;
                }
                break;
            case "62":
                List<PayloadField> commonDataRecords = new ArrayList<>();
                parseTemplate(tagValue, tagLength, commonDataRecords);
                ConsumerPayloadTemplate commonDataTemplate = new ConsumerPayloadTemplate(ConsumerPayloadType.CommonDataTemplate, commonDataRecords);

                // If tag 62 appears more than once, the last one becomes the footer.
                emvData.footer = (commonDataTemplate);
                break;
        }
    }

    /**
     * Template Tag sub value parser
     */
    public final void parseTemplate(String tagValue, String tagLength, List<PayloadField> emvDataList) {
        int i = 0, j = 2;
        while (tagValue.length() > j) {
            String tagId = tagValue.substring(i, j);
            // Tags starting with 5F or 9F are two bytes long, so the window widens to four hex
            // characters before the length is read. For example, "5F2D02..." yields tag "5F2D".
            if (tagId.equals("5F") || tagId.equals("9F")) {
                j = j + 2;
                tagId = tagValue.substring(i, j);
            }

            i = j; j = j + 2;
            String innerTagLength = tagValue.substring(i, j);
            i = j; j = j + (Integer.parseInt(innerTagLength, 16) * 2);
            String innerTagValue = tagValue.substring(i, j);
            i = j; j = j + 2;

            // Values of tags 62 and 64 are split once more with the same window logic. Their inner
            // records are kept as plain fields, with no further nesting.
            if (tagId.equals("62") || tagId.equals("64")) {
                List<PayloadField> nestedTemplate = new ArrayList<>();
                int k = 0, l = 2;
                while (innerTagValue.length() > l) {
                    String nestedTagId = innerTagValue.substring(k, l);
                    if (nestedTagId.equals("5F") || nestedTagId.equals("9F")) {
                        l = l + 2;
                        nestedTagId = innerTagValue.substring(k, l);
                    }

                    k = l; l = l + 2;
                    String nestedTagLength = innerTagValue.substring(k, l);
                    k = l; l = l + (Integer.parseInt(nestedTagLength, 16) * 2);
                    String nestedTagValue = innerTagValue.substring(k, l);
                    k = l; l = l + 2;

                    nestedTemplate.add(new ConsumerPayloadField(ConsumerPayloadType.lookupById(nestedTagId), nestedTagValue, OperationType.DECODE));
                }
                // The nested list is wrapped in a template keyed by the outer tag id and labelled
                // with it.
                emvDataList.add(new ConsumerPayloadTemplate(tagId, "Nested Data " + tagId, nestedTemplate));
            }
            else {
                emvDataList.add(new ConsumerPayloadField(ConsumerPayloadType.lookupById(tagId), innerTagValue, OperationType.DECODE));
            }

        }
    }
}
