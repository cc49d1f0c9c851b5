package com.talbetro.valvovo.custom_camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.Image;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraX;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageAnalysisAbstractAnalyzer;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.LensFacingCameraFilter;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.utils.futures.ChainingListenableFuture;
import androidx.camera.core.u;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.lifecycle.d_2;
import androidx.camera.view.PreviewViewMeteringPointFactory;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;

import analyzer.FrameAnalyzer;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.LinkedHashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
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

    // The cast below assumes the view finder's factory is a PreviewViewMeteringPointFactory; any
    // other type throws ClassCastException.
    MeteringPointFactory factory = viewFinder.getMeteringPointFactory();
    float[] coordinates = {event.getX(), event.getY()};
    PreviewViewMeteringPointFactory previewFactory = (PreviewViewMeteringPointFactory) factory;
    PointF point;
    // Map the touch position through the preview's transform
    synchronized (previewFactory) {
      // Reads the transform under the factory's own lock. Before the transform exists, a fixed
      // fallback point is used and the touch position is dropped.
      Matrix matrix = previewFactory.c;
      if (matrix == null) {
        point = PreviewViewMeteringPointFactory.d;
      } else {
        // mapPoints changes coordinates in place, so the point is built from the mapped values.
        matrix.mapPoints(coordinates);
        point = new PointF(coordinates[0], coordinates[1]);
      }
    }
    // 0.15 is the size of the metering area in normalized units.
    MeteringPoint afPoint = new MeteringPoint(point.x, point.y, 0.15F, factory.a);
    FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(afPoint);
    FocusMeteringAction action = new FocusMeteringAction(builder);


    // Fails with a NullPointerException if touched before bindCameraUseCases has set
    // cameraControl.
    cameraControl.g(action);
  }


  @Override
  public void resumeCamera() {
    Context context = E3();
    // Obtain the camera provider, creating the CameraX instance on first use
    ProcessCameraProvider providerInstance = ProcessCameraProvider.g;
    ListenableFuture cameraXFuture;
    synchronized (providerInstance.a) {
      cameraXFuture = providerInstance.b;
      if (cameraXFuture == null) {
        CameraX cameraX = new CameraX(context, null);
        cameraXFuture = CallbackToFutureAdapter.a(new d_2(providerInstance, cameraX));
        providerInstance.b = cameraXFuture;
      }
    }
    androidx.camera.lifecycle.b_2 providerFunction = new androidx.camera.lifecycle.b_2(context);
    Executor directExecutor = androidx.camera.core.impl.utils.executor.a_2.a();
    androidx.camera.core.impl.utils.futures.d_2 asyncFunction = new androidx.camera.core.impl.utils.futures.d_2(providerFunction);
    ChainingListenableFuture cameraProviderFuture = new ChainingListenableFuture<>(asyncFunction, cameraXFuture);
    cameraXFuture.addListener(cameraProviderFuture, directExecutor);
    // Binding runs on the main executor once the provider is ready. Failures are swallowed, which
    // leaves cameraProvider and cameraControl unset.
    cameraProviderFuture.a.addListener(() -> {
      try {
        this.cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
        bindCameraUseCases();
      } catch (ExecutionException e) {
      } catch (InterruptedException ignored) {
      }
    }, ContextCompat.c(E3()));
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
    // Unbinds all use cases. Throws if called before the provider future has completed.
    cameraProvider.d();
  }

  @Override
  public void resetDetection() {
    // Only a manual-capture, non-face screen whose recognizer gives both checks false queues a
    // capture. Face mode instead switches to automatic capture and hides the button.
    if  (!autoCapture && !recognizer.e() && !recognizer.b() && !faceMode ) {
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

    Context context = D3();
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

    Config.Option aspectRatioOption = ImageOutputConfig.e;
    Config.Option rotationOption = ImageOutputConfig.f;
    Config.OptionPriority priority = MutableOptionsBundle.y;

    // Preview
    Preview.Builder previewBuilder = new Preview.Builder();
    // We request aspect ratio but no resolution
    previewBuilder.a.l(aspectRatioOption, priority, screenAspectRatio);
    // Set initial target rotation
    previewBuilder.a.l(rotationOption, priority, rotation);
    // The same rotation value is also stored under a second output option.
    previewBuilder.a.l(ImageOutputConfig.g, priority, rotation);
    Preview preview = previewBuilder.c();


    LinkedHashSet<CameraFilter> cameraFilters = new LinkedHashSet<>();
    if(!useRotation){
      cameraFilters.add(new LensFacingCameraFilter(CameraSelector.LENS_FACING_BACK));
    }

    else{
      cameraFilters.add(new LensFacingCameraFilter(CameraSelector.LENS_FACING_FRONT));
    }
    CameraSelector cameraSelector = new CameraSelector(cameraFilters);

    ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
    // Capture mode 1 minimizes latency
    captureBuilder.a.l(ImageCaptureConfig.x, priority, 1);
    // We request aspect ratio but no resolution to match preview config
    captureBuilder.a.l(aspectRatioOption, priority, screenAspectRatio);
    // Set initial target rotation
    captureBuilder.a.l(rotationOption, priority, rotation);
    ImageCapture imageCapture = captureBuilder.c();

    MutableOptionsBundle analysisConfig = MutableOptionsBundle.H();
    ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder(analysisConfig);
    // Analysis option set to 0.
    analysisConfig.l(ImageAnalysisConfig.x, priority, 0);
    // We request aspect ratio but no resolution
    analysisConfig.l(aspectRatioOption, priority, screenAspectRatio);
    // Set initial target rotation
    analysisConfig.l(rotationOption, priority, rotation);
    // Aspect ratio and target resolution cannot be set together; this rejects a config that has
    // both.
    if (analysisConfig.d(aspectRatioOption, null) != null && analysisConfig.d(ImageOutputConfig.h, null) != null) {
      throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
    }
    ImageAnalysis imageAnalysis = new ImageAnalysis(analysisBuilder.b());
    // The analyzer can then be assigned to the instance
    ExecutorService executor = this.cameraExecutor;
    FrameAnalyzer frameAnalyzer = new FrameAnalyzer(this);
    // Installs the analyzer and executor under the use case's locks, and does it before binding so
    // that frames go to FrameAnalyzer from the first image on.
    synchronized (imageAnalysis.m) {
      ImageAnalysisAbstractAnalyzer abstractAnalyzer = imageAnalysis.l;
      u wrappedAnalyzer = new u(frameAnalyzer);
      synchronized (abstractAnalyzer.r) {
        abstractAnalyzer.a = wrappedAnalyzer;
        abstractAnalyzer.g = executor;
      }
      if (imageAnalysis.n == null) {
        imageAnalysis.k();
      }
      imageAnalysis.n = frameAnalyzer;
    }



    // Clears earlier bindings so a repeated resume does not bind the same use cases twice.
    cameraProvider.d();
    Camera camera = cameraProvider.c(
        this, cameraSelector, imageAnalysis, imageCapture, preview);

    // Attach the viewfinder's surface provider to preview use case
    preview.D(viewFinder.getSurfaceProvider());
    cameraControl = camera.b();
  }

  public void analyzeImage(Image image, int rotationDegree) {
    Bitmap bitmap;
    try {
      // Only JPEG and YUV_420_888 frames are converted. Other formats, or any failure during
      // conversion, fall back to the current view finder bitmap.
      if (image.getFormat() == ImageFormat.JPEG || image.getFormat() == ImageFormat.YUV_420_888) {
        FirebaseVisionImage firebaseVisionImage = FirebaseVisionImage.fromMediaImage(image, rotationDegree);
        bitmap = firebaseVisionImage.d();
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
