// Stand-in for a shipped-build (obfuscated) name of Firebase Remote Config's realtime client (the
// config-update stream): l its namespace, h the Firebase app, p its retry back-off steps in minutes,
// q the pattern whose group 1 is the project number in an application id, and h(connection,
// installationId, token), which sets the stream request's headers. No stream is opened from this build.
package com.google.firebase.remoteconfig.internal;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.regex.Pattern;

import firebasecore.CoreApp;

public class d_2 {
    public static final int[] p = {2, 4, 8, 16, 32, 64, 128, 256};
    public static final Pattern q = Pattern.compile("^[^:]+:([0-9]+):(android|ios|web):([0-9a-f]+)");

    public final String l;
    public final CoreApp h;

    public d_2(CoreApp app, String namespace) {
        this.h = app;
        this.l = namespace;
    }

    public void h(HttpURLConnection connection, String installationId, String token) throws IOException {
        connection.setRequestMethod("POST");
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
        connection.setDoOutput(true);
        connection.setRequestProperty("X-Goog-Installation-Id", installationId);
    }
}
