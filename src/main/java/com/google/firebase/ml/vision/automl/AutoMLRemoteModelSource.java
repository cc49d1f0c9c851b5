package com.google.firebase.ml.vision.automl;

/** Model information for a remote AutoML model. */
public class AutoMLRemoteModelSource extends t6.c_2 {

  /**
   * Constructor with the remote model name.
   *
   * @param remoteModelName the name of the remote model.
   */
  public AutoMLRemoteModelSource(String remoteModelName, c3.b_2 ignored) {
    // The second superclass argument is always null; the last parameter is unused.
    super(remoteModelName, null);
  }
}
