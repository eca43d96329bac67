// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). The login manager: its behaviour, audience,
// preferences (c), auth type and target app; f.a() gives the one instance, a_2.b tells a publish
// permission, b_2.a.a gives the logger (none without an app id), a reports a login's outcome and c
// drops the callback kept on a callback manager.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.FacebookException;

import java.util.Map;

import facebook.FacebookCallbackManager;
import facebook.SdkSettings;

public final class v_2 {
    public static final a_2 f = new a_2();
    private static v_2 instance;

    public final n_2 a = n_2.NATIVE_WITH_FALLBACK;
    public final com.facebook.login.d_2 b = com.facebook.login.d_2.FRIENDS;
    public final SharedPreferences c;
    public final String d = "rerequest";
    public final y_2 e = y_2.FACEBOOK;

    private v_2(Context context) {
        this.c = context.getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE);
    }

    public static void a(Activity activity, o_2.e_2.a_2 code, Map<String, String> loggingExtras, FacebookException exception,
                         boolean wasLoginActivityTried, o_2.d_2 request) {
    }

    public static void c(FacebookCallbackManager callbackManager) {
        if (callbackManager instanceof com.facebook.internal.d_2) {
            ((com.facebook.internal.d_2) callbackManager).a.remove(com.facebook.internal.d_2.c_2.Login.a());
        }
    }

    public static final class a_2 {
        public synchronized v_2 a() {
            if (instance == null) {
                instance = new v_2(SdkSettings.getApplicationContext());
            }
            return instance;
        }

        public static boolean b(String permission) {
            return permission != null && (permission.startsWith("publish") || permission.startsWith("manage")
                    || "ads_management".equals(permission) || "create_event".equals(permission)
                    || "rsvp_event".equals(permission));
        }
    }

    public static final class b_2 {
        public static final b_2 a = new b_2();

        public s_2 a(Context context) {
            return null;
        }
    }
}
