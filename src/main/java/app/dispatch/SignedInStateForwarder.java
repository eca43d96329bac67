/*
 * Adapts a Firebase auth-state callback to UserAuthManager.AuthListener, passing on each call an
 * AuthId built from the uid of the AuthUser in f, or null when f is null.
 */
package app.dispatch;

import com.google.firebase.auth.FirebaseAuth;

import app.auth.AuthProvider;
import app.auth.UserAuthManager;

import authcore.AuthUser;

public final class SignedInStateForwarder implements FirebaseAuth.a_2 {
  public final UserAuthManager.AuthListener listener;

  public SignedInStateForwarder(UserAuthManager.AuthListener listener) {
    this.listener = listener;
  }

  @Override
  public final void a(FirebaseAuth firebaseAuth) {
    AuthUser firebaseUser = firebaseAuth.f;
    AuthProvider.AuthId authId = null;
    if (firebaseUser != null) {
      String uid = firebaseUser.getUid();
      authId = new AuthProvider.AuthId(uid);
    }

    this.listener.onAuthEvent(authId);
  }
}
