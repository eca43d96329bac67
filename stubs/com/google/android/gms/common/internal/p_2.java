// Stand-in for the shipped build's obfuscated name of Google Play services' Preconditions: f
// checkNotEmpty, i checkNotNull.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class p_2 {
    private p_2() {
    }

    public static String f(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T i(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
