package qrtasks;

import android.graphics.Bitmap;

import com.talbetro.valvovo.appgatewayClient.service.MerchantQrResponseDto;
import com.talbetro.valvovo.helper.QrCodeUtils;

import java.io.ByteArrayOutputStream;

import app.codec.Base64Util;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Builds the customer's personal QR locally (EMV consumer payload of wallet and name) and emits it
 * in the same shape the server returns for merchants: a PNG, Base64 encoded.
 */
public class QrSingle implements SingleOnSubscribe<MerchantQrResponseDto> {
    public final QrCodeUtils qrCodeUtils;
    public final String wallet;
    public final String displayName;

    public QrSingle(QrCodeUtils qrCodeUtils, String wallet, String displayName) {
        this.qrCodeUtils = qrCodeUtils;
        this.wallet = wallet;
        this.displayName = displayName;
    }

    /**
     * Anything thrown in here reaches subscribers as an error instead of a success.
     */
    @Override
    public void subscribe(SingleEmitter<MerchantQrResponseDto> emitter) throws Exception {
        Bitmap bitmap = qrCodeUtils.generateQrBitmap(qrCodeUtils.buildEmvPayload(wallet, displayName));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The quality value 100 is ignored for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] bytes = png.toByteArray();
        // Only the image field is set; every other field of the DTO keeps its default.
        MerchantQrResponseDto result = new MerchantQrResponseDto();
        result.setImageBase64(Base64Util.encode(bytes, 0, bytes.length, 0));
        emitter.onSuccess(result);
    }
}
