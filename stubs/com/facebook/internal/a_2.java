// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK: the device's attribution
// identifiers. As on a device without Play services, there is no advertising id; a_3.a gives the
// identifiers (made once and kept in f).
package com.facebook.internal;

import android.content.Context;

public final class a_2 {
    public static a_2 f;
    public static final Companion a_3 = new Companion();

    public final String advertisingId;

    private a_2(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized a_2 a(Context context) {
            if (f == null) {
                f = new a_2(null);
            }
            return f;
        }
    }
}
