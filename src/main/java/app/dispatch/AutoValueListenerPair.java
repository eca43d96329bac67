/*
 * Holds the two listeners of one auth subscription, both fixed at construction and never null, and
 * compares, hashes and prints pairs by value over both members, with equals and hashCode kept
 * consistent.
 */
package app.dispatch;

import app.auth.UserAuthManager;

import com.google.firebase.auth.FirebaseAuth;

/**
 * The value FirebaseUserAuthManager keeps for each added auth listener: the Firebase-side listener
 * that forwards to it, and the app listener itself. Two pairs are equal when both members are.
 */
final class AutoValueListenerPair extends FirebaseUserAuthManager.ListenerPair {
    public final FirebaseAuth.a_2 firebaseListener;
    public final UserAuthManager.AuthListener signedInListener;

    AutoValueListenerPair(FirebaseAuth.a_2 firebaseListener, UserAuthManager.AuthListener signedInListener) {
        // Null is refused here because equals, hashCode and toString call both members without
        // checking.
        if (firebaseListener == null) {
            throw new NullPointerException("Null firebaseListener");
        }
        this.firebaseListener = firebaseListener;
        if (signedInListener == null) {
            throw new NullPointerException("Null signedInListener");
        }
        this.signedInListener = signedInListener;
    }

    @Override
    public UserAuthManager.AuthListener getSignedInListener() {
        return signedInListener;
    }

    @Override
    public FirebaseAuth.a_2 getFirebaseListener() {
        return firebaseListener;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ListenerPair is compared through its getters, not only this class, so another
        // subclass holding the same two listeners counts as equal.
        if (o instanceof FirebaseUserAuthManager.ListenerPair) {
            FirebaseUserAuthManager.ListenerPair that = (FirebaseUserAuthManager.ListenerPair) o;
            return firebaseListener.equals(that.getFirebaseListener())
                    && signedInListener.equals(that.getSignedInListener());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The first hash is xored with 1000003 and multiplied by it before the second is xored in,
        // so the two members weigh differently; the product wraps silently on int overflow.
        return (firebaseListener.hashCode() ^ 1000003) * 1000003 ^ signedInListener.hashCode();
    }

    @Override
    public String toString() {
        return "ListenerPair{firebaseListener=" + firebaseListener + ", signedInListener=" + signedInListener + "}";
    }
}
