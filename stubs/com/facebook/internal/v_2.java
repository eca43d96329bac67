// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's Logger: its companion (d),
// which the app reads before logging. Nothing is logged here.
package com.facebook.internal;

public final class v_2 {
    public static final v_2 d = new v_2();

    private v_2() {
    }
}
