// Stand-in for ML Kit's protobuf message base: a builder holds the message b and copies it (k) before changing a built one (c) (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

public abstract class s8_2 implements Cloneable {

    public s8_2 copy() {
        try {
            return (s8_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class b_2 {
        public s8_2 b;
        public boolean c;

        public b_2(s8_2 message) {
            this.b = message;
        }

        public void k() {
            b = b.copy();
        }

        public s8_2 Z() {
            c = true;
            return b;
        }
    }
}
