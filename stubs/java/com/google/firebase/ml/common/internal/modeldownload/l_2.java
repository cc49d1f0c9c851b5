// Stand-in for ML Kit's model info builder (firebase-ml is not served).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.x2_2;
import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

public class l_2 {
    public static x2_2 a(FirebaseRemoteModel model, zzn kind) {
        return new x2_2(model.getModelName(), kind);
    }

    public static x2_2 a(FirebaseLocalModel model, zzn kind) {
        return new x2_2(model.getFilePath() != null ? model.getFilePath() : model.getAssetFilePath(), kind);
    }
}
