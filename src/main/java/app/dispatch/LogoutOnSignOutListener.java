/*
 * Registered by FirebaseUserAuthManager as a Firebase auth-state listener, it acts only when f
 * holds no AuthUser. It then reads auth_Uid, with an empty default, from the manager's session
 * store and calls forceSignOut if b2_2.t0 accepts that value.
 */
package app.dispatch;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;

import com.google.firebase.auth.FirebaseAuth;

import app.auth.UserAuthManager;

public final class LogoutOnSignOutListener implements FirebaseAuth.a_2 {
  public final FirebaseUserAuthManager manager;

  public LogoutOnSignOutListener(FirebaseUserAuthManager manager) {
    this.manager = manager;
  }

  @Override
  public final void a(FirebaseAuth firebaseAuth) {
    UserAuthManager userAuthManager = this.manager;
    boolean signedIn = firebaseAuth.f != null;
    Ln.i("UserAuthManager", "onUserAuthStateChanged() called with %b", Boolean.valueOf(signedIn));
    if (!signedIn) {
      String lastKnownUserId = userAuthManager.userSession.store.getString("auth_Uid", "");
      if (b2_2.t0(lastKnownUserId)) {
        userAuthManager.forceSignOut();
      }
    }
  }
}
