// Stand-in for Firebase Auth's internal locale helper (shipped name zzabe): zza gives the device's
// language tag, which FirebaseAuth keeps as the language of its requests.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.Locale;

public final class zzabe {
    private zzabe() {
    }

    public static String zza() {
        return Locale.getDefault().toLanguageTag();
    }
}
