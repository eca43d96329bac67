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

    /**
     * A result of the Facebook screen (its stand-in only answers with an error) goes to the login
     * callback kept under its request code, as onError; other results are not this manager's.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Object callback = a.get(requestCode);
        if (!(callback instanceof com.facebook.login.t_2) || !data.hasExtra(com.facebook.FacebookActivity.EXTRA_ERROR)) {
            return false;
        }
        ((com.facebook.login.t_2) callback).callback.onError(
                new com.facebook.FacebookException(data.getStringExtra(com.facebook.FacebookActivity.EXTRA_ERROR)));
        return true;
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
