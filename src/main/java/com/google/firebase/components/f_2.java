/*
 * Lazy provider: each get() calls the component's factory again with a
 * RestrictedComponentContainer over the runtime, so results are not cached.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Objects;

public final class f_2 implements Provider {
    public final ComponentRuntime a;
    public final Component b;

    public f_2(ComponentRuntime a, Component b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(a);
        return b.getFactory().create(new RestrictedComponentContainer(b, a));
    }
}
