package com.google.firebase.ml.vision.automl;

import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel;

/** Model information and source for a AutoML model stored on the device. */
public class AutoMLLocalModelSource extends FirebaseLocalModel {

  /**
   * Constructor with a file path or an asset file path.
   *
   * @param filePath a file path on the device.
   * @param assetFilePath a file path in the application's assets.
   */
  public AutoMLLocalModelSource(String filePath, String assetFilePath, Object ignored) {
    // The first superclass argument is always null and the last parameter is never used.
    super(null, filePath, assetFilePath);
  }
}
