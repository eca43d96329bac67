// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). The default audience of what the app posts.
package com.facebook.login;

public enum d_2 {
    FRIENDS
}
