package app.drarilio;

import com.talbetro.drarilio.helper.QRException;
import com.talbetro.drarilio.listener.BaseQRListener;

/**
 * Base type for raw QR string parsers; the constructor ignores its argument and parse is called
 * separately.
 */
public abstract class QrParserBase {

    /**
     * Subclasses cast this to DRARILIOListener, so it must be set to one before parse runs.
     */
    public BaseQRListener listener;

    /**
     * initialize DRARILIO data parser
     */
    public QrParserBase(String rawData) {
    }

    /**
     * parsing DRARILIO Payload from a raw qr string
     */
    public abstract void parse(String rawData) throws QRException;
}
