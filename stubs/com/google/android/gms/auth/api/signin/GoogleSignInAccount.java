// Stand-in for Google Sign-In's GoogleSignInAccount (an AAR): a signed-in Google account; m is its
// server auth code / id token as the shipped build names it. Google sign-in is not available here,
// so no account is ever made by the app; a test may make one.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public final String m;

    public GoogleSignInAccount(String token) {
        this.m = token;
    }
}
