// Stand-in for ML Kit's log event type enum (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

public enum zzod {
    AUTOML_IMAGE_LABELING_LOAD
}
