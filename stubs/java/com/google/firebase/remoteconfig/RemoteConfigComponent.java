// Stand-in for Firebase Remote Config's RemoteConfigComponent (firebase-config is not served):
// hands out the FirebaseRemoteConfig instance.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {

    public FirebaseRemoteConfig get() {
        return FirebaseRemoteConfig.getInstance();
    }
}
