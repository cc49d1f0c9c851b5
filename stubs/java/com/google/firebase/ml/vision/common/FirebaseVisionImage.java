// Stand-in for firebase-ml-vision's FirebaseVisionImage (library not served): an image to run the
// detectors on, kept as an upright Bitmap.
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class FirebaseVisionImage {
    private final Bitmap bitmap;

    private FirebaseVisionImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage(bitmap);
    }

    /**
     * Converts a JPEG or YUV_420_888 camera frame; rotation is a quarter-turn count (0 to 3) that
     * turns the frame upright.
     */
    public static FirebaseVisionImage fromMediaImage(Image image, int rotation) {
        byte[] jpeg;
        if (image.getFormat() == ImageFormat.JPEG) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            jpeg = new byte[buffer.remaining()];
            buffer.get(jpeg);
        } else if (image.getFormat() == ImageFormat.YUV_420_888) {
            int width = image.getWidth();
            int height = image.getHeight();
            Image.Plane[] planes = image.getPlanes();
            byte[] nv21 = new byte[width * height * 3 / 2];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    nv21[row * width + col] = planes[0].getBuffer().get(row * planes[0].getRowStride() + col * planes[0].getPixelStride());
                }
            }
            // NV21 keeps V and U interleaved, V first, at half resolution after the Y plane.
            for (int row = 0; row < height / 2; row++) {
                for (int col = 0; col < width / 2; col++) {
                    int offset = width * height + row * width + col * 2;
                    nv21[offset] = planes[2].getBuffer().get(row * planes[2].getRowStride() + col * planes[2].getPixelStride());
                    nv21[offset + 1] = planes[1].getBuffer().get(row * planes[1].getRowStride() + col * planes[1].getPixelStride());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 95, out);
            jpeg = out.toByteArray();
        } else {
            throw new IllegalArgumentException("Only JPEG and YUV_420_888 images are supported");
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (rotation % 4 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90f * (rotation % 4));
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return new FirebaseVisionImage(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
