// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). The login logger: b logs an event bundle
// under a name (nothing is sent from this build), c is the installed Facebook app's version (none),
// a_2.a makes the bundle for an auth id.
package com.facebook.login;

import android.os.Bundle;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class s_2 {
    public static final ScheduledExecutorService d = Executors.newSingleThreadScheduledExecutor();

    public final b_2 b = new b_2();
    public final String c = null;

    public static final class a_2 {
        private a_2() {
        }

        public static Bundle a(String authId) {
            Bundle bundle = new Bundle();
            bundle.putString("0_auth_logger_id", authId);
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis());
            return bundle;
        }
    }

    public static final class b_2 {
        public void a(Bundle parameters, String eventName) {
        }
    }
}
