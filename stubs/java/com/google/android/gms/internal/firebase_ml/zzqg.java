// Stand-in for ML Kit's event logger: writes the events to the log (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

import android.util.Log;

public class zzqg {
    private final int sdk;

    private zzqg(int sdk) {
        this.sdk = sdk;
    }

    public static zzqg a(j6_2 context, int sdk) {
        return new zzqg(sdk);
    }

    public void b(t2_2.a_2 event, zzod type) {
        t2_2 message = (t2_2) event.Z();
        Log.d("MLKitEventLogger", type + " (sdk " + sdk + "): " + message.autoMlLoadEvent);
    }
}
