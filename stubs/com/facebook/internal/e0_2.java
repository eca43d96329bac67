// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's Utility helper; a is its
// single instance. The SDK is not initialized in this build.
package com.facebook.internal;

public final class e0_2 {
    public static final e0_2 a = new e0_2();

    private e0_2() {
    }
}
