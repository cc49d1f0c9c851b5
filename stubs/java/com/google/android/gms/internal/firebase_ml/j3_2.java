// Stand-in for ML Kit's system info message (TFLite schema version) (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

public class j3_2 extends s8_2 {
    public String schemaVersion;

    public static a_2 w() {
        return new a_2();
    }

    public static class a_2 extends s8_2.b_2 {
        public a_2() {
            super(new j3_2());
        }

        public a_2 n(String schemaVersion) {
            ((j3_2) b).schemaVersion = schemaVersion;
            return this;
        }
    }
}
