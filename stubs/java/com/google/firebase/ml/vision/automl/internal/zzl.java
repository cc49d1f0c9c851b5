// Stand-in for ML Kit's AutoML label result parcel (firebase-ml is not served).
package com.google.firebase.ml.vision.automl.internal;

public class zzl {
    public final String zzbpt;
    public final String text;
    public final float zzbpv;

    public zzl(String id, String text, float confidence) {
        this.zzbpt = id;
        this.text = text;
        this.zzbpv = confidence;
    }
}
