/*
 * Builds a consumer QR payload in EMV tag-length-value form from an account number and name,
 * renders a payload string as a QR bitmap, and saves bitmaps to the gallery through an Rx emitter.
 * buildEmvPayload joins the root field and two templates into one hex string, packs it into bytes
 * and Base64-encodes them, giving text that generateQrBitmap can render. saveQrImage hands the
 * outcome of the save to the given SingleEmitter, either the saved location or an error.
 */
package com.talbetro.valvovo.helper;

import static com.talbetro.drarilio.enums.OperationType.ENCODE;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.talbetro.drarilio.enums.ConsumerPayloadType;
import app.codec.Base64Util;
import app.emvdata.ConsumerPayloadField;
import app.emvdata.ConsumerPayloadTemplate;
import app.emvdata.PayloadField;

import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QrCodeUtils {

    public final String buildEmvPayload(String accountNumber, String fullName) {
        Map<String, ConsumerPayloadTemplate> map = new LinkedHashMap<>();
        // Root field with a fixed format indicator value; its tag, length and value come first in
        // the output.
        ConsumerPayloadField rootPayload = new ConsumerPayloadField(ConsumerPayloadType.PayloadFormatIndicator, "CPV01", ENCODE);

        List<PayloadField> merchantAccList1 = new ArrayList<>();
        merchantAccList1.add(new ConsumerPayloadField(ConsumerPayloadType.ApplicationDefinitionFileName, "A0000000555555", ENCODE));
        merchantAccList1.add(new ConsumerPayloadField(ConsumerPayloadType.ApplicationLabel, "Product1", ENCODE));
        // First template groups two fixed application fields.
        ConsumerPayloadTemplate castlePolAcc1 = new ConsumerPayloadTemplate(ConsumerPayloadType.ApplicationTemplate, merchantAccList1);

        String consumerAccountNumber = "xxxxx" + accountNumber;
        List<PayloadField> merchantAccList2 = new ArrayList<>();
        merchantAccList2.add(new ConsumerPayloadField(ConsumerPayloadType.ApplicationPAN, consumerAccountNumber, ENCODE));
        merchantAccList2.add(new ConsumerPayloadField(ConsumerPayloadType.CardholderName, fullName, ENCODE));
        merchantAccList2.add(new ConsumerPayloadField(ConsumerPayloadType.LanguagePreference, "ruesdeen", ENCODE));

        // Nested template of fixed fields. It is added as the last entry of the second template,
        // so its encoding sits inside that template's value.
        List<PayloadField> merchantAccList_tag77 = new ArrayList<>();
        merchantAccList_tag77.add(new ConsumerPayloadField(ConsumerPayloadType.IssuerApplicationData, "06010A03000000", ENCODE));
        merchantAccList_tag77.add(new ConsumerPayloadField(ConsumerPayloadType.ApplicationCryptogram, "584FD385FA234BCC", ENCODE));
        merchantAccList_tag77.add(new ConsumerPayloadField(ConsumerPayloadType.ApplicationTransactionCounter, "0001", ENCODE));
        merchantAccList_tag77.add(new ConsumerPayloadField(ConsumerPayloadType.UnpredictableNumber, "6D58EF13", ENCODE));

        ConsumerPayloadTemplate castlePolAcc_tag77 = new ConsumerPayloadTemplate(ConsumerPayloadType.CommonDataTransparentTemplate, merchantAccList_tag77);
        merchantAccList2.add(castlePolAcc_tag77);

        // Second template wraps the account, the name, the language preference and the nested
        // template, in that order.
        ConsumerPayloadTemplate castlePolAcc2 = new ConsumerPayloadTemplate(ConsumerPayloadType.CommonDataTemplate, merchantAccList2);

        // Append Root + POL
        String plainRequestTxt = rootPayload.tag + rootPayload.length + rootPayload.value +
                castlePolAcc1.tag + castlePolAcc1.getLength() + castlePolAcc1.getValue() +
                castlePolAcc2.tag + castlePolAcc2.getLength() + castlePolAcc2.getValue();

        // The text is read as hex digit pairs, one byte per pair, e.g. "9F" gives (9 << 4) + 15 =
        // 159, stored as byte -97; an odd length makes charAt(i + 1) throw on the last character.
        byte[] data2 = new byte[plainRequestTxt.length() / 2];
        for (int i = 0; i < plainRequestTxt.length(); i += 2) {
            data2[i / 2] = (byte) ((Character.digit(plainRequestTxt.charAt(i), 16) << 4)
                    + Character.digit(plainRequestTxt.charAt(i + 1), 16));
        }

        // The Base64 text of the packed bytes is the returned payload.
        String qrEncode = Base64Util.encode(data2, 0, data2.length, 0);
        return qrEncode;
    }

    /**
     * Renders the text as a 200 by 200 QR code and throws WriterException when the writer cannot
     * encode it, for example when the content is too long for the chosen level.
     */
    public final Bitmap generateQrBitmap(String emvPayload) throws WriterException {
        // Generating Hash-map
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Hashtable<EncodeHintType, Object> hashMap = new Hashtable<>();

        // Providing Error Level ( Error Correction Level )
        hashMap.put(EncodeHintType.ERROR_CORRECTION,
                ErrorCorrectionLevel.L);
        // Together with the low error correction level set above, this hint makes the writer
        // encode the text as UTF-8 bytes.
        hashMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");


        // Generating BitMatrix From QRCodeWriter Object And bytes of data
        // As input and set width, height and Other Configuration
        BitMatrix bitMatrix = qrCodeWriter.encode(emvPayload,
                BarcodeFormat.QR_CODE, 200,
                200, hashMap);

        // Getting bit length and height
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();

        // Generating Bitmap From BitMatrix using setPixels
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        // Pixels are stored row by row, so pixel (x, y) sits at y * width + x; set modules become
        // black and all others white.
        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        // Setting and configuring bitMap
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888);
        // The stride equals the width because rows are packed with no padding.
        bitmap.setPixels(pixels ,0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);

        return bitmap;
    }

    /**
     * On success the emitter gets the saved location as a string; any exception ends as an error
     * on the emitter that carries the exception's cause.
     */
    private static void trySaveQrImage(Context context, Bitmap bitmap, String strImageFileName, SingleEmitter e) {
        try {
            String savedImagePath = ImageSaver.saveBitmapToGallery(context, bitmap, strImageFileName).toString();
            e.onSuccess(savedImagePath);
        } catch (Exception exception) {
            e.onError(exception.getCause());
        }
    }

    /**
     * Public entry point that delegates directly to trySaveQrImage.
     */
    public static void saveQrImage(Context context, Bitmap bitmap, String strImageFileName, SingleEmitter e) {
        trySaveQrImage(context, bitmap, strImageFileName, e);
    }
}
