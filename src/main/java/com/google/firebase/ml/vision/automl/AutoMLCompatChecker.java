/*
 * Checks whether a model file can run as an AutoML image model. It first opens the file in a
 * TensorFlow Lite Interpreter. If that fails, it logs the error, reports
 * INCOMPATIBLE_TFLITE_VERSION and the runtime's schema version to the given n_2, and returns a
 * TFLITE_VERSION_INCOMPATIBLE result. Otherwise it checks the first input and output tensors and
 * returns MODEL_FORMAT_INVALID at the first failed check, or k.b when every check passes.
 */
package com.google.firebase.ml.vision.automl;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.GmsLogger;

import com.google.android.gms.internal.firebase_ml.zzns$zzai;
import com.google.android.gms.internal.firebase_ml.zzoc;
import com.google.firebase.ml.common.internal.modeldownload.k;
import com.google.firebase.ml.common.internal.modeldownload.n_2;
import com.google.firebase.ml.common.internal.modeldownload.zzn;
import com.google.firebase.ml.common.internal.modeldownload.zzp;
import com.google.firebase.ml.common.internal.modeldownload.zzr;

import java.io.File;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Tensor;
import org.tensorflow.lite.TensorFlowLite;
import org.tensorflow.lite.Interpreter;

public final class AutoMLCompatChecker implements zzp {

  public static final GmsLogger logger = new GmsLogger("AutoMLCompatChecker", "");

  public final ModelLoadListener checker = AutoMLDefaultValidator.INSTANCE;

  @Override
  public k a(
      @NonNull File modelFile, @NonNull n_2 modelDownloadLogger) {
    Interpreter interpreter;
    try {
      interpreter = new Interpreter(modelFile, new Interpreter.Options());
    } catch (Exception e) {
      String exceptionString = String.valueOf(e);
      String error =
          "The model is INCOMPATIBLE. It may contain unrecognized custom ops, or not FlatBuffer format: "
              + exceptionString;
      logger.e("AutoMLCompatChecker", error);
      zzoc compatibilityCode = zzoc.INCOMPATIBLE_TFLITE_VERSION;
      // init runs before nativeSchemaVersion so that the native call has its library loaded.
      TensorFlowLite.init();
      String tfliteModelSchemaVersion = TensorFlowLite.nativeSchemaVersion();
      zzn modelSource = zzn.AUTOML;
      modelDownloadLogger.a(
          compatibilityCode,
          tfliteModelSchemaVersion,
          false,
          false,
          modelSource,
          zzns$zzai.zza.UNKNOWN_STATUS,
          0);
      return new k(zzr.TFLITE_VERSION_INCOMPATIBLE, error);
    }
    try {
      Tensor inputTensor = interpreter.getInputTensor(0);
      int[] inputShape = inputTensor.shape();
      Tensor outputTensor = interpreter.getOutputTensor(0);
      int[] outputShape = outputTensor.shape();
      // The input must be 4-D with a last dimension of 3. For example, [1, 224, 224, 3] passes,
      // while [1, 3, 224, 224] fails because its last dimension is 224.
      if (inputShape.length != 4 || inputShape[3] != 3) {
        String error =
            "Input tensor must be of 4 dimension, with the last dimension being 3 (RGB).";
        return new k(zzr.MODEL_FORMAT_INVALID, error);
      }
      if (outputShape.length != 2) {
        String error = "Output tensor must be of 2 dimensions.";
        return new k(zzr.MODEL_FORMAT_INVALID, error);
      }
      // Both tensors must be UINT8, so a FLOAT32 model is rejected even when its shapes match.
      if (!inputTensor.dataType().equals(DataType.UINT8) || !outputTensor.dataType().equals(DataType.UINT8)) {
        String error = "Currently only quantized models are supported for AutoML.";
        return new k(zzr.MODEL_FORMAT_INVALID, error);
      }
    } catch (Exception e) {
      String error = "Model format invalid.";
      return new k(zzr.MODEL_FORMAT_INVALID, error);
    } finally {
      // The finally block closes the interpreter on every path once it has opened, including the
      // early returns inside the try.
      interpreter.close();
    }

    return k.b;
  }
}
