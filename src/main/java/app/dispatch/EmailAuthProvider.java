package app.dispatch;

import co.sylavik.shared.Ln;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import app.auth.AuthProvider;
import authcore.AuthUser;
import authcore.SignInResult;
import app.task.Task2;
import app.util.AndroidUtils;

/**
 * Signs in with an email address and its password, through the same auth backend as
 * AnonymousAuthProvider.
 */
public final class EmailAuthProvider implements AuthProvider {
  public final FirebaseUserAuthManager manager;
  public final String email;
  public final String password;

  public EmailAuthProvider(FirebaseUserAuthManager manager, String email, String password) {
    this.manager = manager;
    this.email = email;
    this.password = password;
  }

  @Override
  public final Task2<AuthProvider.SignInData> signIn() {
    Ln.i("UserAuthManager", "signIn() called for EmailAuthProvider");
    FirebaseAuth firebaseAuth = this.manager.firebaseAuth;
    Task task = firebaseAuth.signInWithEmailAndPassword(email, password);
    // The signed-in account's id and e-mail become the sign-in data (SubscriptionTask 2 stores both).
    return AndroidUtils.toFuture(task).onSuccess(signedIn -> {
      AuthUser user = ((SignInResult) signedIn.getResult()).getUser();
      AuthProvider.SignInData data = new AuthProvider.SignInData();
      data.id = user.getId();
      data.email = user.getEmail();
      return data;
    });
  }

  @Override
  public final AuthProvider.SignInError getType() {
    return AuthProvider.SignInError.EMAIL;
  }
}
