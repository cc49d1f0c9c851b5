/*
 * Writes a bitmap as a PNG into the shared Pictures directory and returns a Uri for it, or null on
 * any failure. On Android 10 and later it inserts a MediaStore row and streams into it; on older
 * versions it writes the file directly.
 */
package com.talbetro.valvovo.helper;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

public class ImageSaver {
    public static Uri saveBitmapToGallery(Context context, Bitmap image, @NonNull String imageTitleWithoutExtension){
        Uri imageUri=null;
        try {
            OutputStream fos = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageTitleWithoutExtension + ".png");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

                // insert may return null, which requireNonNull turns into an exception and
                // therefore a null result.
                imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
            } else {
                String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                File image1 = new File(imagesDir, imageTitleWithoutExtension + ".png");
                fos = new FileOutputStream(image1);
                // On this path the Uri is parsed from a plain file path, so it has no scheme.
                imageUri=Uri.parse(image1.getPath());
            }
            // PNG is lossless, so the quality value 100 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
            Objects.requireNonNull(fos).close();
        } catch (Exception ex) {
            imageUri=null;
            Log.d("sssssssss",ex.toString());
        }
        return imageUri;
    }
}
