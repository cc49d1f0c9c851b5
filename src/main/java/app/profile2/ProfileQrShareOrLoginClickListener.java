/*
 * Handles a click in one of two ways chosen by the constructor's mode. Mode 0 shares the QR bitmap
 * of a ProfileQRCodeActivity as an image through a system chooser. Any other mode closes a
 * RegistrationInputActivity and opens the login screen. The share path writes the bitmap to a
 * fixed file in an images folder under the app cache, then exposes that file through a
 * FileProvider content URI.
 */
package app.profile2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.profile.ProfileQRCodeActivity;
import com.talbetro.valvovo.activities.registration.RegistrationInputActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ProfileQrShareOrLoginClickListener implements View.OnClickListener {
    
    public final int mode;
    public final Object target;
    
    public ProfileQrShareOrLoginClickListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                ProfileQRCodeActivity qrCodeActivity = (ProfileQRCodeActivity) target;
                Bitmap bitmap = qrCodeActivity.qrBitmap;
                
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                
                Context context = qrCodeActivity.getApplicationContext();
                Uri uri = null;
                try {
                    // The bitmap is written as a PNG to the same path on every share, so each
                    // share overwrites the previous file. The quality value of 100 is ignored for
                    // lossless PNG.
                    File file = new File(context.getCacheDir(), "images");
                    file.mkdirs();
                    
                    FileOutputStream stream = new FileOutputStream(file + "/ValvoVoQR.png");
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();
                    
                    file = new File(context.getCacheDir(), "images");
                    file.mkdirs();
                    
                    // The URI points at the file just written. The authority string must match a
                    // provider declared for the app; otherwise getUriForFile throws
                    // IllegalArgumentException.
                    uri = FileProvider.getUriForFile(context,
                            "com.talbetro.valvovo.fileprovider",
                            new File(file, "ValvoVoQR.png"));
                } catch (IOException e) {
                    // If an IOException occurs, the URI stays null and the chooser is still
                    // started, carrying a null stream extra.
                    e.printStackTrace();
                }
                
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                
                String shareTitle = qrCodeActivity.getResources().getString(R.string.share_image);
                qrCodeActivity.startActivity(Intent.createChooser(shareIntent, shareTitle));
                
                break;
            }
            default: {
                // finish() is called before startActivity, but the activity only finishes after
                // this handler returns, so it can still serve as the launch context.
                RegistrationInputActivity registrationInputActivity = (RegistrationInputActivity) target;
                registrationInputActivity.finish();
                registrationInputActivity.startActivity(new Intent(registrationInputActivity, LoginActivity.class));
                break;
            }
        }
    }
}
