package app.drarilio;

import com.talbetro.drarilio.listener.DRARILIOListener;

import java.util.HashMap;

/**
 * Handles QR strings that carry the PREGEN prefix and passes the rest on unparsed.
 */
public class PregenParser extends QrParserBase {

    /**
     * single or multi-level data storage
     */
    public HashMap<String, Object> params = new HashMap<>();

    /**
     * initialize DRARILIO data parser
     */
    public PregenParser(String rawData) {
        super(rawData);
    }

    /**
     * parsing DRARILIO Payload from a raw qr string
     */
    @Override
    public void parse(String rawData) {
        if (!rawData.startsWith("PREGEN")) {
            return;
        }

        try {
            // replace removes every occurrence of PREGEN, not only the leading one.
            String modifiedData = rawData.replace("PREGEN", "");
            ((DRARILIOListener) listener).onDataObject(modifiedData, params);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
