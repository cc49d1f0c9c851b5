// Stand-in for ML Kit's FirebaseMLException (firebase-ml is not served).
package com.google.firebase.ml.common;

import com.google.firebase.FirebaseException;

public class FirebaseMLException extends FirebaseException {
    private final int code;

    public FirebaseMLException(String message, int code) {
        super(message);
        this.code = code;
    }

    public FirebaseMLException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
