/*
 * Sorts labels by descending confidence, because compare swaps its arguments; for example, 0.9
 * sorts before 0.4.
 */
package com.google.firebase.ml.vision.automl;

import com.google.firebase.ml.vision.automl.internal.zzl;

import java.util.Comparator;

public final class ConfidenceComparator implements Comparator {
    public static final Comparator CONFIDENCE_ORDER = new ConfidenceComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Float.compare(((zzl) obj2).zzbpv, ((zzl) obj).zzbpv);
    }
}
