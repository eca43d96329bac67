// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException (Firebase ships as AARs):
// a fetch failed on this side.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
