/*
 * Loads an AutoML model from a directory. It points an AutoMLLocalModelSource at the directory's
 * manifest.json and hands it to AutoMLLocalModelLoader, which parses the manifest, maps the model
 * file and reads the labels. The labels field is replaced only after a load succeeds, so a failure
 * leaves the previous labels in place.
 */
package com.google.firebase.ml.vision.automl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.firebase_ml.zzmw;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.internal.modeldownload.zzaf;

import java.io.File;
import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Responsible for processing model meta information and composing the model buffer for AutoML local
 * models.
 *
 * <p>This class also contains the on-device information such as labels.
 */
public final class AutoMLModelLoader implements zzaf {
  public static final Map<String, AutoMLModelLoader> instances = new HashMap<>();

  public final Context context;

  /** Labels of the most recently loaded model. */
  public zzmw<String> labels = null;

  public AutoMLModelLoader(@NonNull Context context) {
    this.context = context;
  }

  @Override
  public final MappedByteBuffer a(@NonNull String modelDirectory) throws FirebaseMLException {
    // The manifest name is fixed, so "/data/models/m1" becomes "/data/models/m1/manifest.json".
    String manifestPath = new File(modelDirectory, "manifest.json").getAbsolutePath();

    AutoMLLocalModelSource localModelSource;
    Preconditions.checkNotEmpty(manifestPath, "Model Source file path can not be empty");
    Preconditions.checkArgument(
        manifestPath != null,
        "Set either filePath or assetFilePath.");
    // Because the asset path is null, the loader sets fromAssets to false and reads from the file
    // system.
    localModelSource =
        new AutoMLLocalModelSource(manifestPath, /* assetFilePath= */ null, /* ignored= */ null);

    AutoMLLocalModelLoader localModelLoader = new AutoMLLocalModelLoader(context, localModelSource);
    try {
      MappedByteBuffer buffer = localModelLoader.a();
      // a() already loads the labels, so this call runs only if they are still null.
      if (localModelLoader.labels == null) {
        localModelLoader.loadLabels();
      }
      labels = zzmw.zzb(localModelLoader.labels);
      return buffer;
    } catch (FirebaseMLException e) {
      // Each failure from the manifest, the model or the labels is rethrown with code 14, and the
      // original is kept as the cause.
      throw new FirebaseMLException(
          "Failed to load AutoML models on device.", 14, e);
    }
  }
}
