/*
 * Links a Credential to the anonymous AuthUser held in FirebaseAuth's f when there is one, and
 * otherwise signs in with the credential directly; either path settles one TaskCompletionSource2.
 * The returned Task2 continues that source on Task2.BACKGROUND_EXECUTOR with a DispatchTask built
 * from kind 2, the optional GoogleSignInAccount and the anonymous id.
 */
package app.dispatch;

import dispatch.CallbackDispatcher;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import app.android.TaskSuccessHandler;
import app.auth.AuthProvider;
import app.content4.DispatchTask;
import app.task.Task2;
import app.task.TaskCompletionSource2;

import authcore.AuthUser;
import authcore.Credential;
import authcore.LinkCallback;

import java.util.Optional;
import java.util.concurrent.Executor;

public final class AccountLinker {
  public static Task2<AuthProvider.SignInData> linkAccount(Credential credential, Optional<GoogleSignInAccount> googleSignInAccount) {
    TaskCompletionSource2 source = new TaskCompletionSource2();
    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    // Set only on the link path, so DispatchTask receives null after a direct sign-in.
    String anonymousId = null;
    if (firebaseAuth.f != null && firebaseAuth.f.isAnonymous()) {
      anonymousId = firebaseAuth.f.getId();
      AuthUser firebaseUser = firebaseAuth.f;

      FirebaseAuth firebaseAuth2 = FirebaseAuth.getInstance(firebaseUser.getApp());

      // The link request gets a copy of the credential, while CallbackDispatcher is handed the
      // original together with the default FirebaseAuth.
      Credential authCredential = credential.copy();
      LinkCallback callback = new LinkCallback(firebaseAuth2);
      firebaseAuth2.e.zzn(firebaseAuth2.a, firebaseUser, authCredential, callback).addOnSuccessListener(new TaskSuccessHandler(source, 2)).addOnFailureListener(new CallbackDispatcher(0, firebaseAuth, credential, source));
    } else {
      firebaseAuth.a(credential).addOnCompleteListener(new MultiCallback(source, 0));
    }

    DispatchTask dispatchTask = new DispatchTask(2, googleSignInAccount, anonymousId);
    Executor executor = Task2.BACKGROUND_EXECUTOR;
    return source.task.continueWith(dispatchTask, executor, null);
  }
}
