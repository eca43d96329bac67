// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). The login behaviour (which way the login is offered).
package com.facebook.login;

public enum n_2 {
    NATIVE_WITH_FALLBACK
}
