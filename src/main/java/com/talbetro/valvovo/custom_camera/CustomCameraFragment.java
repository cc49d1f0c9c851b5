/*
 * Base camera screen that turns captured or recognized frames into a saved PNG and hands the
 * result to the host activity. It builds the shared capture UI and picks a face or ID-card
 * recognizer, then reports recognizer callbacks back as UI messages or save tasks. Subclasses
 * supply the layout, the camera start, stop and pause, and the detection reset. A raw bitmap goes
 * through ProcessImageTask (downscale, orientation, optional centre crop) into the recognizer. Its
 * success callbacks start SaveImageTask, which writes the file and calls
 * PictureProcessingListener. The shared isSaving flag and the crop factors from onViewCreated tie
 * the two stages together.
 */
package com.talbetro.valvovo.custom_camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.common.k;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.custom_camera.recognition.FaceDetection;
import com.talbetro.valvovo.custom_camera.recognition.MLOnDevice;
import com.talbetro.valvovo.custom_camera.recognition.NIDBackDetection;
import com.talbetro.valvovo.custom_camera.recognition.NIDFrontDetection;
import com.talbetro.valvovo.custom_camera.recognition.RECOGNITION_TYPE;
import com.talbetro.valvovo.custom_camera.recognition.TextRecognizedModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.talbetro.valvovo.helper.LoadingDialog;
import camera.MockSurfaceListener;

/**
 * Base class for face & document camera fragments.
 */
public abstract class CustomCameraFragment extends Fragment
        implements FaceDetection.FaceDetectionListener,
        NIDFrontDetection.NIDFrontRecognitionListener,
        NIDBackDetection.NIDBackRecognitionListener {

    public static final int UNSET_CODE = 0;
    public RECOGNITION_TYPE recognitionType = null;
    public PictureProcessingListener listener;
    public boolean autoCapture;
    public boolean autoCrop;
    public boolean faceMode;
    public boolean isSelf = false;
    public boolean wasPreviewShown = false;
    /**
     * Display width in pixels, filled in onViewCreated and used with cropWidth to centre the
     * overlay cut-out.
     */
    public double screenWidth;
    public double previewHeight;
    /**
     * Strip reserved below the preview, one 5.5th of the display height; it pads cameraParent and
     * offsets the loading dialog.
     */
    public double bottomPadding;
    public double canvasHeight;
    public String nidArgOne;
    public String nidArgTwo;
    public FrameLayout cameraParent;
    public TextureView mockView;
    public View suggestedArea;
    public FloatingActionButton captureButton;
    public ImageView previewImage;
    public TextView messageView, titleView, subtitleView, countdownText;
    public String titleText = "", messageText = "";
    /**
     * Crop width as a share of screen or bitmap width; heightFactor then turns the crop width into
     * the crop height.
     */
    public double widthFactor;
    public double heightFactor;
    public double cropWidth;
    public CountDownTimer timer;
    public Context context;
    public MLOnDevice recognizer;
    public PreviewView viewFinder;
    public String imageFileName = "image";
    /**
     * Extra multiplier on the bitmap crop size in ProcessImageTask, applied only while useRotation
     * is true.
     */
    public double scale = 1;
    public boolean useRotation = true;
    public boolean bypassFlag;
    /**
     * Set by the first SaveImageTask to run and cleared only when a new ProcessImageTask is built,
     * so each processed frame yields at most one saved file.
     */
    public boolean isSaving;
    public LoadingDialog progressDialog;
    public double cropHeight;

    /**
     * Does nothing if the fragment is detached, the dialog was never created in onViewCreated, or
     * it is already visible; any exception from show() is swallowed.
     */
    public static void showProgressDialog(CustomCameraFragment fragment) {
        try {
            if (fragment.context != null && fragment.progressDialog != null && !fragment.progressDialog.isShowing())
                fragment.progressDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Dismisses any loading dialog first. In manual mode it restores the capture button and shows
     * the message in a Snackbar. In auto-capture mode there is no Snackbar; face mode puts the
     * message in the title, and detection is reset so scanning continues.
     */
    public final void showError(int instruction) {
        if (context == null) {
            return;
        }

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
        }

        if (!autoCapture) {
            if (getView() != null) {
                showCaptureUi();
                Snackbar.make(getView(), context.getResources().getString(instruction), Snackbar.LENGTH_LONG)
                        .show();
            }
        } else {
            if (faceMode)
                showTitle(context.getResources().getString(instruction));

            resetDetection();
        }
    }

    public abstract void resetDetection();

    public abstract int getLayoutResId();

    public abstract void initViews(View root);

    public abstract void stopCamera();

    public abstract void resumeCamera();

    public abstract void pauseCamera();

    public abstract void onCameraTouch(MotionEvent motionEvent);

    @Override
    public void onFaceError(int message, int apiLevel) {
        showError(message);
    }

    @Override
    public void onBackRecognized(Bitmap bitmap, TextRecognizedModel recognizedData, int rotation) {
        if (context == null) {
            return;
        }
        SaveImageTask task = new SaveImageTask(recognizedData, bitmap, null);
        task.execute("");
    }

    @Override
    public void onBackRecognizedFront(Bitmap bitmap, TextRecognizedModel recognizedData, int rotation) {
        if (context == null) {
            return;
        }
        SaveImageTask task = new SaveImageTask(recognizedData, bitmap, null);
        task.execute("");
    }

    @Override
    public void onFaceFound(Bitmap bitmap, int rotation, Rect rect) {
        if (context == null) {
            return;
        }
        SaveImageTask task = new SaveImageTask(null, bitmap, rect);
        task.execute("");
    }

    @Override
    public void onVerificationComplete() {
        if (faceMode && context != null) {

            if (recognizer.isVerified()) {
                String blinkEyeText = (isSelf) ? context.getResources().getString(R.string.blink_your_eye_self)
                        : context.getResources().getString(R.string.blink_your_eye);
                showTitle(blinkEyeText);
            } else {
                titleText = "";
                if (titleView != null)
                    titleView.setText("");

                String errorText = (isSelf) ? context.getResources().getString(R.string.profile_pic_help_msg_self)
                        : context.getResources().getString(R.string.profile_pic_help_msg);
                showMessage(errorText);
            }
        }
        resetDetection();
    }

    /**
     * The text is kept in messageText as well, so it is not lost when the view does not exist yet.
     */
    public void showMessage(String message) {
        messageText = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void showTitle(String message) {
        titleText = message;
        if (titleView != null) {
            titleView.setText(message);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResId(), container, false);

        // Auto-capture comes from the host activity's intent rather than the fragment arguments,
        // and defaults to false.
        autoCapture = requireActivity().getIntent().getBooleanExtra("auto_capture", false);

        Bundle arguments = getArguments();
        // Missing arguments are replaced by an empty Bundle, so auto_crop falls back to true.
        if (arguments == null) {
            arguments = new Bundle();
        }
        autoCrop = arguments.getBoolean("auto_crop", true);
        arguments.getBoolean("is_auto_focus", true);


        cameraParent = root.findViewById(R.id.camera_parent);
        suggestedArea = root.findViewById(R.id.iv_suggested_area);


        captureButton = root.findViewById(R.id.fabCapturePhoto);
        captureButton.setVisibility(autoCapture ? View.INVISIBLE : View.VISIBLE);

        previewImage = root.findViewById(R.id.iv_preview);
        messageView = root.findViewById(R.id.tv_message);
        titleView = root.findViewById(R.id.tv_title);
        subtitleView = root.findViewById(R.id.tv_subtitle);
        countdownText = root.findViewById(R.id.tvStaringIn);

        // A manual capture pauses the preview, hides and disables the button so it cannot fire
        // twice, and disables the recognizer while the frame is handled.
        captureButton.setOnClickListener(v -> {
            captureButton.setClickable(false);
            pauseCamera();
            v.setVisibility(View.INVISIBLE);
            recognizer.setEnabled(false);
            showProgressDialog(CustomCameraFragment.this);
        });

        // faceMode and recognitionType have to be set before the view is created, since they
        // decide which recognizer is built here. NID screens also show the subtitle view.
        if (faceMode) {
            recognizer = new FaceDetection(this, isSelf);
        } else {
            if (recognitionType == RECOGNITION_TYPE.NID_FRONT) {
                recognizer = new NIDFrontDetection(this);
                subtitleView.setVisibility(View.VISIBLE);
            } else if (recognitionType == RECOGNITION_TYPE.NID_BACK) {
                recognizer = new NIDBackDetection(this, nidArgOne, nidArgTwo);
                subtitleView.setVisibility(View.VISIBLE);
            }
        }
        wasPreviewShown = false;

        viewFinder = root.findViewById(R.id.view_finder);
        viewFinder.setOnTouchListener((view, motionEvent) -> {
            onCameraTouch(motionEvent);
            return true;
        });

        mockView = root.findViewById(R.id.view_mock);
        mockView.setOpaque(false);
        // The transparent TextureView above the preview is the surface drawOverlay paints on once
        // MockSurfaceListener gets its texture.
        mockView.setSurfaceTextureListener(new MockSurfaceListener(this));

        initViews(root);
        showCaptureUi();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Worked example for a 1080x1920 display: bottomPadding = 1920 / 5.5 ≈ 349.1, so
        // previewHeight ≈ 1570.9.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        previewHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        bottomPadding = previewHeight / 5.5;
        previewHeight = previewHeight - bottomPadding;
        cameraParent.setPadding(0, 0, 0, (int) bottomPadding);

        // Document mode uses fixed factors, e.g. 1080 wide gives cropWidth (int)(993.6) = 993 and
        // cropHeight (int)(695.1) = 695.
        if (!faceMode) {
            widthFactor = 0.92;
            heightFactor = 0.7;
        } else {

            heightFactor = 1.2;
            // Face mode ties the oval to the preview's aspect ratio: 1570.9 / (1080 * 2.4) ≈
            // 0.606, so cropWidth = 654 and cropHeight = (int)(654 * 1.2) = 784. The factor is
            // capped at 0.7. Below 0.5 (for example 1200 / 2592 ≈ 0.463) it grows by 0.1 and the
            // height factor falls to 1.1.
            double maxWidth = previewHeight / (screenWidth * 2.4);
            widthFactor = maxWidth;
            Log.d("ssssrrrrr", "Calculated width factor: " + widthFactor);

            if (widthFactor > 0.7) widthFactor = 0.7;

            if (widthFactor < 0.5) {
                widthFactor += 0.1;
                heightFactor -= 0.1;
            }
        }
        cropWidth = (int) (screenWidth * widthFactor);

        cropHeight = (int) (cropWidth * heightFactor);

        progressDialog = new LoadingDialog(getContext(), 0, (int) bottomPadding, 0, 0);
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
        // The host activity must implement PictureProcessingListener; any other context throws
        // ClassCastException here.
        listener = (PictureProcessingListener) ctx;
    }

    public void showCaptureUi() {
        previewImage.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        captureButton.setVisibility(autoCapture ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCamera();
        // When a still preview was shown before, it is hidden on return and the guide overlay
        // redrawn. The capture button comes back only for documents.
        if (wasPreviewShown) {
            previewImage.setVisibility(View.INVISIBLE);
            if (!faceMode)
                captureButton.setVisibility(View.VISIBLE);
            drawOverlay(faceMode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCamera();
    }

    @Override
    public void onRecognitionError(int message, int apiLevel) {
        showError(message);
    }

    @Override
    public void onDetectionError(int message, int apiLevel) {
        showError(message);
    }

    // Dims the whole view and cuts out the capture area: an oval for faces, a dashed rectangle otherwise.
    public final void drawOverlay(boolean isOvalShape) {
        // lockCanvas returns null when the surface is not available yet, in which case nothing is
        // drawn.
        Canvas canvas = mockView.lockCanvas();
        if (canvas == null) {
            return;
        }

        canvasHeight = canvas.getHeight();
        double canvasWidth = canvas.getWidth();
        double viewHeight = this.previewHeight;
        // Screen sizes are turned into canvas pixels with these ratios. Example: screen width
        // 1080, canvas 540, cropWidth 993 gives widthRatio 2, left = (1080 - 993) / 2 / 2 = 21 and
        // right = 496 + 21 = 517 after truncation.
        double heightRatio = viewHeight / canvasHeight;
        double widthRatio = (double) screenWidth / canvasWidth;

        int left = (int) (((double) screenWidth - cropWidth) / 2d / widthRatio);
        int top = (int) ((viewHeight - cropHeight) / 2d / heightRatio);
        int right = (int) (cropWidth / widthRatio + left);
        int bottom = (int) (cropHeight / heightRatio + top);

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#353535"));
        // SRC replaces the canvas pixels rather than blending, so each redraw starts from a fresh
        // dim layer.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setAntiAlias(true);

        canvas.drawRect(0, 0, (float) screenWidth, (float) previewHeight + (float) bottomPadding, paint);

        paint = new Paint();
        paint.setColor(Color.parseColor(isOvalShape ? "#ffcd22" : "#ff5e0f"));
        // The outline is stroked 6 px wide and centred on the edge. The CLEAR fill below then
        // wipes the inner half, leaving a 3 px border outside a fully transparent window.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        if (!isOvalShape)
            paint.setPathEffect(new DashPathEffect(new float[]{12, 12}, 0));
        paint.setStrokeWidth(6);

        RectF rectF = new RectF();
        rectF.bottom = bottom;
        rectF.top = top;
        rectF.left = left;
        rectF.right = right;

        if (isOvalShape) {
            canvas.drawOval(rectF, paint);
        } else {
            canvas.drawRect(rectF, paint);
        }

        paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        // A new Paint fills by default, so CLEAR erases the whole shape interior and the live
        // preview shows through.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setAntiAlias(true);
        if (isOvalShape) {
            canvas.drawOval(rectF, paint);
        } else {
            canvas.drawRect(rectF, paint);
        }

        mockView.unlockCanvasAndPost(canvas);
    }

    public interface PictureProcessingListener {
        void onPictureSaved(Uri uri, Rect rect);

        void onPictureRecognized(Uri uri, TextRecognizedModel recognizedData);
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask {
        /**
         * The task holds either a text model or a face rectangle. onPostExecute picks the listener
         * method by faceMode, not by which of the two is set.
         */
        public TextRecognizedModel recognizedModel;
        public Bitmap bitmap;
        public Rect rect;

        public SaveImageTask(TextRecognizedModel recognizedModel, Bitmap bitmap, Rect rect) {
            this.recognizedModel = recognizedModel;
            this.bitmap = bitmap;
            this.rect = rect;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // In manual mode the dialog is usually already up from the capture button, and
            // showProgressDialog skips a second show().
            if (!autoCapture) {
                showProgressDialog(CustomCameraFragment.this);
            }
        }

        @Override
        public Object doInBackground(Object[] objects) {

            Uri fileUri = null;

            // A second recognition callback for the same processed frame returns null, which makes
            // onPostExecute skip the listener.
            if (isSaving) {
                return null;
            }
            isSaving = true;

            Context sContext = context;
            Bitmap sBitmap = bitmap;
            try {

                // Every save goes to the same path in a cache subdirectory,
                // <cache>/app_flutter/<imageFileName>.png, overwriting the previous image. PNG
                // ignores the quality value of 100.
                File file = new File(sContext.getCacheDir(), "app_flutter");
                file.mkdirs();
                String outputPath = file + "/" + imageFileName + ".png";
                FileOutputStream stream = new FileOutputStream(outputPath);
                sBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.close();
                // An IOException leaves fileUri null, so no listener is called, though the dialog
                // is still dismissed.
                fileUri = Uri.parse(outputPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return fileUri;
        }

        @Override
        public void onPostExecute(Object o) {
            Uri fileUri = (Uri) o;
            super.onPostExecute(fileUri);

            try {
                if (context != null && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ignored) {
            }

            if (fileUri != null) {
                PictureProcessingListener listener = CustomCameraFragment.this.listener;
                if (faceMode) {
                    listener.onPictureSaved(fileUri, rect);
                } else {
                    listener.onPictureRecognized(fileUri, recognizedModel);
                }
            }
        }
    }


    @SuppressLint("StaticFieldLeak")
    public class ProcessImageTask extends AsyncTask {
        public int rotation;
        public boolean previewShown = false;
        public Bitmap bitmap;

        public ProcessImageTask(Bitmap bitmap) {
            this.bitmap = bitmap;
            // A new processing run clears isSaving, which lets the next recognizer success be
            // saved again.
            isSaving = false;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Any landscape bitmap gets 270 degrees, or 90 when useRotation is false. Square or
            // portrait bitmaps get 0.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                rotation = useRotation ? 270 : 90;
            } else rotation = 0;

            Bitmap bitmap = this.bitmap;
            Log.d("ContentValues", "Bitmap height: " + bitmap.getHeight() + " weight" + bitmap.getWidth());
            // Only wide bitmaps are downscaled, to width 1024 with the aspect kept by integer
            // maths: 4000x3000 becomes 1024 x 3000*1024/4000 = 768.
            if (bitmap.getWidth() > 1024) {
                int width = 1024;
                int height = bitmap.getHeight() * width / bitmap.getWidth();
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            }
            this.bitmap = bitmap;

            // The returned bitmap replaces the stored one before publishProgress, so the preview
            // shows it rather than the raw frame.
            bitmap = k.c(this.bitmap, rotation);
            this.bitmap = bitmap;

            publishProgress();

            if (autoCrop) {
                bitmap = this.bitmap;
                // These are the same width and height factors that onViewCreated used for the on-screen
                // guide. This keeps the cut-out region proportional to what the overlay showed.
                int cropWidth = (int) (bitmap.getWidth() * widthFactor);    // crop width multiple
                int cropHeight = (int) (cropWidth * heightFactor);  // crop height set multiple

                // Compound assignment truncates the scaled sizes back to int. scale is 1 unless
                // changed elsewhere.
                if (useRotation) {
                    cropWidth *= scale;
                    cropHeight *= scale;
                }

                // The crop is centred. Example: 768x1024 with factors 0.92 and 0.7 gives 706x494
                // taken from x = (768 - 706) / 2 = 31, y = (1024 - 494) / 2 = 265.
                bitmap = Bitmap.createBitmap(
                        bitmap, (bitmap.getWidth() - cropWidth) / 2, (bitmap.getHeight() - cropHeight) / 2,
                        cropWidth, cropHeight
                );
                this.bitmap = bitmap;
            }
            return this.bitmap;
        }

        @Override
        public void onProgressUpdate(Object[] objects) {
            super.onProgressUpdate(objects);
            Bitmap bitmap = this.bitmap;
            // The still preview appears at most once per task, only in manual mode and only for a
            // portrait bitmap. It then hides the capture button and shows the loading dialog.
            if (!previewShown && !autoCapture && bitmap != null && bitmap.getHeight() > bitmap.getWidth()) {
                previewShown = true;
                ImageView previewView = previewImage;
                previewView.setVisibility(View.VISIBLE);
                captureButton.setVisibility(View.INVISIBLE);
                bitmap = this.bitmap;
                if (bitmap != null) {
                    previewView.setImageBitmap(bitmap);
                } else {
                    previewView.setVisibility(View.INVISIBLE);
                }
                showProgressDialog(CustomCameraFragment.this);
            }
        }

        @Override
        public void onPostExecute(Object o) {
            Bitmap bitmap = (Bitmap) o;
            super.onPostExecute(bitmap);
            // A frame is dropped while a save is pending or the recognizer is busy, unless the
            // recognizer is already verified.
            if ((isSaving || recognizer.isBusy()) && !recognizer.isVerified()) {
                return;
            }

            // The recognizer's done or delivered flag is cleared before detection so it can report
            // this bitmap again. Only the front-card recognizer is re-enabled here after the
            // capture button disabled it.
            if (faceMode) {
                ((FaceDetection) recognizer).done = false;
                recognizer.detectBitmap(bitmap, 0);
            } else {
                if (recognitionType == RECOGNITION_TYPE.NID_FRONT) {
                    ((NIDFrontDetection) recognizer).delivered = false;
                    recognizer.detectBitmap(bitmap, 0);
                    recognizer.setEnabled(true);
                } else if (recognitionType == RECOGNITION_TYPE.NID_BACK) {
                    ((NIDBackDetection) recognizer).delivered = false;
                    recognizer.detectBitmap(bitmap, 0);
                }
            }
        }
    }
}
