/*
 * Drives profile setup after login: entering a name, adding a picture and choosing where the user
 * goes next. onNameEntered and onPictureAdded both record the picture step in analytics and then
 * run saveProfileName. That method chains an upload-URL request, a step that shares one capture
 * object with a later continuation, and a final dispatching continuation. BackupCheckCallback then
 * updates the view and, for the picture path only, calls finishProfileSetup, which picks one of
 * three routes from isPictureUploaded and instantPremium. All view changes go through runOnView
 * with small action objects whose integer kind selects the behaviour.
 */
package app.login;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.source.remote.UserRemoteApi;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.async.ResultContinuation;
import app.async.TaskContinuation;
import app.auth.AuthProvider;
import app.auth.UserAuthManager;
import app.backup.ActionDispatcher;
import app.backup.BackupRepository;
import createpost.PostActionHandler;
import app.dailycheck2.DailyCheckHost;
import app.factories2.DispatchCallable;
import app.lottie.CompositeTask;
import app.payweb.linking.LinkUserToPurchaseRequestIdUseCase;
import app.profile.ProfileFileProvider;
import app.profile.ProfilePictureStore;
import app.ritual3.ContinuationDispatcher;
import app.storage.UserStorage;

import actions.ActionRouter;

import app.task.SetOnceCapture;
import app.task.Task2;

public final class LoginPresenter extends LoginPresenterBase {

  /**
   * Read by finishProfileSetup to choose the loading-only route; no method of this class assigns
   * it.
   */
  public boolean isPictureUploaded;
  /**
   * Set by uploadPicture from the stored user mail before sign-in starts.
   */
  public boolean isPictureSkipped;
  public final UserRemoteApi profileApi;
  public final UserStorage userStorage;
  public final DailyCheckHost dailyCheckHost;
  public final BackupRepository backupRepository;
  public final UserAuthManager userAuthManager;
  public final AnalyticsTracker analytics;
  public final ProfilePictureStore profilePictureStore;
  public final ProfileFileProvider fileProvider;
  public final LinkUserToPurchaseRequestIdUseCase pictureCache;

  public LoginPresenter(UserRemoteApi profileApi,
                 UserStorage userStorage,
                 DailyCheckHost dailyCheckHost,
                 BackupRepository backupRepository,
                 UserAuthManager userAuthManager,
                 AnalyticsTracker analytics,
                 ProfilePictureStore profilePictureStore,
                 ProfileFileProvider fileProvider,
                 LinkUserToPurchaseRequestIdUseCase pictureCache) {
    this.profileApi = profileApi;
    this.userStorage = userStorage;
    this.dailyCheckHost = dailyCheckHost;
    this.backupRepository = backupRepository;
    this.userAuthManager = userAuthManager;
    this.analytics = analytics;
    this.profilePictureStore = profilePictureStore;
    this.fileProvider = fileProvider;
    this.pictureCache = pictureCache;
  }

  /**
   * Called when the user has entered his name and clicked on the next/continue button.
   */
  @Override
  public final void onNameEntered(String profileName) {
    // Passing true records the value "Skipped", so the name-only path is always counted as a
    // skipped picture.
    trackPictureStep(true);
    // Kind 1 only updates the view. Unlike onPictureAdded, this path never continues to
    // finishProfileSetup.
    saveProfileName(profileName).continueWith(new BackupCheckCallback(this, 1), Task2.UI_THREAD_EXECUTOR);
  }

  /**
   * Called when the user has set a profile picture and a profile name and clicked on the next/continue button.
   */
  @Override
  public final void onPictureAdded(String profileName, boolean upload) {
    // The flag is forwarded as trackPictureStep's skipped argument, so upload true records
    // "Skipped" and upload false records "Completed".
    trackPictureStep(upload);
    // Kind 0, like kind 1, shows the retry state if the save faulted and ends loading otherwise;
    // then it finishes the profile setup.
    saveProfileName(profileName).continueWith(new BackupCheckCallback(this, 0), Task2.UI_THREAD_EXECUTOR);
  }

  @Override
  public final void onProfileSetupShown() {
    analytics.trackIdEvent("Profile Setup Shown");
    // The name error, built from the stored mail (ViewActionDispatcher kind 0), is shown only when
    // b2_2.t0 accepts that mail.
    if (b2_2.t0(userStorage.getUserMail())) {
      runOnView(new ViewActionDispatcher(this, 0));
    }
  }

  @Override
  public final void saveName(String name, boolean instantName) {
    userStorage.setFullName(name);
    // The full name is always replaced. The display name, read with an empty-string default, is
    // overwritten only when b2_2.t0 rejects its current value.
    String previousDisplayName = userStorage.getDisplayNameOr("");
    if (!b2_2.t0(previousDisplayName)) {
      userStorage.setDisplayName(name);
    }
    // An instant name does not send the "Fill Name Create Profile" analytics event.
    if (!instantName) {
      analytics.trackIdEvent("Fill Name Create Profile");
    }
  }

  @Override
  public final void uploadPicture(AuthProvider authProvider, boolean fromLogin) {

    // The same capture goes to the success continuation and to PostActionHandler, so both see
    // one shared holder.
    SetOnceCapture onceCapture = new SetOnceCapture();

    // Read before the sign-in call, so the value uses the mail stored at that moment.
    isPictureSkipped = b2_2.v0(userStorage.getUserMail());

    // A successful sign-in continues through TaskContinuation 24, whose result reaches
    // PostActionHandler 3 together with fromLogin. Any error in the chain reaches
    // LoginErrorConsumer 1, which forces a sign-out.
    userAuthManager.signInWithAuthProvider(authProvider)
        .onSuccessTask(new TaskContinuation(24, this, onceCapture))
        .subscribe(new PostActionHandler(this, onceCapture, fromLogin, 3),
            new LoginErrorConsumer(this, 1));
  }

  @Override
  public final void finishProfileSetup(boolean instantOrganization, boolean instantPremium) {
    // Route example: BackupCheckCallback kind 0 calls this with (false, false), so with no
    // uploaded picture the device-backup lookup runs. The backups are mapped by ActionDispatcher
    // 0, routed by ActionRouter 4 and, on failure, sent to LoginErrorConsumer 0.
    if (isPictureUploaded) {
      Task2.call(new LoadingCallable(this, instantOrganization));
    } else if (!instantPremium) {
      backupRepository.remoteSource.getDeviceBackups().map(new ActionDispatcher(backupRepository, 0)).subscribe(new ActionRouter(4, this, instantOrganization), new LoginErrorConsumer(this, 0));
    } else {
      // With instantPremium set and no uploaded picture, the backup lookup is skipped and
      // DispatchCallable 24 runs instead.
      Task2.call(new DispatchCallable(this, 24));
    }
  }

  public final void trackPictureStep(boolean skipped) {
    // true yields "Skipped" and false yields "Completed", sent as the Value property of "Add
    // Picture Create Profile".
    String value = skipped ? "Skipped" : "Completed";
    AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Value", value);
    analytics.trackEventWithProperties("Add Picture Create Profile", params);
  }

  public final Task2<Void> saveProfileName(String profileName) {

    // A new capture for each call is shared only by CompositeTask 13 and ResultContinuation 20,
    // which links the two steps of one save without touching other saves.
    SetOnceCapture fileCapture = new SetOnceCapture();
    // The task that ContinuationDispatcher 5 produces is what callers receive, so its fault state
    // is what BackupCheckCallback checks.
    return userAuthManager.getPhotoUploadUrl(profileName, null)
        .onSuccessTask(new CompositeTask(13, this, profileName, fileCapture))
        .continueWith(new ResultContinuation(this, profileName, fileCapture, 20), Task2.DEFAULT_EXECUTOR, null)
        .continueWithTask(new ContinuationDispatcher(this, 5));
  }
}
