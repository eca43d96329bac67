/*
 * Implements UserAuthManager on the default FirebaseAuth: the getters read the AuthUser in its f
 * field, and the asynchronous calls turn a Play services Task into a Task2, either through a
 * TaskCompletionSource2 settled by a listener or through AndroidUtils.toFuture. Auth-state
 * listeners are added to FirebaseAuth's d collection, and an a_2 runnable built from the same
 * listener is passed to u.execute; the constructor does this for its LogoutOnSignOutListener, and
 * addAuthListener does it for each caller. Caller listeners are kept in listeners, paired with
 * their Firebase wrapper, so removeAuthListener can find and unregister the right one.
 */
package app.dispatch;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.RetryPolicies;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.data.source.remote.auth.UserNotLoggedInException;
import co.sylavik.shared.util.Lazy;

import com.google.android.gms.internal.firebase_auth_api.zzabe;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import app.analytics.AnalyticsTracker;
import app.analytics.UserTraitsBuilder;
import app.auth.AuthProvider;
import app.auth.OperationContext;
import app.auth.UserAuthManager;
import app.functional.GarviDexModel;
import app.photoupload.PhotoUploadApi;
import app.profile.ProfilePictureStore;
import app.storage.UserStorage;
import app.task.Task2;
import app.task.TaskCompletionSource2;
import app.util.AndroidUtils;
import app.wiring.CircleStateHolder;
import authcore.ActionSettings;
import authcore.AuthUser;
import authcore.EmailActionRequest;
import completion.TaskForwarder;
import download.DownloadApi;
import lambdas.ValueMapper;
import remoteconfig.RemoteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseUserAuthManager extends UserAuthManager {
  /**
   * Raw list of the pairs built in addAuthListener; removeAuthListener reads them back as
   * ListenerPair and matches them on the caller's AuthListener.
   */
  public final ArrayList listeners = new ArrayList<>();
  public final DownloadApi profilePictureUploader;
  public final FirebaseAuth firebaseAuth;

  public FirebaseUserAuthManager(UserStorage userStorage, UserRemoteApi remoteApi, DownloadApi profilePictureUploader, PhotoUploadApi uploadApi, ProfilePictureStore profilePictureStore, RemoteConfig remoteConfig, OperationContext operationContext, AnalyticsTracker analyticsTracker, Lazy<UserTraitsBuilder> lazy, CircleStateHolder circleStateHolder) {
    super(userStorage, remoteApi, uploadApi, profilePictureStore, remoteConfig, operationContext, analyticsTracker, lazy, circleStateHolder);
    this.profilePictureUploader = profilePictureUploader;
    this.firebaseAuth = FirebaseAuth.getInstance();
    // Signs out locally when FirebaseAuth reports no user while a uid is still stored.
    LogoutOnSignOutListener firebaseListener = new LogoutOnSignOutListener(this);
    firebaseAuth.d.add(firebaseListener);
    firebaseAuth.u.execute(new com.google.firebase.auth.a_2(firebaseAuth, firebaseListener));
  }

  @Override
  public final Task2<GarviDexModel> signIn() {
    // Starts no sign-in here and returns Task2.empty(); anonymous sign-in goes through the
    // provider from getAnonymousAuthProvider.
    return Task2.empty();
  }

  @Override
  public final void downloadProfilePictureFile(String uri) throws ApiException {
    // The picture is requested as ProfilePicture.jpg with an empty folder name, and listeners are
    // notified only after download returns; an ApiException from download propagates and skips the
    // notification.
    if (!b2_2.v0(uri)) {
      ProfilePictureStore profilePictureStore = this.profilePictureStore;
      File file = profilePictureStore.fileStore.getFileIn("", "ProfilePicture.jpg");
      profilePictureUploader.download(file, uri);
      profilePictureStore.notifyListeners();
    }
  }

  @Override
  public final Task2<AuthProvider.SignInError> getAuthProviderResult(String email) {
    TaskCompletionSource2 source = new TaskCompletionSource2();
    FirebaseAuth firebaseAuth = this.firebaseAuth;
    com.google.android.gms.common.internal.p_2.f(email);
    // SignInMethodsListener settles source with a SignInError, possibly null, or with the lookup's
    // exception, so the returned task ends when the lookup does.
    firebaseAuth.e.zzf(firebaseAuth.a, email, firebaseAuth.j).addOnCompleteListener(new SignInMethodsListener(source, email));
    return source.task;
  }

  @Override
  public final AnonymousAuthProvider getAnonymousAuthProvider() {
    return new AnonymousAuthProvider(this);
  }

  @Override
  public final Task2<String> fetchUploadUrl(boolean forceRefresh) {
    Task2 result = null;

    AuthUser firebaseUser = this.firebaseAuth.f;
    // With no AuthUser the result fails at once with UserNotLoggedInException and no request is
    // made.
    if (firebaseUser != null) {
      FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(firebaseUser.getApp());
      // The request goes to the FirebaseAuth of the user's own app with forceRefresh,
      // RetryPolicies.withRetry wraps it, and ValueMapper(6) maps the result.
      result = RetryPolicies.withRetry(AndroidUtils.toFuture(firebaseAuth.e(firebaseUser, forceRefresh))).continueWith(new ValueMapper(6));
    } else {
      result = Task2.forError(new UserNotLoggedInException());
    }

    return result;
  }

  @Override
  public final Task2<Void> reloadUser() {
    AuthUser firebaseUser = this.firebaseAuth.f;
    // As with the token, no user fails at once with UserNotLoggedInException.
    if (firebaseUser == null) {
      return Task2.forError(new UserNotLoggedInException());
    }
    // Uses the FirebaseAuth of the user's own app, not the default instance held in firebaseAuth.
    return AndroidUtils.toFuture(FirebaseAuth.getInstance(firebaseUser.getApp()).reload(firebaseUser));
  }

  @Override
  public final String getDeviceId() {
    AuthUser firebaseUser = this.firebaseAuth.f;
    // An empty string, not null, stands for no AuthUser here, whereas getEmail returns null in
    // that case.
    String uid = firebaseUser != null ? firebaseUser.getUid() : "";
    return uid;
  }

  @Override
  public final String getEmail() {
    AuthUser firebaseUser = this.firebaseAuth.f;
    return firebaseUser != null ? firebaseUser.getEmail() : null;
  }

  @Override
  public final boolean isAnonymous() {
    AuthUser firebaseUser = this.firebaseAuth.f;
    boolean anonymous = firebaseUser != null && firebaseUser.isAnonymous();
    return anonymous;
  }

  @Override
  public final boolean isLoggedIn() {
    AuthUser firebaseUser = this.firebaseAuth.f;
    boolean loggedIn = firebaseUser != null && !firebaseUser.isAnonymous();
    return loggedIn;
  }

  @Override
  public final void addAuthListener(UserAuthManager.AuthListener listener) {
    if (listener != null) {

      // The forwarder turns Firebase callbacks into AuthId events; the pair keeps the caller's
      // listener so that removal can match it by equals.
      SignedInStateForwarder forwarder = new SignedInStateForwarder(listener);
      AutoValueListenerPair pair = new AutoValueListenerPair(forwarder, listener);
      this.listeners.add(pair);

      FirebaseAuth firebaseAuth = this.firebaseAuth;
      FirebaseAuth.a_2 firebaseListener = pair.firebaseListener;
      firebaseAuth.d.add(firebaseListener);
      firebaseAuth.u.execute(new com.google.firebase.auth.a_2(firebaseAuth, firebaseListener));

    } else {
      throw new NullPointerException("Null signedInStateListener");
    }
  }

  @Override
  public final Task2<Void> uploadProfilePicture(String email) {
    // Sends no picture data: it sets h, builds ActionSettings with requestType 1 for the email,
    // executes an EmailActionRequest, and attaches TaskForwarder(source, 0) as the completion
    // listener of the returned task.
    TaskCompletionSource2 source = new TaskCompletionSource2();
    FirebaseAuth firebaseAuth = this.firebaseAuth;

    // h is written under g's monitor but read below without it, and it is copied into
    // request.token only when non-null.
    synchronized (firebaseAuth.g) {
      String genId = zzabe.zza();
      firebaseAuth.h = genId;
    }

    com.google.android.gms.common.internal.p_2.f(email);
    com.google.android.gms.common.internal.p_2.f(email);
    ActionSettings request = new ActionSettings(new ActionSettings.Builder());
    String recaptchaToken = firebaseAuth.h;
    if (recaptchaToken != null) {
      request.token = recaptchaToken;
    }

    request.requestType = 1;
    EmailActionRequest executor = new EmailActionRequest(firebaseAuth, email, request);
    Task task = executor.execute(firebaseAuth, firebaseAuth.j, firebaseAuth.l);
    task.addOnCompleteListener(new TaskForwarder(source, 0));
    return source.task;
  }

  @Override
  public final void clearCaches() {
    this.firebaseAuth.b();
  }

  @Override
  public final void removeAuthListener(UserAuthManager.AuthListener listener) {

    List listeners = this.listeners;
    int index = 0;
    // Linear scan by index: a match is removed and the loop stops, while running off the end logs
    // an error instead. This happens with an empty list, or with a null listener, since
    // equals(null) is false.
    while (true) {
      if (index < listeners.size()) {

        ListenerPair listenerPair = (ListenerPair) listeners.get(index);
        boolean removed = listenerPair.getSignedInListener().equals(listener);
        if (!removed) {
          ++index;
          continue;
        }
        listeners.remove(index);
        FirebaseAuth.a_2 firebaseListener = listenerPair.getFirebaseListener();
        this.firebaseAuth.d.remove(firebaseListener);
        break;

      }

      // We tried our best to remove. If we can't, we can't.
      Ln.e("UserAuthManager", "Could not find proper Listener.");
      break;
    }
  }

  /**
   * Gives removeAuthListener both halves of one registration: the caller's listener to match and
   * the Firebase listener to unregister.
   */
  public abstract static class ListenerPair {
    public abstract UserAuthManager.AuthListener getSignedInListener();

    public abstract FirebaseAuth.a_2 getFirebaseListener();
  }
}
