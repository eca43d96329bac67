/*
 * Signs in anonymously through the FirebaseAuth of its FirebaseUserAuthManager, reusing the
 * anonymous AuthUser already in f instead of making a request when one is present. Both branches
 * yield a Play services Task, which AndroidUtils.toFuture turns into a Task2 that ApiTask(1) then
 * maps on success.
 */
package app.dispatch;

import co.sylavik.shared.Ln;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import app.auth.AuthProvider;
import app.app.continuations.ApiTask;
import app.task.Task2;
import app.util.AndroidUtils;

import authcore.AnonymousSignInCallback;

import authimpl.SignInResultImpl;
import authimpl.UserImpl;

public final class AnonymousAuthProvider implements AuthProvider {
  public final FirebaseUserAuthManager manager;

  public AnonymousAuthProvider(FirebaseUserAuthManager manager) {
    this.manager = manager;
  }

  @Override
  public final Task2<AuthProvider.SignInData> signIn() {
    Ln.i("UserAuthManager", "signIn() called for AnonymousAuthProvider");
    FirebaseAuth firebaseAuth = this.manager.firebaseAuth;

    Task task = null;
    if (firebaseAuth.f != null && firebaseAuth.f.isAnonymous()) {
      UserImpl firebaseUser = (UserImpl) firebaseAuth.f;
      // A reused user is marked not new and wrapped in an already completed task, so callers see a
      // finished sign-in at once.
      firebaseUser.newUser = false;
      task = Tasks.forResult(new SignInResultImpl(firebaseUser));
    } else {
      AnonymousSignInCallback callback = new AnonymousSignInCallback(firebaseAuth);
      task = firebaseAuth.e.zzB(firebaseAuth.a, callback, firebaseAuth.j);
    }

    return AndroidUtils.toFuture(task).onSuccess(new ApiTask(1));
  }

  @Override
  public final AuthProvider.SignInError getType() {
    return AuthProvider.SignInError.ANONYMOUS;
  }
}
