// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK: its callback manager (sign-in
// is not rebuilt here). a holds this manager's callbacks by request code, c the static ones (under
// the lock b); c_2 names the request codes.
package com.facebook.internal;

import android.content.Intent;

import java.util.HashMap;

import facebook.FacebookCallbackManager;

public final class d_2 implements FacebookCallbackManager {
    public static final b_2 b = new b_2();
    public static final HashMap<Integer, Object> c = new HashMap<>();

    public final HashMap<Integer, Object> a = new HashMap<>();

    /** No Facebook screen runs here, so no result is ever one of this manager's. */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static final class b_2 {
    }

    public enum c_2 {
        Login(0),
        Share(1);

        private final int offset;

        c_2(int offset) {
            this.offset = offset;
        }

        /** The request code: the SDK's base 0xface plus the offset. */
        public int a() {
            return 0xface + offset;
        }
    }
}
