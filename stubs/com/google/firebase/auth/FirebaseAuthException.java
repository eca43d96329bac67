// Stand-in for Firebase Auth's FirebaseAuthException (Firebase ships as AARs): an auth failure with
// its error code (c, as the shipped build names it).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    public final String c;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.c = errorCode;
    }
}
