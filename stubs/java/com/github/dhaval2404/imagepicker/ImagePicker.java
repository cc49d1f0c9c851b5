// Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, not served): start() opens the
// platform picker for the chosen source (gallery: ACTION_GET_CONTENT, camera: ACTION_IMAGE_CAPTURE)
// for result REQUEST_CODE. The crop, compress and size settings are kept but not applied here,
// since the library's own crop/compress screen is not available.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class ImagePicker {
    public static final int REQUEST_CODE = 2404;

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private ImageProvider imageProvider = ImageProvider.BOTH;
        private boolean crop;
        private long maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder galleryOnly() {
            return provider(ImageProvider.GALLERY);
        }

        public Builder cameraOnly() {
            return provider(ImageProvider.CAMERA);
        }

        public Builder crop() {
            this.crop = true;
            return this;
        }

        /** Largest size of the final image, in KB. */
        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        public void start() {
            start(REQUEST_CODE);
        }

        public void start(int requestCode) {
            Intent intent;
            if (imageProvider == ImageProvider.CAMERA) {
                // Without EXTRA_OUTPUT the camera app returns only a thumbnail in the "data"
                // extra, not the full-size file the library gives.
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                if (imageProvider == ImageProvider.BOTH) {
                    intent = Intent.createChooser(intent, null)
                            .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
                }
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
