/*
 * Dagger factory for the performance ConfigResolver that ignores its module and returns
 * ConfigResolver.getInstance() on each get, throwing a NullPointerException if that call yields
 * null.
 */
package app.firebase.di;

import dagger.internal.Factory;

import java.util.Objects;

public final class PerfConfigFactory implements Factory<com.google.firebase.perf.config.ConfigResolver> {
    public final FirebaseModule module;

    @Override
    public com.google.firebase.perf.config.ConfigResolver get() {
        return Objects.requireNonNull(com.google.firebase.perf.config.ConfigResolver.getInstance(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public PerfConfigFactory(FirebaseModule module) {
        this.module = module;
    }
}
