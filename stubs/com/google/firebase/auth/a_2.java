// Stand-in for a shipped-build (obfuscated) class of Firebase Auth: tells one auth state listener of
// its FirebaseAuth's state (run on the auth's executor u).
package com.google.firebase.auth;

public final class a_2 implements Runnable {
    private final FirebaseAuth auth;
    private final FirebaseAuth.a_2 listener;

    public a_2(FirebaseAuth auth, FirebaseAuth.a_2 listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(auth);
    }
}
