// Stand-in for a shipped-build (obfuscated) name of the Facebook SDK's Utility helper; a is its
// single instance. The SDK is not initialized in this build. t is the hex digest of bytes under the
// named algorithm (null when the algorithm is unknown); v tells whether the app link scheme is set,
// x whether data processing is restricted.
package com.facebook.internal;

public final class e0_2 {
    public static final e0_2 a = new e0_2();

    private e0_2() {
    }

    // Whether the app declares the fb<app id> link scheme: it has no Facebook app id in this build.
    public static boolean v() {
        return false;
    }

    // Whether the SDK's data processing is restricted: it is, as no Facebook app is set up here, so
    // nothing is gathered for it.
    public static boolean x() {
        return true;
    }

    public static String t(String algorithm, byte[] bytes) {
        java.security.MessageDigest digest;
        try {
            digest = java.security.MessageDigest.getInstance(algorithm);
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest(bytes)) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
