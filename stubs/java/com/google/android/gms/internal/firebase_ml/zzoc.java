// Stand-in for ML Kit's model error code enum (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

public enum zzoc {
    NO_ERROR, INCOMPATIBLE_TFLITE_VERSION
}
