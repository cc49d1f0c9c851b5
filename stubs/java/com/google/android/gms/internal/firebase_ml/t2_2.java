// Stand-in for ML Kit's log event message (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

public class t2_2 extends s8_2 {
    public j3_2 systemInfo;
    public u3_2 autoMlLoadEvent;

    public static a_2 w() {
        return new a_2();
    }

    public static void t(t2_2 event, u3_2 loadEvent) {
        event.autoMlLoadEvent = loadEvent;
    }

    public static class a_2 extends s8_2.b_2 {
        public a_2() {
            super(new t2_2());
        }

        public a_2 n(j3_2.a_2 systemInfo) {
            ((t2_2) b).systemInfo = (j3_2) systemInfo.Z();
            return this;
        }
    }
}
