package com.google.firebase.ml.vision.automl;

/** Default listener used by {@link AutoMLCompatChecker}. */
public final class AutoMLDefaultValidator implements ModelLoadListener {

  /** Shared instance of this class. */
  public static final ModelLoadListener INSTANCE = new AutoMLDefaultValidator();
}
