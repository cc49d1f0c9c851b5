// Stand-in for ML Kit's model info message (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

public class x2_2 {
    public final String modelName;
    public final Object kind;

    public x2_2(String modelName, Object kind) {
        this.modelName = modelName;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind + ":" + modelName;
    }
}
