// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). The PKCE code-challenge method.
package com.facebook.login;

public enum a_2 {
    S256,
    PLAIN
}
