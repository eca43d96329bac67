// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's FacebookSdk. The SDK is
// never initialized in this build (no app id, no Facebook app), so a, the application context,
// fails as the SDK does when used before its initialization, and so does b, the application id
// (d, the id field, stays null); a is also the SDK's single instance.
package h20;

import android.content.Context;

public final class o_2 {
    // The SDK's single instance, and its application id: none is set in this build.
    public static final o_2 a = new o_2();
    public static String d;

    private o_2() {
    }

    public static Context a() {
        throw new IllegalStateException("The Facebook SDK has not been initialized");
    }

    public static String b() {
        throw new IllegalStateException("The Facebook SDK has not been initialized");
    }
}
