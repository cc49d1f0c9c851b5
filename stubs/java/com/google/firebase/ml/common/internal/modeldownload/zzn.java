// Stand-in for ML Kit's model kind enum (firebase-ml is not served).
package com.google.firebase.ml.common.internal.modeldownload;

public enum zzn {
    AUTOML
}
