// Stand-in for ML Kit's model manager (firebase-ml is not served): loads the local AutoML model,
// hands it to the callback and reports the load; remote models cannot be downloaded without ML Kit.
package com.google.firebase.ml.vision.automl;

import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.internal.modeldownload.e_2;
import com.google.firebase.ml.common.internal.modeldownload.zzl;
import com.google.firebase.ml.common.internal.modeldownload.zzm;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final e_2 remoteLoader;
    public final AutoMLModelLoader autoMLLoader;
    public final AutoMLLocalModelLoader localLoader;
    public final zzl loadListener;
    /** 2 once a model is loaded. */
    public int d;
    private List<String> labels;

    public g_2(e_2 remoteLoader, AutoMLModelLoader autoMLLoader, AutoMLLocalModelLoader localLoader, zzl loadListener) {
        this.remoteLoader = remoteLoader;
        this.autoMLLoader = autoMLLoader;
        this.localLoader = localLoader;
        this.loadListener = loadListener;
    }

    public synchronized void a(zzm callback) throws FirebaseMLException {
        if (localLoader == null) {
            throw new FirebaseMLException("Remote AutoML models cannot be downloaded in this build.", 14);
        }
        callback.a(localLoader.a());
        labels = localLoader.labels;
        d = 2;
        loadListener.a(new ArrayList());
    }

    public synchronized List<String> e() {
        return labels;
    }
}
