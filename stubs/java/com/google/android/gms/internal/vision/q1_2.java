// Stand-in for ML Kit's error-code switch table (firebase-ml is not served): one slot per model error kind.
package com.google.android.gms.internal.vision;

public class q1_2 {
    public static final int[] a = new int[3];
}
