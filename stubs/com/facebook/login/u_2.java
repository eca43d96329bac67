// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). The static callback kept for the login
// request code when no app callback is registered.
package com.facebook.login;

public final class u_2 {
    public final v_2 manager;

    public u_2(v_2 manager) {
        this.manager = manager;
    }
}
