/*
 * Dagger factory that returns the module's Provider of TransportFactory, not a factory instance,
 * so callers obtain it through the provider's own get; it throws a NullPointerException if the
 * module holds null.
 */
package app.firebase.di;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

import dagger.internal.Factory;

import java.util.Objects;

public final class TransportProviderFactory implements Factory<Provider<TransportFactory>> {
    public final FirebaseModule module;

    @Override
    public Provider<TransportFactory> get() {
        return Objects.requireNonNull(module.transportProvider, "Cannot return null from a non-@Nullable @Provides method");
    }

    public TransportProviderFactory(FirebaseModule module) {
        this.module = module;
    }
}
