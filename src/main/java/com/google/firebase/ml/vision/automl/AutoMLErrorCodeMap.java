/*
 * Builds a static int array sized to the length of a clone of q1_2.a and sets entries 1, 2 and 0
 * to 1, 2 and 3.
 */
package com.google.firebase.ml.vision.automl;

import com.google.android.gms.internal.vision.q1_2;

public final class AutoMLErrorCodeMap {
  public static final int[] ordinalMap;

  static {
    int[] map = new int[((int[]) q1_2.a.clone()).length];
    ordinalMap = map;
    try {
      map[1] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[2] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[0] = 3;
    } catch (NoSuchFieldError e) {
    }
  }
}
