package com.google.firebase.ml.vision.automl;

/** Default listener used by {@link AutoMLCompatChecker}. */
public final class AutoMLDefaultValidator implements zzm {

  /** Shared instance of this class. */
  public static final zzm INSTANCE = new AutoMLDefaultValidator();
}
