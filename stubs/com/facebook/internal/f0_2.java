// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's argument checks: d fails
// when an argument is null.
package com.facebook.internal;

public final class f0_2 {
    private f0_2() {
    }

    public static void d(Object argument, String name) {
        if (argument == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
