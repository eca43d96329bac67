/*
 * Holds the sign-in and profile flow shared by the auth backends. Subclasses supply the
 * provider-specific calls: sign-in, the anonymous provider, listeners, and picture download and
 * upload. The final methods chain those calls into tasks, keeping local user data in the user
 * storage and sending profile and photo data through the remote data source and photo upload API.
 * Anonymous sign-in and the anonymous sign-up retry each keep one shared task under their own
 * lock, so concurrent callers join a running task instead of starting another, and
 * clearSessionCache drops both. A flag keeps forceSignOut from running twice at once.
 */
package app.auth;

import androidx.activity.j_2;
import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsTracker;
import app.analytics.UserTraitsBuilder;
import app.android.ResultHandler;
import app.android.TaskResultFunction;
import app.async.ResultContinuation;
import app.async.TaskContinuation2;
import app.async.TaskContinuation3;
import app.content4.DispatchTask;
import app.binding.BindingContinuation;
import app.callback.CallbackDispatcher;
import app.dispatch.AnonymousAuthProvider;
import app.functional.GarviDexModel;
import app.dailycheck.DeferredTask;
import app.photoupload.PhotoUploadApi;
import app.purchase.SubscriptionTask;
import app.profile.ProfilePictureStore;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Task2;
import app.wiring.CircleStateHolder;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.UserProfile;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.util.Lazy;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

import remoteconfig.RemoteConfig;

public abstract class UserAuthManager {
    private static final String TAG = "UserAuthManager";

    public final UserStorage userSession;
    public final ProfilePictureStore profilePictureStore;

    public final RemoteConfig remoteConfigManager;
    public final PhotoUploadApi userApi;
    public final OperationContext authBridge;
    public final AnalyticsTracker keyValueStore;
    public final Lazy<UserTraitsBuilder> appSettings;
    public final UserRemoteApi userRemoteDataSource;
    public final CircleStateHolder featureFlagProvider;

    /**
     * Set by each retryAnonymousSignUp that goes on to reuse or start a sign-up, and cleared when a
     * sign-up ends (SignOutContinuation 0).
     */
    public final AtomicBoolean anonSignUpRunning = new AtomicBoolean();
    /**
     * Shared anonymous sign-in task, read and replaced only under anonSignInLock; while it is
     * unfinished, every signInAnonymously call reuses it instead of asking the provider again.
     */
    public Task2<AuthProvider.SignInData> anonSignInTask = null;
    public final Object anonSignInLock = new Object();
    /**
     * The running or most recent anonymous sign-up task, read and replaced under anonSignUpLock;
     * retryAnonymousSignUp returns it while it is still unfinished.
     */
    public Task2<Void> anonSignUpTask = null;
    public final Object anonSignUpLock = new Object();
    /**
     * Set while a forced sign-out runs; compareAndSet lets only one caller start it.
     */
    public final AtomicBoolean forceSignOutRunning = new AtomicBoolean();

    public UserAuthManager(UserStorage userSession, UserRemoteApi userRemoteDataSource, PhotoUploadApi userApi, ProfilePictureStore profilePictureStore, RemoteConfig remoteConfigManager, OperationContext authBridge, AnalyticsTracker keyValueStore, Lazy<UserTraitsBuilder> appSettings, CircleStateHolder featureFlagProvider) {
        this.userSession = userSession;
        this.userRemoteDataSource = userRemoteDataSource;
        this.userApi = userApi;
        this.profilePictureStore = profilePictureStore;
        this.remoteConfigManager = remoteConfigManager;
        this.authBridge = authBridge;
        this.keyValueStore = keyValueStore;
        this.appSettings = appSettings;
        this.featureFlagProvider = featureFlagProvider;
    }

    public abstract Task2<GarviDexModel> signIn();

    public abstract AnonymousAuthProvider getAnonymousAuthProvider();

    public abstract boolean isAnonymous();

    public abstract Task2<AuthProvider.SignInError> getAuthProviderResult(String id);

    public abstract boolean isLoggedIn();

    public abstract void addAuthListener(AuthListener authListener);

    public abstract void clearCaches();

    public abstract void downloadProfilePictureFile(String photoUrl) throws ApiException;

    public abstract String getDeviceId();

    public abstract String getEmail();

    public abstract void removeAuthListener(AuthListener authListener);

    public abstract Task2<Void> uploadProfilePicture(String path);

    public abstract Task2<String> fetchUploadUrl(boolean force);

    /** Reloads the signed-in user from the auth server; fails when no user is signed in. */
    public abstract Task2<Void> reloadUser();

    public abstract static class AuthCallbacks {
        public final CallbackDispatcher signInCallback = new CallbackDispatcher(this, 8);
        public final ProfileListener signOutCallback = new ProfileListener(this);
        public final ProfileFieldListener refreshCallback = new ProfileFieldListener(this);
    }

    /**
     * Receives auth events as an AuthProvider.AuthId; registered through addAuthListener and
     * dropped through removeAuthListener.
     */
    public interface AuthListener {
        void onAuthEvent(AuthProvider.AuthId authId);
    }

    /**
     * Forgets both cached anonymous tasks so the next sign-in or sign-up starts a new one. When
     * logged in it then fetches the profile with force false; when not logged in it returns a
     * cancelled task, not a failed one.
     */
    public final Task2<GarviDexModel> clearSessionCache() {
        // Each field is cleared under the same lock that the sign-in and sign-up paths use to read
        // and replace it.
        synchronized (this.anonSignInLock) {
            this.anonSignInTask = null;
        }
        synchronized (this.anonSignUpLock) {
            this.anonSignUpTask = null;
        }
        if (isLoggedIn()) {
            return fetchProfile(false);
        }
        return Task2.cancelled();
    }

    public final Task2<Void> retryAnonymousSignUp(String userId) {
        // A missing key reads as false, so a device that never recorded an anonymous sign-up in
        // progress skips the whole step and gets an already-completed null task.
        if (!this.userSession.store.getBoolean("anonSignUpInProgress", false)) {
            return Task2.forResult(null);
        }
        // The flag is set before the lock is taken, even when the call then only hands back a
        // running task.
        this.anonSignUpRunning.set(true);
        synchronized (this.anonSignUpLock) {
            // Reuse a sign-up that is still running, otherwise start a new one
            Task2<Void> currentTask = this.anonSignUpTask;
            if (currentTask != null && !currentTask.isCompleted()) {
                return this.anonSignUpTask;
            }
            Task2<Void> retryTask;
            synchronized (this.anonSignUpLock) {
                // userId may be null, as signInAnonymously passes; createOrUpdateUserProfile then
                // uses the id-less upload URL request and the id-less profile update.
                retryTask = this.anonSignUpTask = createOrUpdateUserProfile(userId).continueWith(new SignOutContinuation(this, 0));
            }
            return retryTask;
        }
    }

    /**
     * Runs four stages: fetch the remote profile when a session exists, then the
     * BindingContinuation 10 stage for the provider, then SubscriptionTask 2 only on success, then
     * DispatchTask 10 on the default executor, which yields the Boolean result.
     */
    public final Task2<Boolean> signInWithAuthProvider(AuthProvider authProvider) {
        Ln.i(TAG, "signInWithAuthProvider() called, type: %s", authProvider.getType());
        // capture2 is passed to the binding and subscription stages, capture to the subscription
        // and final stages.
        Capture capture = new Capture<>();
        Capture capture2 = new Capture<>();
        // With neither a login nor an anonymous session, the remote profile fetch is skipped and
        // the chain starts from a null result. The captures carry values between the later stages.
        // The signed-in user is stored only after a sign-in that succeeded; a failed one reaches
        // the last stage with its error.
        return (!isLoggedIn() && !isAnonymous() ? Task2.forResult(null) : this.userRemoteDataSource.getUserProfile().onSuccessTask(new TaskContinuation3(this, 13)).doOnError(new ProfileFetchHandler(this))).continueWithTask(new BindingContinuation(10, capture2, authProvider)).onSuccessTask(new SubscriptionTask(2, this, capture2, capture), Task2.DEFAULT_EXECUTOR).continueWith(new DispatchTask(10, this, capture), Task2.DEFAULT_EXECUTOR);
    }

    /**
     * With an existing anonymous or logged-in session no provider sign-in happens; the call only
     * retries a pending anonymous sign-up. Otherwise one shared provider sign-in is joined or
     * started and its result runs through SignInContinuation 0, CallbackDispatcher 7 and
     * ProfileFetchHandler.
     */
    public final Task2<Void> signInAnonymously() {
        Ln.d(TAG, "signInWithAnonymousAuthProvider()");
        if (isAnonymous() || isLoggedIn()) {
            return retryAnonymousSignUp(null);
        }
        Task2 signInTask;
        synchronized (this.anonSignInLock) {
            Task2<AuthProvider.SignInData> currentTask = this.anonSignInTask;
            if (currentTask == null || currentTask.isCompleted()) {
                Ln.d(TAG, "Performing anonymous Sign In");
                // A completed task, failed or successful, is replaced, so calling again after a
                // failed sign-in starts a new attempt.
                this.anonSignInTask = getAnonymousAuthProvider().signIn();
            }
            // Read inside the lock so the caller chains onto the task just stored or reused, not
            // one a later caller puts in.
            signInTask = this.anonSignInTask;
        }
        // SignInContinuation is attached with onSuccess, while the two later stages use
        // continueWithTask and are attached whatever the sign-in outcome.
        return signInTask.onSuccess(new SignInContinuation(this, 0)).continueWithTask(new CallbackDispatcher(this, 7)).continueWithTask(new ProfileFetchHandler(this));
    }

    /**
     * Copies a server profile into user storage. The id is always stored, the source and private
     * flag only when present, and the first-run date by the rule below. Full name, display name
     * and bio are filled only under the b2_2 checks on the local and server values. The photo is
     * then downloaded from the profile's URL, or from fallbackPhotoUrl when hasPhotoUrl is false.
     */
    public final void syncProfileToSession(String fallbackPhotoUrl, UserProfile userProfile) {
        this.userSession.setUserId(userProfile.getId());
        // A differing source re-activates remote config before the new source is stored. When
        // b2_2.v0 holds for both the old and the new value, they do not count as a change even if
        // unequal.
        boolean sourceChanged = !this.userSession.getUserSource().equals(userProfile.getSource())
                && (!b2_2.v0(this.userSession.getUserSource()) || !b2_2.v0(userProfile.getSource()));
        if (sourceChanged) {
            Ln.d(TAG, "Force fetching RC due to update of user's source property: " + userProfile.getSource());
            this.remoteConfigManager.activate();
        }
        // A null source leaves the stored one in place instead of clearing it.
        if (userProfile.getSource() != null) {
            this.userSession.store.putString("user_source", userProfile.getSource());
        }
        // A createdAt of 0 is treated as unset. An earlier server date moves the first-run date
        // back, never forward; a fresh install signing in before its onboarding ends (which sets
        // the date) has none yet and takes the server's.
        if (userProfile.getCreatedAt().longValue() != 0 && (this.userSession.getFirstRunDate() == null
                || userProfile.getCreatedAt() < this.userSession.getFirstRunDate().getMillis())) {
            // For example, with a stored first run of 5000 ms and a server value of 3000, 3000 is
            // stored; a server value of 8000 fails the test and 5000 stays.
            this.userSession.setDateTime("firstrun_date", new DateTime(userProfile.getCreatedAt().longValue()));
        }
        if (b2_2.v0(this.userSession.getFullName()) && userProfile.hasFullName()) {
            this.userSession.setFullName(userProfile.getFullName());
            // The display name, read with an empty-string default, is set only when it also passes
            // b2_2.v0, so an existing one is kept.
            if (b2_2.v0(this.userSession.getDisplayNameOr(""))) {
                this.userSession.setDisplayName(userProfile.getFullName());
            }
        }
        // Runs synchronously here; an ApiException from the download is logged inside
        // downloadProfilePicture and does not stop the bio and privacy updates below.
        downloadProfilePicture(userProfile.hasPhotoUrl() ? userProfile.getPhotoUrl() : fallbackPhotoUrl);
        if (b2_2.v0(this.userSession.store.getString("bio", "")) && b2_2.t0(userProfile.getBio())) {
            this.userSession.store.putString("bio", userProfile.getBio());
        }
        // A null flag leaves the stored privacy setting unchanged.
        if (userProfile.getIsPrivate() != null) {
            this.userSession.store.putBoolean("isPrivate", userProfile.getIsPrivate());
        }
    }

    /**
     * Skips the download when b2_2.t0 rejects the URL. An ApiException from the subclass download
     * is logged and swallowed, so callers do not receive it.
     */
    public final void downloadProfilePicture(String photoUrl) {
        if (b2_2.t0(photoUrl)) {
            try {
                downloadProfilePictureFile(photoUrl);
            } catch (ApiException e) {
                Ln.w(TAG, e, "Failed to download profile picture");
            }
        }
    }

    /**
     * Only a caller that finds the flag clear starts the sign-out; an overlapping call logs a
     * warning and gets a cancelled task. The sign-out runs DeferredTask 3 through Task2.call, then
     * j_2 28 once that is done, and makeVoid drops the result.
     */
    public final Task2<GarviDexModel> forceSignOut() {
        if (this.forceSignOutRunning.compareAndSet(false, true)) {
            Ln.e("ForceSignOut", "Performing Force Sign Out");
            return Task2.call(new DeferredTask(this, 3)).continueWhenDone(new j_2(this, 28)).makeVoid();
        }
        Ln.w(TAG, "Skipping Force Sign Out, as it is already in progress");
        return Task2.cancelled();
    }

    /**
     * True when a picture is stored and b2_2.t0 accepts the stored full name; isSignInRequired
     * builds on it.
     */
    public final boolean hasPendingPhotoUpload() {
        return this.profilePictureStore.hasPicture() && b2_2.t0(this.userSession.getFullName());
    }

    /** The profile has its full name but no picture yet: the picture step comes next. */
    public final boolean needsProfilePicture() {
        return b2_2.t0(this.userSession.getFullName()) && !this.profilePictureStore.hasPicture();
    }

    /**
     * Logged in with a full name but no stored picture still gives true, since
     * hasPendingPhotoUpload is false; only a login with both a picture and an accepted name gives
     * false.
     */
    public final boolean isSignInRequired() {
        return !isLoggedIn() || !hasPendingPhotoUpload();
    }

    /**
     * Starts BackgroundCallable 0 through Task2.call and runs TaskContinuation2 9 only on success.
     * SessionContinuation 0 then runs on the default executor whatever the outcome, and force is
     * passed to both the first and the last stage.
     */
    public final Task2<GarviDexModel> fetchProfile(boolean force) {
        return Task2.call(new BackgroundCallable(0, this, force)).onSuccessTask(new TaskContinuation2(this, 9)).continueWith(new SessionContinuation(0, this, force), Task2.DEFAULT_EXECUTOR);
    }

    /**
     * When the picture store's lookup for ProfilePicture.jpg returns no value, hasPlaceholderPhoto
     * keeps whatever the params already held; the photo URL is set in either case.
     */
    public final void applyProfilePictureUrl(UserProfile.UserProfileParams userProfileParams, String photoUrl) {
        userProfileParams.photoUrl = photoUrl;
        String picturePath = this.profilePictureStore.fileStore.resolvePathIn("", "ProfilePicture.jpg");
        Optional<Boolean> optional = this.profilePictureStore.context.lookup(picturePath);
        if (optional.isPresent()) {
            userProfileParams.hasPlaceholderPhoto = optional.get();
        }
    }

    /**
     * With a user id it requests that user's upload URL and continues with BindingContinuation 9.
     * Without one it uses the id-less request and DispatchTask 9. Both pass picturePath on and map
     * the successful result to the returned String.
     */
    public final Task2<String> getPhotoUploadUrl(String picturePath, String userId) {
        return userId != null ? this.userApi.getUserPhotoUploadUrl(userId).continueWithTask(new BindingContinuation(9, this, picturePath)).onSuccess(new ResultHandler(4)) : this.userApi.getUserPhotoUploadUrl().continueWithTask(new DispatchTask(9, this, picturePath)).onSuccess(new TaskResultFunction(2));
    }

    /**
     * Builds profile params from local storage: id, auth uid, first-run date as createdAt when
     * set, the full name when b2_2.t0 accepts it, and the mail only for a non-anonymous user. With
     * a stored picture, it first gets an upload URL and leaves the save to ResultContinuation 6;
     * otherwise it saves at once.
     */
    public final Task2<Void> createOrUpdateUserProfile(String userId) {
        Ln.d(TAG, "createOrUpdateUserProfile() called, userId: %s", this.userSession.getUserId());
        UserProfile.UserProfileParams userProfileParams = new UserProfile.UserProfileParams();
        userProfileParams.id = this.userSession.getUserId();
        DateTime firstRunDate = this.userSession.getFirstRunDate();
        if (firstRunDate != null) {
            userProfileParams.createdAt = firstRunDate.getMillis();
        }
        userProfileParams.authUid = this.userSession.store.getString("auth_Uid", "");
        String fullName = this.userSession.getFullName();
        if (b2_2.t0(fullName)) {
            userProfileParams.fullName = fullName;
        }
        if (!isAnonymous()) {
            userProfileParams.email = this.userSession.getUserMail();
        }
        if (this.profilePictureStore.hasPicture()) {
            return getPhotoUploadUrl(this.profilePictureStore.getPicturePath(), userId).onSuccessTask(new ResultContinuation(6, this, userProfileParams, userId));
        }
        return updateProfileOnBackend(userId, new UserProfile(userProfileParams));
    }

    /**
     * A non-null userId saves the profile under that id; a null one sends it through
     * updateUserProfile, which takes no id.
     */
    public final Task2 updateProfileOnBackend(String userId, UserProfile userProfile) {
        Ln.d(TAG, "Updating profile on backend: %s", userProfile);
        return userId != null ? this.userRemoteDataSource.saveUserProfile(userId, userProfile) : this.userRemoteDataSource.updateUserProfile(userProfile);
    }
}
