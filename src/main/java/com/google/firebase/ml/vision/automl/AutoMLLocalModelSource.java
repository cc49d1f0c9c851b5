package com.google.firebase.ml.vision.automl;

import androidx.navigation.r_2;

/** Model information and source for a AutoML model stored on the device. */
public class AutoMLLocalModelSource extends t6.a_2 {

  /**
   * Constructor with a file path or an asset file path.
   *
   * @param filePath a file path on the device.
   * @param assetFilePath a file path in the application's assets.
   */
  public AutoMLLocalModelSource(String filePath, String assetFilePath, r_2 ignored) {
    // The first superclass argument is always null and the last parameter is never used.
    super(null, filePath, assetFilePath);
  }
}
