package com.google.firebase.ml.vision.automl;

import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

/** Model information for a remote AutoML model. */
public class AutoMLRemoteModelSource extends FirebaseRemoteModel {

  /**
   * Constructor with the remote model name.
   *
   * @param remoteModelName the name of the remote model.
   */
  public AutoMLRemoteModelSource(String remoteModelName, Object ignored) {
    // The second superclass argument is always null; the last parameter is unused.
    super(remoteModelName, null);
  }
}
