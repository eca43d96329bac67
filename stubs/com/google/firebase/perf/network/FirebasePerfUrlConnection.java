// Stand-in for Firebase Performance's FirebasePerfUrlConnection (Firebase ships as AARs): instrument
// would wrap a connection to time its requests; no performance monitoring runs here, so the
// connection comes back as it was given.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
