// Stand-in for ML Kit's MlKitContext: gives the application context (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

import android.content.Context;

public class j6_2 {
    private final Context context;

    public j6_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context a() {
        return context;
    }
}
