// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (Firebase ships as AARs): the
// account already exists or is linked elsewhere.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
