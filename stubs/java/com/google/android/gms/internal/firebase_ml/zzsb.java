// Stand-in for ML Kit's image metadata parcel (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

public class zzsb {
    public int width;
    public int height;
    public int rotation;
}
