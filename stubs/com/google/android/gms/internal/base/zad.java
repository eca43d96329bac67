// Stand-in for Google Play services' features of the base module: zaa is the client telemetry
// feature (version 1).
package com.google.android.gms.internal.base;

import features.Feature;

public final class zad {
    private zad() {
    }

    public static final Feature zaa = new Feature("CLIENT_TELEMETRY", 1L);
}
