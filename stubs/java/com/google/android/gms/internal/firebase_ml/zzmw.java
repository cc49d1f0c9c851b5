// Stand-in for ML Kit's immutable list (firebase-ml is not served).
package com.google.android.gms.internal.firebase_ml;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzmw<E> extends AbstractList<E> {
    private final List<E> items;

    private zzmw(List<E> items) {
        this.items = items;
    }

    public static <E> zzmw<E> zzb(Collection<? extends E> items) {
        return new zzmw<>(Collections.unmodifiableList(new ArrayList<E>(items)));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
