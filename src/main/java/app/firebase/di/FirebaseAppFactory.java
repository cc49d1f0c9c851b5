/*
 * Dagger factory that returns the FirebaseApp held by its module, and throws a
 * NullPointerException with the provides-method message if that field is null.
 */
package app.firebase.di;

import com.google.firebase.FirebaseApp;

import dagger.internal.Factory;

import java.util.Objects;

public final class FirebaseAppFactory implements Factory<FirebaseApp> {
    public final FirebaseModule module;

    @Override
    public FirebaseApp get() {
        return Objects.requireNonNull(module.app, "Cannot return null from a non-@Nullable @Provides method");
    }

    public FirebaseAppFactory(FirebaseModule module) {
        this.module = module;
    }
}
