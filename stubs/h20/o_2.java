// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's FacebookSdk. The SDK is
// never initialized in this build (no app id, no Facebook app), so a, the application context,
// fails as the SDK does when used before its initialization.
package h20;

import android.content.Context;

public final class o_2 {
    private o_2() {
    }

    public static Context a() {
        throw new IllegalStateException("The Facebook SDK has not been initialized");
    }
}
