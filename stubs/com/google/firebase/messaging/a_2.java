// Stand-in for Firebase Cloud Messaging's token store under its shipped (obfuscated) name: the
// preferences (a) the app's code writes each token entry to, made for the app's context; a_3 a stored token.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    public final SharedPreferences a;

    public a_2(Context context) {
        this.a = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    /** A stored token (a), with the app version (b) and the time (c) it was stored at; e is a constant
     * of the class that the token step reads (and ignores). */
    public static final class a_3 {
        public static final int e = 0;
        public final String a;
        public final String b;
        public final long c;

        public a_3(String token, String appVersion, long timestamp) {
            this.a = token;
            this.b = appVersion;
            this.c = timestamp;
        }
    }
}
