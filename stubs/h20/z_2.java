// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's profile manager: d.a() gives
// the one manager, b its profile cache (a the cache's preferences), c the current profile, set by
// a(profile, save). Its preferences come from the SDK's context, which fails while the SDK is not
// initialized, as it never is in this build.
package h20;

import android.content.Context;
import android.content.SharedPreferences;

public final class z_2 {
    public static final Companion d = new Companion();

    public final Cache b;
    public x_2 c;

    private z_2(Cache cache) {
        this.b = cache;
    }

    public void a(x_2 profile, boolean save) {
        this.c = profile;
    }

    public static final class Companion {
        private z_2 instance;

        public synchronized z_2 a() {
            if (instance == null) {
                instance = new z_2(new Cache(o_2.a().getSharedPreferences(
                        "com.facebook.ProfileManager.SharedPreferences", Context.MODE_PRIVATE)));
            }
            return instance;
        }
    }

    public static final class Cache {
        public final SharedPreferences a;

        public Cache(SharedPreferences preferences) {
            this.a = preferences;
        }
    }
}
