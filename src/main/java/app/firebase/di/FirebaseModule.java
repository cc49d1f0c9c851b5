/*
 * Holds four dependencies given at construction in public final fields, which the factory classes
 * in this package read and return as provided values.
 */
package app.firebase.di;

import androidx.annotation.NonNull;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

import dagger.Module;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

@Module
public class FirebaseModule {
    public final FirebaseApp app;
    public final FirebaseInstallationsApi installations;
    public final Provider<RemoteConfigComponent> settingsProvider;
    public final Provider<TransportFactory> transportProvider;

    /**
     * The fields are set only here, so a factory returns the same instance on each get; the
     * NonNull annotations are not enforced at runtime, and a null surfaces later as a factory's
     * NullPointerException.
     */
    public FirebaseModule(@NonNull FirebaseApp app, @NonNull FirebaseInstallationsApi installations, @NonNull Provider<RemoteConfigComponent> settingsProvider, @NonNull Provider<TransportFactory> transportProvider) {
        this.app = app;
        this.installations = installations;
        this.settingsProvider = settingsProvider;
        this.transportProvider = transportProvider;
    }
}
