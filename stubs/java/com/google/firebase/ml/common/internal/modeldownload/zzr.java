// Stand-in for ML Kit's model compatibility error enum (firebase-ml is not served).
package com.google.firebase.ml.common.internal.modeldownload;

public enum zzr {
    TFLITE_VERSION_INCOMPATIBLE, MODEL_FORMAT_INVALID
}
