// Stand-in for ML Kit's local model loader base (firebase-ml is not served).
package com.google.firebase.ml.common.internal.modeldownload;

import android.content.Context;

import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel;

import java.nio.MappedByteBuffer;

public abstract class g_2 {
    public final Context context;
    public final FirebaseLocalModel localModel;

    public g_2(Context context, FirebaseLocalModel localModel) {
        this.context = context;
        this.localModel = localModel;
    }

    public abstract MappedByteBuffer a() throws FirebaseMLException;
}
