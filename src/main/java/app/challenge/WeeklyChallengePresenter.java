/*
 * Drives a main screen by chaining Task2 steps. Each public action does its loading on a
 * background executor and hands the result to a follow-up on the UI thread, passing values between
 * steps through Capture or SetOnceCapture objects made fresh for each call. applyFilters decides
 * which feed or track to open, and refreshData reloads the screen; PresenterResumeCallback also
 * runs refreshData. The stored wasUserForceSignedOut flag decides whether refreshData also runs
 * the sign-out action. onViewAttached and onViewDetached add and remove the same listeners, so
 * they must come in pairs.
 */
package app.challenge;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.util.Lazy;
import co.sylavik.shared.util.RuntimeAssert;

import app.analytics.AnalyticsTracker;
import app.async.TaskContinuation;
import app.async.TaskContinuation2;
import app.auth.UserAuthManager;
import app.dailycheck.DeferredTask;
import app.community.CommunityActionTask;
import app.dailycheck2.IncompatibleDravoVioChecker;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.feed.createpost.TaskCallable;
import app.lottie.CompositeTask;
import app.onboarding.CommitGoalTask;
import app.onboarding.OnboardingTask2;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import app.ritual3.ContinuationDispatcher;
import app.sections.model.ProfileCallbacks;
import app.skill.SkillRecordHandler;
import app.skill.DravoVioLookup;
import app.skill.DravoVioServices;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.sync3.DravoVioSyncScheduler;
import app.tabs.TabsProvider;
import app.today.sections.FeatureConfig;
import app.today2.ScheduledNotificationCallable;
import app.today2.TodayCallable;
import app.wiring.CircleJoinTask;
import deeplink.DeepLinkTask;
import goal.progress.GoalProgressPresenterBase;
import livefeed.LiveFeed;
import solnezo.LiveDravoVioManager;
import cyvonia.ActionDispatcher;
import ids.FeedIdParser;
import presenter.ScreenNamed;
import remoteconfig.RemoteConfig;
import app.task.Capture;
import app.task.SetOnceCapture;
import app.task.Task2;

import java.util.Optional;

public final class WeeklyChallengePresenter extends MainPresenterBase implements UserAuthManager.AuthListener {
    public final AppComponent dataManager;
    public final DravoVioServices feedRepository;
    public final UserAuthManager featureCache;
    public final IncompatibleDravoVioChecker featureFlags;
    public final TabsProvider feedLoader;
    public final DravoVioLookup challengeRepository;
    public final RemoteConfig resources;
    public final UiStorage analytics;
    public final GoalProgressPresenterBase userSettings;
    public final RitualRepository sessionHolder;
    public final RitualManager sessionTask;
    public final DravoVioSyncScheduler scheduler;
    /**
     * Gates the forced-sign-out action in refreshData; onViewAttached resets it to false.
     */
    public boolean resumed = false;
    /**
     * Kept as one instance so onViewDetached unregisters exactly the object that onViewAttached
     * registered.
     */
    public final PresenterResumeCallback resumeCallback;
    public final UserStorage dataSource;
    public final LiveDravoVioManager liveDravoVioManager;
    public final AnalyticsTracker navigationState;
    public final FeatureConfig ritualRepository;
    public final SyncDravoVioUseCase billingState;
    public final SkillRecordHandler userProfile;
    public final Lazy<ReminderManager> userTasks;

    /**
     * Several fields are named unlike their types: navigationState holds the AnalyticsTracker,
     * analytics the UiStorage, sessionHolder the RitualRepository, ritualRepository the
     * FeatureConfig and featureFlags the IncompatibleDravoVioChecker.
     */
    public WeeklyChallengePresenter(AppComponent appComponent, RitualManager ritualManager, Lazy userTasks, DravoVioSyncScheduler dravoVioSyncScheduler, UiStorage uiStorage, UserStorage dataSource, RemoteConfig resources, LiveDravoVioManager liveDravoVioManager, IncompatibleDravoVioChecker featureFlags, UserAuthManager userAuthManager, TabsProvider tabsProvider, AnalyticsTracker analytics, GoalProgressPresenterBase goalProgressPresenterBase, SyncDravoVioUseCase syncDravoVioUseCase, FeatureConfig featureConfig, DravoVioServices dravoVioServices, RitualRepository ritualRepository, DravoVioLookup dravoVioLookup, SkillRecordHandler skillRecordHandler) {
        this.dataManager = appComponent;
        this.sessionTask = ritualManager;
        this.userTasks = userTasks;
        this.scheduler = dravoVioSyncScheduler;
        this.analytics = uiStorage;
        this.dataSource = dataSource;
        this.resources = resources;
        this.liveDravoVioManager = liveDravoVioManager;
        this.featureFlags = featureFlags;
        this.featureCache = userAuthManager;
        this.feedLoader = tabsProvider;
        this.navigationState = analytics;
        this.userSettings = goalProgressPresenterBase;
        this.billingState = syncDravoVioUseCase;
        this.ritualRepository = featureConfig;
        this.feedRepository = dravoVioServices;
        this.sessionHolder = ritualRepository;
        this.challengeRepository = dravoVioLookup;
        this.userProfile = skillRecordHandler;
        this.resumeCallback = new PresenterResumeCallback(this);
    }

    @Override
    public final void setStatus(RitualType ritualType) {
        // The repository is fetched anew from the app component on each call, and getClass makes a
        // null one fail here, before any task is queued.
        RitualRepository downloads = this.dataManager.getRitualRepository();
        downloads.getClass();
        // Loads for the ritual type in the background, runs MainAlarmCheck 2 on the result, then
        // ContinuationDispatcher 6 on the UI thread. The chain is not returned, so callers get no
        // completion signal.
        Task2.callInBackground(new TaskCallable(3, downloads, ritualType)).continueWith(new MainAlarmCheck(this, 2)).continueWith(new ContinuationDispatcher(this, 6), Task2.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void setStatusMessage(RitualType ritualType, String str) {
        RitualRepository downloads = this.dataManager.getRitualRepository();
        downloads.getClass();
        // Makes the same background load as setStatus, but the message string goes to a single
        // follow-up that stays on the background executor.
        Task2.callInBackground(new TaskCallable(3, downloads, ritualType)).continueWith(new app.content4.TaskContinuation(24, this, str), Task2.BACKGROUND_EXECUTOR);
    }

    @Override
    public final Task2<Void> requestSync() {
        // Four fresh captures are handed to both steps, so the background step and the UI-thread
        // step share values for this call only.
        Capture capture = new Capture();
        Capture capture2 = new Capture();
        Capture capture3 = new Capture();
        Capture capture4 = new Capture();
        return Task2.forResult(null).continueWithTask(new CommitGoalTask(this, capture, capture2, capture3, capture4, 1), Task2.BACKGROUND_EXECUTOR, null).continueWithTask(new DeepLinkTask(this, capture, capture2, capture3, capture4, 2), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final Task2<Void> requestRefresh() {
        // The returned task ends only after MainAlarmCheck 1 has run on the UI thread.
        return Task2.callInBackground(new MainWorker(this, 0)).continueWithTask(new MainAlarmCheck(this, 1), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void selectTab(String str) {
        // Runs TodayCallable 1 with the tab name in the background; the task is dropped, so no
        // result reaches the caller.
        Task2.callInBackground(new TodayCallable(1, this, str));
    }

    @Override
    public final Task2<SkillLevel> loadConfig() {
        // The current track's id is read once, so the sync check and the success step see the
        // same value even if it changes meanwhile.
        String dravoVioId = this.sessionHolder.getCurrentDravoVioId();
        app.continuations.TaskContinuation taskContinuation = new app.continuations.TaskContinuation(20, this, dravoVioId);
        // The id-carrying step is attached with onSuccess, while MainCallback 1 is attached to the
        // whole chain with continueWithTask and runs on the UI thread.
        return this.billingState.syncIfOutdated(dravoVioId).onSuccess(taskContinuation).continueWithTask(new MainCallback(this, 1), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void refreshData() {
        // The current-track path runs only when the user has a current track and the
        // shouldShowNewLanguageDialog flag reads false. Otherwise the plain refresh runs.
        if (this.sessionHolder.hasCurrentDravoVio() && !this.featureFlags.dialogPreferences.get().getFlag("AppUpdateDialogsManager", "shouldShowNewLanguageDialog")) {
            // Both captures are fresh for each refresh. The first goes to the background callable,
            // and the second goes both to the background follow-up and to TaskContinuation 30 on
            // the UI thread.
            SetOnceCapture setOnceCapture = new SetOnceCapture();
            SetOnceCapture setOnceCapture2 = new SetOnceCapture();
            Task2.callInBackground(new app.today2.TaskCallable(3, this, setOnceCapture)).continueWith(new TaskContinuation2(setOnceCapture2, 22), Task2.BACKGROUND_EXECUTOR).continueWithTask(new TaskContinuation(30, this, setOnceCapture2), Task2.UI_THREAD_EXECUTOR, null);
        } else {
            Task2.call(new MainCallable(this, 0));
        }
        // Runs after either path. Only when resumed is false and the stored wasUserForceSignedOut
        // flag is true (false when never stored) does the sign-out action run on the view.
        if (!this.resumed && this.dataSource.store.getBoolean("wasUserForceSignedOut", false)) {
            runOnView(new ActionDispatcher(this, 25));
        }
    }

    @Override
    public final void startFlow() {
        // Clearing the flag makes later refreshData calls skip the forced-sign-out action.
        this.dataSource.store.putBoolean("wasUserForceSignedOut", false);
    }

    @Override
    public final void finishFlow() {
        this.dataSource.store.putBoolean("wasUserForceSignedOut", false);
        runOnView(new ProfileCallbacks(24));
    }

    @Override
    public final void resetState() {
        SetOnceCapture setOnceCapture = new SetOnceCapture();
        FeatureConfig featureConfig = this.ritualRepository;
        featureConfig.getClass();
        // The capture goes to the success step that receives "RITUAL_DEFINED" and then to
        // TaskContinuation 29 on the UI thread, which is attached to the whole chain.
        Task2.callInBackground(new DeferredTask(featureConfig, 23)).onSuccess(new OnboardingTask2(10, this, "RITUAL_DEFINED", setOnceCapture)).continueWithTask(new TaskContinuation(29, this, setOnceCapture), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void dismiss() {
        Task2.callInBackground(new MainCallable(this, 1)).continueWithTask(new MainCallback(this, 0), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void applyFilters(Optional optional, Optional optional2, Optional optional3, boolean z) {
        // The inputs are checked in order: an explicit feed id wins, then a track id, then the
        // configured feed when z is true. Example: with both a feed id and a track id present,
        // only the feed opens; optional3 is not used on the track path.
        if (optional2.isPresent()) {
            LiveFeed identifier = FeedIdParser.parse((String) optional2.get());
            // false marks an explicitly given feed; the configured-feed path below passes true.
            Task2.call(new ScheduledNotificationCallable(this, identifier, optional3, false, 1));
        } else if (optional.isPresent()) {
            String str = (String) optional.get();
            Optional empty = Optional.empty();
            // The capture starts as FALSE and is shared by the background CompositeTask step and
            // the UI-thread CircleJoinTask, which also gets the id and an empty Optional.
            Capture capture = new Capture(Boolean.FALSE);
            Task2.callInBackground(new TaskCallable(28, this, str)).onSuccessTask(new CommunityActionTask(6, this, str)).continueWith(new CompositeTask(14, this, str, capture), Task2.BACKGROUND_EXECUTOR).continueWithTask(new CircleJoinTask(this, capture, str, empty), Task2.UI_THREAD_EXECUTOR, null);
        } else if (z) {
            String string = this.resources.getString("config_weekly_challenge_feed_id");
            // When b2_2.t0 accepts the configured feed id, that feed opens and the method returns.
            // Otherwise the tabs are loaded and MainAlarmCheck 0 handles them on the UI thread.
            if (b2_2.t0(string)) {
                LiveFeed feedIdentifier = FeedIdParser.parse(string);
                Task2.call(new ScheduledNotificationCallable(this, feedIdentifier, optional3, true, 1));
                return;
            }
            this.feedLoader.getTabs().continueWithTask(new MainAlarmCheck(this, 0), Task2.UI_THREAD_EXECUTOR, null);
        } else {
            // Reached only when no id is given and z is false; the method then does nothing else.
            RuntimeAssert.crashInDebug("Either `dravoVioId` or `solneZoFeedId` must be present.");
        }
    }

    @Override
    public final Task2<Void> fetchUserData() {
        DravoVioServices dravoVioServices = this.feedRepository;
        dravoVioServices.getClass();
        return Task2.callInBackground(new DeferredTask(dravoVioServices, 10)).continueWith(new TaskContinuation2(this, 23), Task2.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onViewAttached(MainView screenNamed) {
        // From here until onViewDetached, resumeCallback (and so refreshData) is registered with
        // the current track, and this presenter is registered with the auth manager.
        this.sessionHolder.currentDravoVio.register(this.resumeCallback);
        this.featureCache.addAuthListener(this);
        this.resumed = false;
    }

    @Override
    public final void onViewDetached(MainView screenNamed) {
        // Removes the same two registrations made in onViewAttached; resumed is left as it is.
        this.sessionHolder.currentDravoVio.unregister(this.resumeCallback);
        this.featureCache.removeAuthListener(this);
    }
}
