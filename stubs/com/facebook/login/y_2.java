// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). The target app of a login; c is its name.
package com.facebook.login;

public enum y_2 {
    FACEBOOK("facebook");

    public final String c;

    y_2(String name) {
        this.c = name;
    }
}
