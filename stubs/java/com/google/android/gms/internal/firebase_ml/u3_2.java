// Stand-in for ML Kit's AutoML load event message (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

import java.util.List;

public class u3_2 extends s8_2 {
    public long latencyMs;
    public List errors;
    public x2_2 remoteModelInfo;
    public x2_2 localModelInfo;

    public static s8_2.b_2 r() {
        return new s8_2.b_2(new u3_2());
    }

    public static void n(u3_2 event, long latencyMs) {
        event.latencyMs = latencyMs;
    }

    public static void p(u3_2 event, List errors) {
        event.errors = errors;
    }

    public static void o(u3_2 event, x2_2 info) {
        event.remoteModelInfo = info;
    }

    public static void q(u3_2 event, x2_2 info) {
        event.localModelInfo = info;
    }

    @Override
    public String toString() {
        return "latency " + latencyMs + " ms, errors " + errors + ", remote " + remoteModelInfo + ", local " + localModelInfo;
    }
}
