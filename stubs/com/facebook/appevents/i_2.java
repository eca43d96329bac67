// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's app events logger; its
// companion (a_2) gives the install's anonymous id (a), made once and kept in the app's
// preferences. A logger is made for a context (app/factories2/ServiceProvider provides one); nothing
// is sent anywhere.
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class i_2 {
    private final Context context;

    public i_2(Context context) {
        this.context = context;
    }

    /** The install's anonymous id, as the companion gives it. */
    public String getAnonymousId() {
        return a_2.a(context);
    }

    public static final class a_2 {
        private static final String PREFS = "com.facebook.sdk.appEventPreferences";
        private static final String KEY = "anonymousAppDeviceGUID";

        private a_2() {
        }

        public static synchronized String a(Context context) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString(KEY, null);
            if (id == null) {
                id = "XZ" + UUID.randomUUID();
                prefs.edit().putString(KEY, id).apply();
            }
            return id;
        }
    }
}
