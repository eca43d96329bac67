// Stand-in for an obfuscated Firebase Auth internal class whose constant zzb the reCAPTCHA fallback
// reads (and ignores) before it checks the failure.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzaap {
    public static final int zzb = 0;

    private zzaap() {
    }
}
