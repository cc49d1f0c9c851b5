// Stand-in for ML Kit's model compatibility result: an error code and message, or b (compatible) (firebase-ml is not served).
package com.google.firebase.ml.common.internal.modeldownload;

public class k {
    public static final k b = new k(null, null);

    public final zzr error;
    public final String message;

    public k(zzr error, String message) {
        this.error = error;
        this.message = message;
    }
}
