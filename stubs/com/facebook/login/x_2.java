// Stand-in for a shipped-build (obfuscated) class of the Facebook SDK's login (sign-in is not rebuilt
// here: no Facebook app or server is reached). A login's result.
package com.facebook.login;

public final class x_2 {
}
