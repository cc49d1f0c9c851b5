// Stand-in for ML Kit's model download status holder (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

public class zzns$zzai {
    public enum zza {
        UNKNOWN_STATUS
    }
}
