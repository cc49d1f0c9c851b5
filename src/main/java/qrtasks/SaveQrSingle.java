package qrtasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.talbetro.valvovo.helper.ImageSaver;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Saves the profile QR into the gallery under a name made from the account number and emits the
 * saved image's Uri (QrImageResultHandler reports it).
 */
public class SaveQrSingle implements SingleOnSubscribe<Uri> {
    public final Context context;
    public final Bitmap qrBitmap;
    public final String accountNumber;

    public SaveQrSingle(Context context, Bitmap qrBitmap, String accountNumber) {
        this.context = context;
        this.qrBitmap = qrBitmap;
        this.accountNumber = accountNumber;
    }

    @Override
    public void subscribe(SingleEmitter<Uri> emitter) {
        // Example: account 123 gives the name QR_123. RxJava 2 turns a null Uri into a
        // NullPointerException error.
        emitter.onSuccess(ImageSaver.saveBitmapToGallery(context, qrBitmap, "QR_" + accountNumber));
    }
}
