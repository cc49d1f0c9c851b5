/*
 * Dagger factory that returns the module's Provider of RemoteConfigComponent, not a component, so
 * callers get the component through the provider's own get; it throws a NullPointerException if
 * the module holds null.
 */
package app.firebase.di;

import com.google.firebase.inject.Provider;

import dagger.internal.Factory;

import java.util.Objects;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class SettingsProviderFactory implements Factory<Provider<RemoteConfigComponent>> {
    public final FirebaseModule module;

    @Override
    public Provider<RemoteConfigComponent> get() {
        return Objects.requireNonNull(module.settingsProvider, "Cannot return null from a non-@Nullable @Provides method");
    }

    public SettingsProviderFactory(FirebaseModule module) {
        this.module = module;
    }
}
