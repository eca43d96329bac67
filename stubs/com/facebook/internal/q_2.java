// Stand-in for a shipped-build (obfuscated) name of a Facebook SDK helper that tells a callback
// (b_2) of a finished request; a is its single instance. The SDK is not initialized in this build.
package com.facebook.internal;

public final class q_2 {
    public static final q_2 a = new q_2();

    private q_2() {
    }

    /** The settings fetched for the app id, or null when none were fetched (none are in this build). */
    public static p_2 b(String appId) {
        return null;
    }

    /** Told when the request has finished well. */
    public interface b_2 {
        void onSuccess();
    }
}
