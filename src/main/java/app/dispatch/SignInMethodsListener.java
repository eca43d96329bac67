/*
 * Completes a TaskCompletionSource2 from the Play services task that lists an email's sign-in
 * methods. On success it maps the list to a SignInError; on failure it logs the exception with the
 * email and forwards it.
 */
package app.dispatch;

import co.sylavik.shared.Ln;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.auth.AuthProvider;
import app.task.TaskCompletionSource2;

import authcore.SignInMethodsResult;

import java.util.List;

public final class SignInMethodsListener implements OnCompleteListener {
  public final TaskCompletionSource2 taskSource;

  public final String email;

  public SignInMethodsListener(TaskCompletionSource2 source, String email) {
    this.taskSource = source;
    this.email = email;
  }

  @Override
  public final void onComplete(Task task) {

    TaskCompletionSource2 source = this.taskSource;
    if (task.isSuccessful()) {
      SignInMethodsResult result = (SignInMethodsResult) task.getResult();
      List<String> signInMethods = result.getSignInMethods();
      // google.com takes precedence over password, and a list with neither, including an empty
      // one, yields a null result rather than an error.
      AuthProvider.SignInError signInError = null;
      if (signInMethods.contains("google.com")) {
        signInError = AuthProvider.SignInError.GOOGLE;
      } else if (signInMethods.contains("password")) {
        signInError = AuthProvider.SignInError.EMAIL;
      }

      source.setResult(signInError);
    } else {
      Exception exception = task.getException();
      Ln.w("UserAuthManager", exception, "Error getting sign in methods for user: %s", this.email);
      source.setError(exception);
    }
  }
}
