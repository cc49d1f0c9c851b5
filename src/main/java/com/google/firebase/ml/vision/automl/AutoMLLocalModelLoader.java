package com.google.firebase.ml.vision.automl;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.GmsLogger;
import androidx.annotation.WorkerThread;

import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.internal.modeldownload.g_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Load AutoML model from source files. */
@WorkerThread
public final class AutoMLLocalModelLoader extends g_2 {

  public static final GmsLogger logger = new GmsLogger("AutoMLLocalModelLoader", "");

  public final AutoMLLocalModelSource source;
  public final boolean fromAssets;
  public final Context context;

  /**
   * Flag representing whether the manifest was already loaded. The value should only be revised by
   * the manifest loading routine.
   */
  public boolean manifestLoaded = false;

  public String modelPath;
  public String labelsPath;

  /** Stores the labels. */
  public List<String> labels;

  public AutoMLLocalModelLoader(@NonNull Context context, @NonNull AutoMLLocalModelSource source) {
    super(context, source);
    this.context = context;
    this.source = source;
    // Assets win whenever source.c is set, even if source.b is set too; every later read uses this
    // same mode.
    this.fromAssets = source.getAssetFilePath() != null;
  }

  /**
   * Loads the AutoML local model into a mapped buffer and loads its labels.
   *
   * @return the model as direct byte buffer.
   * @throws FirebaseMLException if the loading process fails.
   */
  @NonNull
  @Override
  public final MappedByteBuffer a() throws FirebaseMLException {

    final MappedByteBuffer mappedByteBuffer;
    try {
      // This must run before mapping because it sets modelPath. After one success it returns at
      // once.
      loadManifest();
      mappedByteBuffer = AutoMLFileUtils.loadMappedFile(this.context, this.modelPath, fromAssets);
    } catch (IOException e) {
      // Only IOException from mapping is wrapped here (code 13); loadManifest throws its own
      // FirebaseMLException directly.
      throw new FirebaseMLException(
          "Loading AutoML model failed", 13, e);
    }
    // Labels load after mapping, so a missing labels file fails the whole call even though the
    // model was mapped.
    loadLabels();
    return mappedByteBuffer;
  }

  /**
   * Loads the manifest file for the local model. The information from the manifest file includes
   * file names for the TFLite model and labels. The parsed information will be assigned to the
   * instance's member fields.
   *
   * @throws FirebaseMLException if the loading or parsing process fails.
   */
  public final void loadManifest() throws FirebaseMLException {
    // The flag is set only after a full parse, so a failed attempt is retried on the next call.
    if (manifestLoaded) {
      return;
    }

    String manifestPath = this.fromAssets ? source.getAssetFilePath() : source.getFilePath();
    String manifestPathString = String.valueOf(manifestPath);
    logger.d(
        "AutoMLLocalModelLoader",
        manifestPathString.length() != 0
            ? "Manifest file path: ".concat(manifestPathString)
            : new String("Manifest file path: "));

    // Check if the manifest file exists.
    boolean exists;
    Context context = this.context;
    if (this.fromAssets) {
      // For assets, existence is tested by opening and closing a stream; any IOException counts as
      // absent.
      exists = false;
      try {
        InputStream fileStream = context.getAssets().open(manifestPath);
        if (fileStream != null) {
          fileStream.close();
        }
        exists = true;
      } catch (IOException ignored) {
      }
    } else {
      exists = (new File(manifestPath)).exists();
    }
    if (!exists) {
      // A missing manifest gets code 5, unlike the parse and read failures below, which get 13.
      throw new FirebaseMLException(
          "Manifest file does not exist.", 5);
    }

    // Parse model information from the manifest file.
    try {
      byte[] manifestBytes =
          AutoMLFileUtils.readBytes(this.context, manifestPath, this.fromAssets);
      // The manifest is decoded as UTF-8.
      String json = new String(manifestBytes, "UTF-8");
      GmsLogger logger = AutoMLLocalModelLoader.logger;
      String jsonString = String.valueOf(json);
      logger.d(
          "AutoMLLocalModelLoader",
          jsonString.length() != 0
              ? "Json string from the manifest file: ".concat(jsonString)
              : new String("Json string from the manifest file: "));

      // The folder of the manifest file.
      String manifestFolder = (new File(manifestPath)).getParent();
      // A missing key makes getString throw JSONException, which is reported below as a parse
      // error.
      JSONObject jsonRoot = new JSONObject(json);

      // Only AutoML image labeling models are supported.
      String modelType = jsonRoot.getString("modelType");
      // This IllegalStateException is not caught by the handler below, so it reaches the caller
      // unwrapped and manifestLoaded stays false.
      if (!modelType.equals("IMAGE_LABELING")) {
        String format = "Model type should be: %s.";
        String formattedString = String.format(format, "IMAGE_LABELING");
        throw new IllegalStateException(formattedString);
      }

      // Generate the file path for the TFLite model from the model folder.
      File modelFile = new File(manifestFolder, jsonRoot.getString("modelFile"));
      this.modelPath = modelFile.toString();
      GmsLogger logger1 = AutoMLLocalModelLoader.logger;
      String modelFileString = String.valueOf(this.modelPath);
      logger1.d(
          "AutoMLLocalModelLoader",
          modelFileString.length() != 0
              ? "TFLite model file path: ".concat(modelFileString)
              : new String("TFLite model file path: "));

      // Generate the file path for the labels file from the model folder.
      File labelsFile = new File(manifestFolder, jsonRoot.getString("labelsFile"));
      this.labelsPath = labelsFile.toString();
      GmsLogger logger2 = AutoMLLocalModelLoader.logger;
      String labelsFileString = String.valueOf(this.labelsPath);
      logger2.d(
          "AutoMLLocalModelLoader",
          labelsFileString.length() != 0
              ? "Labels file path: ".concat(labelsFileString)
              : new String("Labels file path: "));
    } catch (JSONException | IOException e) {
      Log.e("AutoMLLocalModelLoader", "Error parsing the manifest file.", e);
      throw new FirebaseMLException(
          "Error parsing the manifest file.", 13, e);
    }
    manifestLoaded = true;
  }

  /**
   * Loads the labels to the instance's members. The loading of the labels should start after the
   * loading of the manifest file, which will create a path to the labels file.
   *
   * @throws FirebaseMLException if loading the labels file fails.
   */
  public final void loadLabels() throws FirebaseMLException {
    // The manifest file has to be loaded before loading the labels file.
    loadManifest();

    // Reset before reading, so a failed read leaves labels as this empty list rather than the
    // previous one.
    labels = new ArrayList<>();
    try {
      labels = AutoMLFileUtils.readLines(this.context, labelsPath, fromAssets);
    } catch (IOException e) {
      throw new FirebaseMLException(
          "Failed to load the labels file.", 13, e);
    }
  }
}
