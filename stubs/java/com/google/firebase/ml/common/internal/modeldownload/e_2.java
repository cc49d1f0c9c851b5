// Stand-in for ML Kit's remote model loader: one per model name, holding what loading it needs (firebase-ml is not served).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.j6_2;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    public static final Map<String, e_2> j = new HashMap<>();

    public final j6_2 context;
    public final FirebaseRemoteModel remoteModel;
    public final zzp compatChecker;
    public final zzaf loader;
    public final zzn kind;

    public e_2(j6_2 context, FirebaseRemoteModel remoteModel, zzp compatChecker, zzaf loader, zzn kind) {
        this.context = context;
        this.remoteModel = remoteModel;
        this.compatChecker = compatChecker;
        this.loader = loader;
        this.kind = kind;
    }

}
