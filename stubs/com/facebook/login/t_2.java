// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). The callback a login result is handed to
// (under the login request code): it holds the login manager and the app's result callback.
package com.facebook.login;

import facebook.FacebookResultCallback;

public final class t_2 {
    public final v_2 manager;
    public final FacebookResultCallback<x_2> callback;

    public t_2(v_2 manager, FacebookResultCallback<x_2> callback) {
        this.manager = manager;
        this.callback = callback;
    }
}
