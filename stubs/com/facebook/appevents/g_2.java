// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's app event queue: a its tag,
// c(reason) flushes the queued events; none are queued in this build.
package com.facebook.appevents;

public final class g_2 {
    public static final String a = "com.facebook.appevents.AppEventQueue";

    private g_2() {
    }

    public static void c(n_2 reason) {
    }
}
