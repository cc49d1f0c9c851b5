package com.talbetro.valvovo.custom_camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import app.profile2.QrImageResultHandler;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timer.CaptureTimer;

/**
 * CameraX version of the custom camera screen. It binds preview, capture and analysis use cases to
 * this fragment's lifecycle and sends frames to FrameAnalyzer on a single background thread.
 */
public class CameraxFragment extends CustomCameraFragment {

  public static final int DEFAULT_INT = 0;
  public ExecutorService cameraExecutor;
  public boolean pendingCapture;
  /**
   * Read by the frame analyzer: frames are checked only while analysis is on, no capture is being
   * taken and the camera is not paused.
   */
  public boolean analysisEnabled = true;
  public boolean capturing;
  public boolean paused;
  public CameraControl cameraControl;
  public ProcessCameraProvider cameraProvider;

  public CameraxFragment() {
  }


  @Override
  public int getLayoutResId() {
    return com.talbetro.valvovo.R.layout.fragment_camera_x;
  }

  @Override
  public void initViews(View view) {
    // A single thread keeps analyzed frames in order, one at a time.
    cameraExecutor = Executors.newSingleThreadExecutor();
  }

  @Override
  public void onCameraTouch(MotionEvent event) {
    Log.d("ContentValues", "Focus event");

    // The view finder's factory maps the touch position through the preview's transform.
    MeteringPointFactory factory = viewFinder.getMeteringPointFactory();
    // 0.15 is the size of the metering area in normalized units.
    MeteringPoint afPoint = factory.createPoint(event.getX(), event.getY(), 0.15F);
    FocusMeteringAction action = new FocusMeteringAction.Builder(afPoint).build();


    // Ignored if touched before bindCameraUseCases has set cameraControl.
    if (cameraControl != null) cameraControl.startFocusAndMetering(action);
  }


  @Override
  public void resumeCamera() {
    paused = false;
    Context context = requireContext();
    // Obtain the camera provider, creating the CameraX instance on first use
    ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
    // Binding runs on the main executor once the provider is ready. Failures are logged and
    // leave cameraProvider and cameraControl unset.
    cameraProviderFuture.addListener(() -> {
      try {
        this.cameraProvider = cameraProviderFuture.get();
        bindCameraUseCases();
      } catch (ExecutionException e) {
        Log.e("ContentValues", "Camera provider unavailable", e);
      } catch (InterruptedException ignored) {
      }
    }, ContextCompat.getMainExecutor(requireContext()));
    if (autoCapture) {
      bypassFlag = true;
      // The timer runs 3000 ms in total and ticks every 1000 ms.
      timer = new CaptureTimer(this, 3000L, 1000L).start();
    }
    suggestedArea.getLayoutParams().height = (int) this.cropHeight;
    suggestedArea.getLayoutParams().width = (int) this.cropWidth;
    suggestedArea.requestLayout();
    messageView.setText(messageText);
    titleView.setText(titleText);
  }

  @Override
  public void stopCamera() {
  }

  @Override
  public void pauseCamera() {
    // Unbinds all use cases. Does nothing to the camera before the provider future has completed.
    paused = true;
    if (cameraProvider != null) cameraProvider.unbindAll();
  }

  @Override
  public void resetDetection() {
    // Only a manual-capture, non-face screen whose recognizer gives both checks false queues a
    // capture. Face mode instead switches to automatic capture and hides the button.
    if  (!autoCapture && !recognizer.isActive() && !recognizer.isBusy() && !faceMode ) {
      pendingCapture = true;
    }
    else if (!autoCapture && faceMode) {
      if (captureButton != null) {
        autoCapture = true;
        captureButton.setVisibility(View.INVISIBLE);
      }
    }

  }
  /**
   * Must run on the main thread with cameraProvider set; it unbinds everything before binding
   * again.
   */
  public final void bindCameraUseCases() {

    Context context = requireActivity();
    int screenAspectRatio;
    int rotation;

    // Get screen metrics used to setup camera for full screen resolution
    int width = context.getResources().getDisplayMetrics().widthPixels;
    int height = context.getResources().getDisplayMetrics().heightPixels;

    // Long side over short side, so orientation does not matter. For example, 2340x1080 gives
    // 2.17, which is nearer 16/9 than 4/3.
    double previewRatio = 1.0 * Math.max(width, height)/Math.min(width, height);
    double RATIO_4_3_VALUE = 4.0 / 3.0;
    double RATIO_16_9_VALUE = 16.0 / 9.0;
    // Determine the aspect ratio from the screen size
    if (Math.abs(previewRatio - RATIO_4_3_VALUE) <= Math.abs(previewRatio - RATIO_16_9_VALUE)) {
      screenAspectRatio = 0; // 4:3
    } else {
      screenAspectRatio = 1; // 16:9
    }

    // The display is null while the view is detached, so rotation 0 is used then.
    if(viewFinder.getDisplay() == null) rotation = 0;
    else rotation = viewFinder.getDisplay().getRotation();

    // Preview: we request aspect ratio but no resolution, and set the initial target rotation
    Preview preview = new Preview.Builder()
        .setTargetAspectRatio(screenAspectRatio)
        .setTargetRotation(rotation)
        .build();

    CameraSelector cameraSelector = new CameraSelector.Builder()
        .requireLensFacing(useRotation ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK)
        .build();

    // Capture mode 1 minimizes latency; aspect ratio and rotation match the preview config
    ImageCapture imageCapture = new ImageCapture.Builder()
        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        .setTargetAspectRatio(screenAspectRatio)
        .setTargetRotation(rotation)
        .build();

    // Analysis keeps only the latest frame; aspect ratio but no resolution, initial target rotation
    ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .setTargetAspectRatio(screenAspectRatio)
        .setTargetRotation(rotation)
        .build();
    // The analyzer is installed before binding so that frames go to it from the first image on;
    // a single thread keeps analyzed frames in order.
    imageAnalysis.setAnalyzer(this.cameraExecutor, new QrImageResultHandler(this));

    // Clears earlier bindings so a repeated resume does not bind the same use cases twice.
    cameraProvider.unbindAll();
    Camera camera = cameraProvider.bindToLifecycle(
        this, cameraSelector, imageAnalysis, imageCapture, preview);

    // Attach the viewfinder's surface provider to preview use case
    preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
    cameraControl = camera.getCameraControl();
  }

  public void analyzeImage(Image image, int rotationDegree) {
    Bitmap bitmap;
    try {
      // Only JPEG and YUV_420_888 frames are converted. Other formats, or any failure during
      // conversion, fall back to the current view finder bitmap.
      if (image.getFormat() == ImageFormat.JPEG || image.getFormat() == ImageFormat.YUV_420_888) {
        FirebaseVisionImage firebaseVisionImage = FirebaseVisionImage.fromMediaImage(image, rotationDegree);
        bitmap = firebaseVisionImage.getBitmap();
      } else {
        bitmap = viewFinder.getBitmap();
      }
    } catch (Exception e) {
      bitmap = viewFinder.getBitmap();
    }
    new ProcessImageTask(bitmap).execute("");
  }

  /**
   * Turns a degree value into a Surface rotation constant; anything other than 0, 90, 180 or 270,
   * including 360 or -90, throws.
   */
  public int degreesToRotation(int degrees) {
    if (degrees == 0) {
      return Surface.ROTATION_0;
    } else if (degrees == 90) {
      return Surface.ROTATION_90;
    } else if (degrees == 180) {
      return Surface.ROTATION_180;
    } else if (degrees == 270) {
      return Surface.ROTATION_270;
    }

    throw new IllegalArgumentException("Rotation must be 0, 90, 180, or 270.");
  }
}
