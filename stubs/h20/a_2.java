// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's AccessToken: n is the date a
// token without an expiry is given, and b_2.b() the current token, which is null: no one signs in
// with Facebook in this build; b_2.a(json) restores none and b_2.c() says no token is active.
package h20;

import java.util.Date;

public final class a_2 {
    public static final Date n = new Date(Long.MAX_VALUE);

    private a_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static a_2 b() {
            return null;
        }

        // Restores a token from its stored JSON: none is, as nobody signs in with Facebook here.
        public static a_2 a(org.json.JSONObject json) {
            return null;
        }

        // Whether a current token is active: never, for the same reason.
        public static boolean c() {
            return false;
        }
    }
}
