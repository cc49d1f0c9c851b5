/*
 * Dagger factory returning the module's FirebaseInstallationsApi, which is the same object on each
 * get; it throws a NullPointerException with the provides-method message when that field is null.
 */
package app.firebase.di;

import com.google.firebase.installations.FirebaseInstallationsApi;

import dagger.internal.Factory;

import java.util.Objects;

public final class InstallationsFactory implements Factory<FirebaseInstallationsApi> {
    public final FirebaseModule module;

    @Override
    public FirebaseInstallationsApi get() {
        return Objects.requireNonNull(module.installations, "Cannot return null from a non-@Nullable @Provides method");
    }

    public InstallationsFactory(FirebaseModule module) {
        this.module = module;
    }
}
