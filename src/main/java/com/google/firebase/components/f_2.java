package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Objects;

public final class f_2 implements Provider {
    public final j_2 a;
    public final d_2 b;

    public f_2(j_2 a, d_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object get() {
        // A null a fails here at once, before the lookup.
        Objects.requireNonNull(a);
        return b.e.b(new v_2(b, a));
    }
}
