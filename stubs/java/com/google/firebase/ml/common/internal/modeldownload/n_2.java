// Stand-in for ML Kit's model download logger: logs a compatibility check (firebase-ml is not served).
package com.google.firebase.ml.common.internal.modeldownload;

import android.util.Log;

import com.google.android.gms.internal.firebase_ml.zzns$zzai;
import com.google.android.gms.internal.firebase_ml.zzoc;

public class n_2 {
    public void a(zzoc errorCode, String schemaVersion, boolean downloaded, boolean fromCache, zzn kind, zzns$zzai.zza status,
            int downloadFailures) {
        Log.d("ModelDownloadLogger", kind + " model check: " + errorCode + ", TFLite schema " + schemaVersion + ", " + status);
    }
}
