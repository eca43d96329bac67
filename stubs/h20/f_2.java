// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's access token manager: f.a()
// gives the one manager, b its token cache (a the cache's preferences), c(token, save) makes a
// token the current one (d). Its preferences come from the SDK's context, which fails while the
// SDK is not initialized, as it never is in this build.
package h20;

import android.content.Context;
import android.content.SharedPreferences;

public final class f_2 {
    public static final Companion f = new Companion();

    public final Cache b;
    public a_2 d;

    private f_2(Cache cache) {
        this.b = cache;
    }

    public void c(a_2 token, boolean save) {
        this.d = token;
    }

    public static final class Companion {
        private f_2 instance;

        public synchronized f_2 a() {
            if (instance == null) {
                instance = new f_2(new Cache(o_2.a().getSharedPreferences(
                        "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)));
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
