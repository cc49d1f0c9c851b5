// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config is not served).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    public static class Builder {
        /**
         * This Builder has no setters, unlike Remote Config's, which sets fetch timeout and
         * interval.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
