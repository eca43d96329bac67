/*
 * Drives an onboarding flow: loads the onboarding definition through delayed, cancellable fetch
 * tasks, keeps the ordered list of steps with the current one, and hands each step to a task by
 * its type string, on the UI thread or a background executor. Answers from question, measurement,
 * ritual and email screens are written into the user storage, and analytics events are sent at
 * each stage. The task classes built with `this` read and write the public mutable fields below,
 * so those fields are state shared across threads and callbacks. `loadOnboarding` is the entry
 * point. `handleStep` expects `currentStep` and `steps` to be set already. `getState` and
 * `restoreState` carry the mutable fields over a recreation through a map of fixed keys.
 */
package app.onboarding2;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent.EventParams;
import app.analytics.AnalyticsTracker;
import app.analytics.UserTraitsBuilder;
import app.auth.UserAuthManager;
import app.clicks.TaskDispatcher;
import app.rituals.RitualCallbackDispatcher;
import cancellation.CancellationHandle;
import feed.FeedId;
import app.community.CommunityActionTask;
import app.community.TaskCallable;
import app.dailycheck2.OnboardingProvider;
import app.app.continuations.ApiTask;
import app.continuations.TaskContinuation;
import app.counters.EventCounterStorage;
import app.congrat.DeepLinkScriptContentManager;
import app.dailycheck.DeferredTask;
import app.factories2.DispatchCallable;
import app.prefetch2.EventStore;
import app.fetch.FetchListener;
import app.storage2.FileStorage;
import onboarding4.AlnoTraVerifier;
import onboarding4.ChallengeTimer;
import onboarding4.DataInitializer;
import onboarding4.FirstDravoVioSaver;
import onboarding4.OnboardingStateStore;
import onboarding4.OnboardingStepFinder;
import app.android.TaskResultFunction;
import interests.PickInterestManager;
import app.language.LanguageSettings;
import app.language.NetworkStatusWatcher;
import solnezo.LiveDravoVioManager;
import onboarding3.OnboardingServices;
import onboarding3.PurchaseDependencies;
import onboarding3.RemoteConfigDownloader;
import migration.AffectedUsersMigration;
import app.pay.deeplink.PayDeepLink;
import app.prefetch.OnboardingPrefetcher;
import app.random.RandomProviders;
import app.home.ReinforceCallable;
import remoteconfig.RemoteConfig;
import reporting.ContentReporter;
import app.repository.AppComponent;
import subscription.restore.AbstractPurchaseRestoreManager;
import app.results.SyncResult;
import app.ritual4.JourneyRitualFactory;
import app.challenge2.ChallengeStatusChecker;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.storage.BooleanPreference;
import app.storage.Storage;
import app.storage.UiStorage;
import app.storage.UserStorage;
import username.UsernameExtractor;
import store.StoreHolder;
import app.sync.SyncMode;
import app.task.CancellationTokenSource;
import app.task.Capture;
import app.task.Task2;
import text.TextFormatter;
import app.time.Clock;
import app.today2.TodayCallable;
import app.challenge.MainWorker;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.billing.WebPlanRepository;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Onboarding;
import co.sylavik.shared.data.OnboardingActionJump;
import co.sylavik.shared.data.OnboardingQuestion;
import co.sylavik.shared.data.OnboardingQuestionEmail;
import co.sylavik.shared.data.OnboardingQuestionHour;
import co.sylavik.shared.data.OnboardingQuestionIcon;
import co.sylavik.shared.data.OnboardingQuestionName;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepActions;
import co.sylavik.shared.data.OnboardingStepBodyMeasurement;
import co.sylavik.shared.data.OnboardingStepDownload;
import co.sylavik.shared.data.OnboardingStepScript;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.enums.StepState;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.data.source.remote.ContentConfigHolder;
import co.sylavik.shared.data.source.remote.ContentConfigProvider;
import co.sylavik.shared.data.source.remote.RemoteSources;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;
import co.sylavik.shared.manager.liveskilltrack.exception.MissingSolneZoConfigException;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.util.RuntimeAssert;
import co.sylavik.shared.util.ScopedProvider;

import com.google.common.collect.j0_2;
import com.google.common.collect.o2_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public final class OnboardingPresenter extends OnboardingAnalytics {
    private static final String TAG = "OnboardingPresenter";

    /**
     * Step types that `handleStep` skips straight to the next step when the migration flag is off.
     */
    public static final o2_2 ignoredStepTypes;

    /**
     * Step types skipped when the migration flag is on. The static block assigns it the same
     * instance as `ignoredStepTypes`, so both branches in `handleStep` check the same contents.
     */
    public static final o2_2 ignoredStepTypesForced;

    static {
        // Reading the field makes sure the collection class is initialized first
        int ignored = j0_2.d;
        ignoredStepTypes = o2_2.f;
        ignoredStepTypesForced = ignoredStepTypes;
    }

    /**
     * Non-null only after `loadOnboarding` has taken its normal fetch path once. A later call
     * reads its null-ness to tell a first call from a repeated one, and cancels it to drop a
     * pending apply.
     */
    public CancellationTokenSource remoteFetchCancellation;
    /**
     * Token for the delayed read of the onboarding. Each `loadOnboarding` call cancels the
     * previous one before anything new is scheduled.
     */
    public CancellationTokenSource localFetchCancellation;
    public Onboarding onboarding;
    public OnboardingStep currentStep;
    /**
     * Set just before the retrying download starts. While it is true, `startJourneyDownload`
     * returns at once with a completed null task.
     */
    public boolean isJourneyDownloadRunning;
    /**
     * Seconds between the first `loadOnboarding` call and a later one, truncated. For example,
     * 2,500 ms gives 2.
     */
    public Long timeBetweenFirstCallAndDeferredDeeplinkCall;
    public boolean isLoginScreenShownOrSkipped;
    public CancellationTokenSource deeplinkCancellation;
    /**
     * Becomes true once a repeated `loadOnboarding` has cancelled a pending apply. After that,
     * later calls no longer add the 1,000 ms config wait.
     */
    public boolean isApplyOnboardingTaskCancelled;
    public boolean isDownloadProgressShown;
    /**
     * Wall-clock milliseconds of the first `loadOnboarding` call. 0 until then.
     */
    public long loadOnboardingFirstCallTime = 0L;
    /**
     * Used as milliseconds when the effective apply delay is computed in `loadOnboarding`.
     */
    public int guaranteedOnboardingLoadingTime = 0;
    /**
     * The ordered steps of the flow. `getCurrentStepIndex`, `goToPreviousStep` and
     * `findJumpTarget` all locate steps by position in this list.
     */
    public List<OnboardingStep> steps = new ArrayList<>();
    public boolean isSkipDeeplinkCalledBeforeOnboardingFetch = false;

    /**
     * When true, `loadOnboarding` only shows the loading state and schedules no fetch.
     */
    public final boolean isOnboardingPreloaded;
    public final OnboardingProvider onboardingProvider;
    public final AppComponent appComponent;
    public final RemoteConfig sessionManager;
    public final SyncDravoVioUseCase syncDravoVioUseCase;
    public final UserStorage userProfile;
    public final UserAuthManager userAccount;
    public final BooleanPreference userMetadata;
    public final UiStorage uiStorage;
    public final NetworkStatusWatcher onboardingRepository;
    public final EventStore remoteConfig;
    public final DataInitializer dataInitializer;
    public final JourneyRitualFactory journeyRitualFactory;
    public final ChallengeTimer challengeTimer;
    public final AnalyticsTracker analytics;
    public final OnboardingStateStore onboardingStateStore;
    public final OnboardingServices onboardingServices;
    public final RandomProviders randomProviders;
    public final FileStorage fileStorage;
    public final LiveDravoVioManager liveDravoVioManager;
    public final AlnoTraVerifier alnoTraVerifier;
    public final PurchaseDependencies billingService;
    public final ChallengeStatusChecker challengeStatusChecker;
    public final EventCounterStorage eventCounterStorage;
    public final OnboardingStepFinder stepJumpResolver;
    public final StepBasedFlowRuleEngineWrapper webViewRuleWrapper;
    public final Feature feature;
    public final LanguageSettings languageSettings;
    public final RemoteSources remoteDataSource;
    public final PurchaseManager deeplinkResolver;
    public final PickInterestManager pickInterestManager;
    public final TextFormatter textFormatter;
    public final FirstDravoVioSaver firstDravoVioSaver;
    public final DeepLinkScriptContentManager contentManager;
    public final Clock clock;
    public final WebPlanRepository billingManager;
    public final RemoteConfigDownloader remoteConfigDownloader;
    public final StoreHolder storeHolder;
    public final UserTraitsBuilder userTraitsBuilder;
    public final OnboardingPrefetcher onboardingPrefetcher;
    public final FetchListener fetchListener;
    public final ContentReporter contentReporter;
    public final AbstractPurchaseRestoreManager uiState;
    public final UsernameExtractor usernameExtractor;

    public OnboardingPresenter(boolean isOnboardingPreloaded, OnboardingProvider onboardingProvider, AppComponent appComponent, RemoteConfig sessionManager, SyncDravoVioUseCase syncDravoVioUseCase, UserStorage userProfile, UserAuthManager userAccount, BooleanPreference userMetadata, UiStorage uiStorage, NetworkStatusWatcher onboardingRepository, EventStore remoteConfig, DataInitializer dataInitializer, JourneyRitualFactory journeyRitualFactory, ChallengeTimer challengeTimer, AnalyticsTracker analytics, OnboardingStateStore onboardingStateStore, RandomProviders randomProviders, FileStorage fileStorage, LiveDravoVioManager liveDravoVioManager, AlnoTraVerifier alnoTraVerifier, PurchaseDependencies billingService, ChallengeStatusChecker challengeStatusChecker, EventCounterStorage eventCounterStorage, OnboardingStepFinder stepJumpResolver, StepBasedFlowRuleEngineWrapper webViewRuleWrapper, Feature feature, LanguageSettings languageSettings, RemoteSources remoteDataSource, PurchaseManager deeplinkResolver, PickInterestManager pickInterestManager, TextFormatter textFormatter, FirstDravoVioSaver firstDravoVioSaver, DeepLinkScriptContentManager contentManager, Clock clock, OnboardingServices onboardingServices, WebPlanRepository billingManager, RemoteConfigDownloader remoteConfigDownloader, StoreHolder storeHolder, UserTraitsBuilder userTraitsBuilder, OnboardingPrefetcher onboardingPrefetcher, FetchListener fetchListener, ContentReporter contentReporter, AbstractPurchaseRestoreManager uiState) {
        this.isOnboardingPreloaded = isOnboardingPreloaded;
        this.onboardingProvider = onboardingProvider;
        this.appComponent = appComponent;
        this.sessionManager = sessionManager;
        this.syncDravoVioUseCase = syncDravoVioUseCase;
        this.userProfile = userProfile;
        this.userAccount = userAccount;
        this.userMetadata = userMetadata;
        this.uiStorage = uiStorage;
        this.onboardingRepository = onboardingRepository;
        this.remoteConfig = remoteConfig;
        this.dataInitializer = dataInitializer;
        this.journeyRitualFactory = journeyRitualFactory;
        this.challengeTimer = challengeTimer;
        this.analytics = analytics;
        this.onboardingStateStore = onboardingStateStore;
        this.onboardingServices = onboardingServices;
        this.randomProviders = randomProviders;
        this.fileStorage = fileStorage;
        this.liveDravoVioManager = liveDravoVioManager;
        this.alnoTraVerifier = alnoTraVerifier;
        this.billingService = billingService;
        this.challengeStatusChecker = challengeStatusChecker;
        this.eventCounterStorage = eventCounterStorage;
        this.stepJumpResolver = stepJumpResolver;
        this.webViewRuleWrapper = webViewRuleWrapper;
        this.feature = feature;
        this.languageSettings = languageSettings;
        this.remoteDataSource = remoteDataSource;
        this.deeplinkResolver = deeplinkResolver;
        this.pickInterestManager = pickInterestManager;
        this.textFormatter = textFormatter;
        this.firstDravoVioSaver = firstDravoVioSaver;
        this.contentManager = contentManager;
        this.clock = clock;
        this.billingManager = billingManager;
        this.remoteConfigDownloader = remoteConfigDownloader;
        this.storeHolder = storeHolder;
        this.userTraitsBuilder = userTraitsBuilder;
        this.onboardingPrefetcher = onboardingPrefetcher;
        this.fetchListener = fetchListener;
        this.contentReporter = contentReporter;
        this.uiState = uiState;
        // Built here rather than injected, from the same profile and account objects this
        // presenter holds.
        this.usernameExtractor = new UsernameExtractor(userProfile, userAccount);
    }

    /**
     * Analytics parameters for a script step: its step id under "Id" and its script name under
     * "Name".
     */
    public static EventParams createScriptEventParams(OnboardingStepScript script) {
        return new EventParams("Id", b2_2.W(script.getStepId()), "Name", script.getScriptName());
    }

    @Override
    public final void goToNextStep() {
        // A normal forward move reports the step it leaves as COMPLETED.
        loadNextStep(StepState.COMPLETED);
    }

    @Override
    public final void loadOnboarding(String type, Boolean isForced, HashMap userMap, String userSource, String email, String solneZoFeedId, Boolean isForcedLocalFile, int applyDelay, String source) {
        // A non-null token means an earlier call already scheduled the fetch and the apply.
        if (remoteFetchCancellation != null) {
            long firstCallTime = loadOnboardingFirstCallTime;
            long currentTimeMillis = System.currentTimeMillis();
            // The gap is measured against the first call's time, not the previous call's. A third
            // call therefore reports the time since the first call.
            timeBetweenFirstCallAndDeferredDeeplinkCall = TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis - firstCallTime);
            // Once an onboarding has been applied, a second request, for example one from a
            // deferred deep link, is only recorded and ignored. None of its arguments are stored.
            if (onboarding != null) {
                Ln.i(TAG, "loadOnboarding() skipped as the previous one already applied");
                EventParams analyticsProperties = new EventParams("Duration", timeBetweenFirstCallAndDeferredDeeplinkCall);
                analytics.trackEventWithProperties("Onboarding Not Applied", analyticsProperties);
                return;
            }
            // Cancel the apply still waiting on its delay, so that the one scheduled below
            // replaces it with the new arguments.
            remoteFetchCancellation.cancel();
            isApplyOnboardingTaskCancelled = true;
        } else {
            // First call only: start the geolocation lookup and record the start time that later
            // delays and durations are measured from.
            RemoteSources remoteSources = remoteDataSource;
            remoteSources.geolocationApi.getGeolocation().continueWith(new app.clicks.TaskContinuation(remoteSources, 15));
            loadOnboardingFirstCallTime = System.currentTimeMillis();
        }

        if (localFetchCancellation != null) {
            localFetchCancellation.cancel();
        }
        Ln.i(TAG, "loading onboarding, type: %s, isForced: %b, source: %s, email: %s, solneZoFeedId: %s, userMap: %s, isForcedLocalFile: %b", type, isForced, userSource, email, solneZoFeedId, userMap, isForcedLocalFile);

        // Each non-null argument overwrites the stored onboarding setting, so the fetch tasks
        // scheduled below read the newest values rather than the method arguments.
        if (type != null) {
            onboardingProvider.settings.setString("Onboarding", "type", type);
        }
        if (isForced != null) {
            onboardingProvider.settings.setBoolean("Onboarding", "forceLoading", isForced);
        }
        if (b2_2.t0(userSource)) {
            userProfile.store.putString("user_source", userSource);
        }
        if (b2_2.t0(email)) {
            onboardingProvider.settings.setString("Onboarding", "email", email);
            // If the signed-in user's email matches the one passed in and the user is not premium,
            // a purchase restore is started.
            if (userAccount.isLoggedIn() && email.equals(userAccount.getEmail()) && !userProfile.isPremium()) {
                uiState.restorePurchase(TAG, 2);
            }
        }
        if (b2_2.t0(solneZoFeedId)) {
            onboardingProvider.settings.setString("Onboarding", "live_challenge_feed_id", solneZoFeedId);
        }
        if (isForcedLocalFile != null) {
            onboardingProvider.settings.setBoolean("Onboarding", "is_forced_local_file", isForcedLocalFile);
        }
        // Each user-map entry is stored as a string in the profile. The cast fails if a key or
        // value is not a String.
        if (userMap != null && userMap.size() != 0) {
            for (Map.Entry entry : (Set<Map.Entry>) userMap.entrySet()) {
                userProfile.store.putString((String) entry.getKey(), (String) entry.getValue());
            }
        }

        // Three exclusive paths: preloaded shows loading only, a forced local file is read at once
        // without delays or tokens, and anything else uses the two delayed, cancellable tasks.
        if (isOnboardingPreloaded) {
            withView(OnboardingView::showLoading);
        } else if (onboardingProvider.settings.isEnabled("Onboarding", "is_forced_local_file")) {
            // The forced-local path ignores `applyDelay` and sets neither token, so a later call
            // still counts as a first call.
            fetchOnboardingTask(source.concat("; From Forced Local File")).continueWith(new ApiTask(10));
            Ln.d(TAG, "initOnboardingFromForcedLocalFile() called");
        } else {
            localFetchCancellation = new CancellationTokenSource();

            // Wait for the Adjust attribution or the deferred deep link before fetching the onboarding
            int remoteConfigDelayMs = 0;
            // The 1,000 ms wait applies only when neither counter has recorded an event and no
            // apply has been cancelled yet. Otherwise the read starts immediately.
            if (eventCounterStorage.getCount("Adjust Attribution Fetched") == 0 && eventCounterStorage.getCount("Deferred Deeplink Fetched") == 0 && !isApplyOnboardingTaskCancelled) {
                remoteConfigDelayMs = 1000;
            }

            // Fetch onboarding after delay
            Task2.delay(remoteConfigDelayMs, localFetchCancellation.getToken()).continueWithTask(new ReadOnboardingTask(this, 0));

            remoteFetchCancellation = new CancellationTokenSource();

            // The apply waits for the longer of the time left in the guaranteed loading time and
            // `applyDelay`. For example, 3,000 ms guaranteed, 1,200 ms elapsed and 500 ms
            // `applyDelay` gives max(1800, 500) = 1,800 ms. With 4,000 ms elapsed it gives
            // max(-1000, 500) = 500 ms.
            long elapsedTimeMs = System.currentTimeMillis() - loadOnboardingFirstCallTime;
            long loadOnboardingEffectiveDelayMs = Math.max(guaranteedOnboardingLoadingTime - elapsedTimeMs, applyDelay);
            Task2.delay(loadOnboardingEffectiveDelayMs, remoteFetchCancellation.getToken())
                    .makeVoid()
                    .continueWithTask(new TaskContinuation(21, this, source))
                    .continueWith(new ApiTask(10));

            Ln.d(TAG, "initOnboarding() called. RC fetch delay: %d[ms], apply onboarding delay: %d[ms] (effective: %d[ms])", remoteConfigDelayMs, applyDelay, loadOnboardingEffectiveDelayMs);
        }
        // Runs in the background on every path except the early return for an already applied
        // onboarding.
        Task2.callInBackground(new DeferredTask(dataInitializer, 25));
    }

    @Override
    public final void trackSkipped() {
        // Fetches remote config without the cancelled-apply flag, then loads the onboarding. The
        // download task runs on the UI thread, and its result goes to the final continuation.
        remoteConfigDownloader.fetchRemoteConfig(false).continueWithTask(new OnboardingLoadTask(this, 0)).continueWithTask(new DownloadContentTask(this, 0), Task2.UI_THREAD_EXECUTOR).continueWith(new TaskResultFunction(10));
    }

    @Override
    public final void saveAge(int age) {
        // Only the year is used. An age of 30 stores the clock's current year minus 30, whatever
        // the birthday's month and day.
        int birthYear = clock.now().year().get() - age;
        userProfile.store.putInt("birthyear", birthYear);
    }

    @Override
    public final void trackDateOfBirth(DateTime date) {
        // Stored in the `DateTime` `toString` form, which for Joda-Time is ISO-8601 with the time
        // and zone offset.
        String birthday = date.toString();
        userProfile.store.putString("birthday", birthday);
    }

    @Override
    public final void trackMeasurement(String key, double value) {
        // The value goes under whatever key the caller passes, but the analytics event is always
        // "Filled Current Weight".
        userProfile.store.putDouble(key, value);
        analytics.trackIdEvent("Filled Current Weight");
    }

    @Override
    public final void trackGoal(String goal) {
        // The name question's answer (BoldOnboardingViewName.getDisplayName) is the user's display
        // name, which the profile and the app's {{NAME}} texts read.
        userProfile.setDisplayName(b2_2.q(goal));
    }

    @Override
    public final void saveEmail(String email) {
        userProfile.store.putString("user_mail", email);
    }

    @Override
    public final void setGuaranteedOnboardingLoadingTime(int loadingTime) {
        // Read by `loadOnboarding` when it computes the apply delay, so it takes effect only if
        // set before that call.
        guaranteedOnboardingLoadingTime = loadingTime;
    }

    @Override
    public final void trackHeight(double height) {
        userProfile.store.putDouble("height", height);
        analytics.trackIdEvent("Filled Height Onboarding");
    }

    @Override
    public final void trackQuestionAnswer(OnboardingQuestionIcon question, OnboardingQuestion.ButtonRole role) {
        // Only the positive and negative buttons carry an answer. Any other role gives null, which
        // the check below is meant to filter out.
        final String value;
        if (role == OnboardingQuestion.ButtonRole.POSITIVE) {
            value = question.getPositiveValue();
        } else if (role == OnboardingQuestion.ButtonRole.NEGATIVE) {
            value = question.getNegativeValue();
        } else {
            value = null;
        }

        // The answer is stored under the question's key only when the value passes the `t0` check.
        if (b2_2.t0(value))
            userProfile.setOnboardingAnswer(value, question.getKey());
    }

    @Override
    public final void trackPermission(String value, String property) {
        userProfile.setOnboardingAnswer(value, property);
    }

    @Override
    public final void trackChoice(String value, String property) {
        userProfile.setOnboardingAnswer(value, property);
    }

    @Override
    public final void goToPreviousStep() {
        // Move back to the previous step
        if (currentStep != null && getCurrentStepIndex() - 1 >= 0) {
            currentStep = steps.get(getCurrentStepIndex() - 1);
        }
    }

    @Override
    public final void saveTargetRitual(int hour, int minute, RitualType ritual, int weekendDelayHours) {
        // Weekday ritual and time are always stored. Weekend time keys are written only when
        // `weekendDelayHours` is not -1.
        UserStorage profile = userProfile;
        String ritualName = ritual.toString();
        profile.store.putString("onboardingTargetRitual", ritualName);
        Storage storage = profile.store;
        storage.putInt("onboardingHour", hour);
        storage.putInt("onboardingMinute", minute);
        if (weekendDelayHours != -1) {
            dj0.r_2 time = new dj0.r_2(hour, minute);
            long localMillis = time.c;
            dj0.a_2 chronology = time.d;
            dj0.r_2 weekendTime;
            // A delay of 0 keeps the weekday time as the weekend time. Any other value builds the
            // weekend time from the chronology with that delay.
            if (weekendDelayHours == 0) {
                weekendTime = time;
            } else {
                weekendTime = time.g(chronology.L().a(weekendDelayHours, localMillis));
            }
            int weekendHour = weekendTime.d.w().c(weekendTime.c);
            if (weekendDelayHours != 0) {
                time = time.g(chronology.L().a(weekendDelayHours, localMillis));
            }
            int weekendMinute = time.d.K().c(time.c);
            // With a delay of 0, the stored weekend hour and minute equal `hour` and `minute`.
            storage.putInt("onboardingHourWeekend", weekendHour);
            storage.putInt("onboardingMinuteWeekend", weekendMinute);
        }
    }

    @Override
    public final void trackWeight(double weight) {
        // Stored under "weight", separate from the caller-keyed values written by
        // `trackMeasurement`.
        userProfile.store.putDouble("weight", weight);
        analytics.trackIdEvent("Filled Weight Onboarding");
    }

    @Override
    public final void trackQuestionFilled(OnboardingQuestionIcon question, OnboardingQuestion.ButtonRole role) {
        // Questions whose key fails the `v0` check send no event.
        if (b2_2.v0(question.getKey())) return;
        final EventParams eventParams = new EventParams("Screen", currentScreenName(),
                "Id", question.getKey());
        // "Value" is added only for the positive or negative button. Other roles send the event
        // without it.
        if (role == OnboardingQuestion.ButtonRole.POSITIVE) {
            eventParams.put("Value", question.getPositiveValue());
        } else if (role == OnboardingQuestion.ButtonRole.NEGATIVE) {
            eventParams.put("Value", question.getNegativeValue());
        }
        analytics.trackEventWithProperties("Fill Question Onboarding", eventParams);
    }

    @Override
    public final void trackQuestion(OnboardingQuestion question) {
        // Only name, email and hour questions send an event. The email and hour events include the
        // "shouldSendEmails" preference, which defaults to true when unset.
        if (question instanceof OnboardingQuestionName) {
            analytics.trackEventWithProperties("Fill Name Onboarding",
                    new EventParams("Screen", currentScreenName()));
        } else if (question instanceof OnboardingQuestionEmail) {
            analytics.trackEventWithProperties("Fill Email Onboarding",
                    new EventParams("Screen", currentScreenName(), "shouldSendEmails", Boolean.valueOf(userProfile.store.getBoolean("shouldSendEmails", true))));
        } else if (question instanceof OnboardingQuestionHour) {
            analytics.trackEventWithProperties("Fill Details Onboarding",
                    new EventParams("Screen", currentScreenName(), "shouldSendEmails", Boolean.valueOf(userProfile.store.getBoolean("shouldSendEmails", true))));
        }
    }

    public final Task2<SyncResult> fetchOnboardingTask(String source) {
        // The shipped build's preset completed task (a null result): an onboarding not yet applied
        // is loaded on it (OnboardingLoadTask 1), after the forced fetch when one runs.
        Task2 task = Task2.forResult(null);
        // Once an onboarding is applied, the preset completed task is returned and nothing is
        // loaded or synced again.
        if (onboarding == null) {
            if (onboardingProvider.settings.isEnabled("Onboarding", "forceLoading")) {
                RemoteConfigDownloader fetcher = remoteConfigDownloader;
                // Nothing fetched yet, neither remotely nor locally
                if (fetcher.fetchTimestamps.remote.get().getMillis() <= 0L && fetcher.fetchTimestamps.local.get().getMillis() <= 0L) {
                    // The forced fetch runs only if no fetch has ever completed. The MultiTask
                    // callable is posted on the UI thread alongside it.
                    task = fetcher.fetchRemoteConfig(isApplyOnboardingTaskCancelled);
                    Task2.call(new app.work.tasks.MultiTask(this, 20), Task2.UI_THREAD_EXECUTOR, null);
                }
            }
            // `onSuccessTask` makes the load depend on a successful forced fetch. The download
            // continuation runs on the UI thread whatever its input, and the sync with `source`
            // runs only if that succeeds.
            return task.onSuccessTask(new OnboardingLoadTask(this, 1)).continueWithTask(new DownloadContentTask(this, 1), Task2.UI_THREAD_EXECUTOR, null).onSuccessTask(new DravoVioSyncTask(this, source, 1));
        }
        return task;
    }

    public final boolean isSolneZoStartable(FeedId solneZoInfo) {
        try {
            // Startable means the resolved status is neither upcoming nor CLOSED. A missing config
            // counts as not startable rather than throwing.
            SolneZoStatus challengeStatus = liveDravoVioManager.resolveStatus(solneZoInfo);
            return !challengeStatus.isUpcoming() && challengeStatus != SolneZoStatus.CLOSED;
        } catch (MissingSolneZoConfigException e) {
            Ln.d(TAG, e, "Can't start live challenge: config is missing");
            return false;
        }
    }

    /**
     * A web view step is shown only while the onboarding screen is attached to take it.
     */
    public final boolean canShowWebView() {
        return isViewAttached();
    }

    public final EventParams buildWebViewEventParams(OnboardingStepWebView step) {
        // "Value" holds the product id resolved from the pay link's alias. It is "N/A" when the
        // button link is not a pay link, or when parsing or resolving it throws.
        String status;
        String payLink = step.getFloatingButtonDeepLink();
        if (PayDeepLink.isPayDeepLink(payLink)) {
            try {
                String productAlias = PayDeepLink.parseOrThrow(payLink).productAliasOrId;
                status = deeplinkResolver.getProductIdFromAlias(productAlias);
            } catch (Exception e) {
                Ln.wtf(TAG, "Invalid Pay deep link in Onboarding WebView step: %s", payLink);
                status = "N/A";
            }
        } else {
            status = "N/A";
        }
        return new EventParams("Id", b2_2.W(step.getStepId()), "SourceContent", step.getUrl(), "Type", step.getWebEngine(), "Source", b2_2.W(step.getModule()), "ActionText", step.getFloatingButtonText(), "Action", step.getFloatingButtonDeepLink(), "Value", status);
    }

    public final int getCurrentStepIndex() {
        // Returns -1 when `currentStep` is null or not in `steps`, unless the list holds a null
        // element. Callers treat -1 as the start of the flow or as no position.
        return this.steps.indexOf(this.currentStep);
    }

    public final Optional<OnboardingStep> findJumpTarget(OnboardingStepActions params, OnboardingStep stepFrom) {
        VideoStepAction stepAction = new VideoStepAction(this, stepFrom, 0);
        // `VideoStepAction` is passed as the action the finder checks jump conditions against.
        // Only a jump action gives a target.
        Optional jumpOptional = OnboardingStepFinder.findJumpAction(params, stepAction);
        if (jumpOptional.isPresent()) {
            String toStepId = ((OnboardingActionJump) jumpOptional.get()).getTo();
            // The search covers only the steps from `stepFrom` onward, so jumps can go forward but
            // never back. A null or unknown `stepFrom` searches the whole list from index 0.
            int fromIndex = stepFrom == null ? 0 : Math.max(steps.indexOf(stepFrom), 0);
            Optional toStepOptional = OnboardingStepFinder.findStep(null, toStepId, steps.subList(fromIndex, steps.size()));
            if (toStepOptional.isPresent()) {
                OnboardingStep toStep = (OnboardingStep) toStepOptional.get();
                // A jump that resolves back to `stepFrom`'s own id is logged and refused, so the
                // flow cannot loop on one step.
                if (stepFrom == null || !toStep.getStepId().equals(stepFrom.getStepId())) {
                    Ln.i(TAG, "Jumping to step: %s", toStep);
                    return Optional.of(toStep);
                } else {
                    Ln.wtf(TAG, "Cannot jump to the same step with id %s", toStepId);
                }
            } else {
                Ln.wtf(TAG, "Cannot find step with id %s", toStepId);
            }
        }
        return Optional.empty();
    }

    public final void handleStep(OnboardingStep step) {
        Ln.i(TAG, "Handling onboarding step: %s", step);

        // The migration flag is read only after its initialization is ensured, so the choice below
        // uses a settled value.
        AffectedUsersMigration.ensureInitialized();
        boolean shouldIgnoreStep;
        if (AffectedUsersMigration.enabled) {
            shouldIgnoreStep = ignoredStepTypesForced.contains(step.getType());
        } else {
            shouldIgnoreStep = ignoredStepTypes.contains(step.getType());
        }
        if (shouldIgnoreStep) {
            Ln.i(TAG, "Ignoring onboarding step: %s", step);
            // An ignored step is reported as COMPLETED and the next one is loaded, without saving
            // its index.
            goToNextStep();
            return;
        }

        // The index is saved before dispatch, so a restart can resume at this step even if its
        // task has not run yet.
        this.onboardingStateStore.saveCurrentStepIndex(getCurrentStepIndex());
        String type = step.getType();
        // Each type string maps to one task class and variant number, most run on the UI thread. A
        // type not listed here throws `IllegalStateException`, so adding a step type needs a new
        // case.
        switch (type) {
            case "questions":
                Task2.call(new OnboardingStepChallengeTask(this, step, 2), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "stepScript":
                Task2.call(new StepDispatchCallable(this, step, 2), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "journey": {
                String journeyId = this.userProfile.getFirstDravoVioId();
                // The first journey id is read on the calling thread, and its data is prepared in
                // the background. The toolbar continuation runs on the UI thread only if that
                // succeeds.
                Task2.callInBackground(new TaskCallable(10, this.dataInitializer, journeyId)).onSuccess(new OnboardingToolbarContinuation(this, 0), Task2.UI_THREAD_EXECUTOR, null);
                break;
            }
            case "superpowers": {
                String superpowerDravoVioId = this.userProfile.getFirstDravoVioId();
                Task2.callInBackground(new TaskCallable(10, this.dataInitializer, superpowerDravoVioId)).onSuccess(new OnboardingContinuation(0, this, step), Task2.UI_THREAD_EXECUTOR, null);
                break;
            }
            case "bravoFen":
                Task2.call(new OnboardingStepDisplayTask(this, step, 0), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "journey_plan":
                Task2.call(new OnboardingStepDisplayTask(this, step, 2), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "alljourneys":
                Task2.call(new OnboardingPresenterCallable(this, step, 1), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "contract":
                Task2.call(new StepDispatchCallable(this, step, 1), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "goalMultiChoice":
                Task2.call(new OnboardingStepChallengeTask(this, step, 1), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "end":
                Task2.call(new StepDispatchCallable(this, step, 3), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "goal":
                // Runs two background stages and then a re-read and a reload of the onboarding,
                // each step only on success. The step is shown on the UI thread last.
                Task2.callInBackground(new MainWorker(this.dataInitializer, 4)).onSuccessTask(new ReadOnboardingTask(this, 2)).onSuccessTask(new OnboardingLoadTask(this, 2)).onSuccess(new CommunityActionTask(8, this, step), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "solvivex": {
                // This cast and the others below depend on the step's runtime class matching its
                // type string. A mismatch throws `ClassCastException`.
                OnboardingStepSolviVex solviVexStep = (OnboardingStepSolviVex) step;
                Task2.callInBackground(new TaskDispatcher(17, this.storeHolder, solviVexStep)).subscribe(new SolviVexAction(this, 3));
                break;
            }
            case "video":
                Task2.call(new OnboardingPresenterCallable(this, step, 0), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "interstitial":
                Task2.call(new OnboardingStepChallengeTask(this, step, 4), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "bodyMeasurements": {
                OnboardingStepBodyMeasurement measurementStep = (OnboardingStepBodyMeasurement) step;
                Task2.call(new OnboardingTaskCallable(0, this, measurementStep), Task2.UI_THREAD_EXECUTOR, null);
                break;
            }
            case "webview": {
                OnboardingStepWebView webViewStep = (OnboardingStepWebView) step;
                StepBasedFlowRuleEngineWrapper wrapper = this.webViewRuleWrapper;
                // A non-null script result replaces the step with a copy carrying that URL. A null
                // result or a failing script keeps the configured URL, and failures are only
                // logged.
                if (webViewStep.getUrlScript() != null) {
                    try {
                        Object url = wrapper.ruleEngine.evaluateRaw(webViewStep.getUrlScript(), TriggeredEvent.BLANK);
                        if (url != null) {
                            webViewStep = webViewStep.copyWithUrl((String) url);
                        }
                    } catch (Exception e) {
                        Ln.wtf("StepBasedFlowRuleEngineWrapper", e,
                                String.format("Failed to execute url script in web view onboarding step: [%1s]",
                                webViewStep.getUrlScript()));
                    }
                }
                String floatingButtonDeepLink = webViewStep.getFloatingButtonDeepLink();
                // For a pay link, the module parsed from the link wins. When the link has none,
                // the module falls back to "deeplink" only if the step's own module fails the `v0`
                // check.
                if (PayDeepLink.isPayDeepLink(floatingButtonDeepLink)) {
                    String module = PayDeepLink.parseOrThrow(floatingButtonDeepLink).module;
                    if (module != null) {
                        webViewStep.setModule(module);
                    } else if (b2_2.v0(webViewStep.getModule())) {
                        webViewStep.setModule("deeplink");
                    }
                }
                Task2.call(new TodayCallable(2, this, webViewStep), Task2.UI_THREAD_EXECUTOR, null);
                break;
            }
            case "notifications":
                Task2.call(new StepDispatchCallable(this, step, 0), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "challenge": {
                // The capture carries a value from the background continuation to the UI-thread
                // action that follows it.
                Capture alnoTraCapture = new Capture<>();
                // Three stages: the challenge task in the background, then continuation 23 on the
                // background executor whatever the outcome, then the UI action only on success.
                Task2.callInBackground(new OnboardingStepChallengeTask(this, step, 0)).continueWith(new TaskContinuation(23, this, alnoTraCapture), Task2.BACKGROUND_EXECUTOR).onSuccess(new CommunityActionTask(7, this, alnoTraCapture), Task2.UI_THREAD_EXECUTOR, null);
                break;
            }
            case "download":
                // The same data initializer task as at the end of `loadOnboarding` runs first, and
                // the step is handled on the UI thread whether it succeeded or not.
                Task2.callInBackground(new DeferredTask(this.dataInitializer, 25)).continueWith(new TaskContinuation(22, this, step), Task2.UI_THREAD_EXECUTOR);
                break;
            case "writing":
                Task2.call(new OnboardingStepChallengeTask(this, step, 3), Task2.UI_THREAD_EXECUTOR, null);
                break;
            case "createProfile":
                Task2.call(new OnboardingStepDisplayTask(this, step, 1), Task2.UI_THREAD_EXECUTOR, null);
                break;
            default:
                throw new IllegalStateException("Unhandled step value " + step);
        }
    }

    public final void loadNextStep(StepState previousStepStatus) {
        Ln.i(TAG, "Loading next step. Current: %s", currentStep);
        // Picking the next step happens in the background. The previous step's outcome goes with
        // it, for example COMPLETED from `goToNextStep`.
        Task2.callInBackground(new TaskCallable(8, this, previousStepStatus));
    }

    public final void applyJourney() {
        // Requires `onboarding` to be set. This throws if it is still null.
        final String journeyDravoVioId = onboarding.getJourneyId();
        firstDravoVioSaver.saveFirstDravoVioId(journeyDravoVioId);
        ContentConfigHolder configHolder = onboardingProvider.remoteDataSource;
        // The stored content config is removed and the provider replaced, so the next read builds
        // it again for the new journey.
        configHolder.preferences.remove("key_content_config");
        configHolder.cachedConfig = ScopedProvider.scoped(new ContentConfigProvider(configHolder));
        // Stops the download timer before the journey content is dispatched. The final
        // continuation runs on the UI thread whatever the earlier stages returned.
        challengeTimer.stop();
        Task2.callInBackground(new DispatchCallable(this.dataInitializer, 28)).continueWith(new DownloadContentTask(this, 3), Task2.BACKGROUND_EXECUTOR).continueWith(new OnboardingToolbarContinuation(this, 1), Task2.UI_THREAD_EXECUTOR);
    }

    public final boolean needsEmailConfirmation() {
        // True when an onboarding email is stored, the login screen has not been shown or skipped,
        // and the user is either signed out or signed in with another email. For example, stored
        // a@x with signed-in b@x gives true.
        String onboardingEmail = onboardingProvider.settings.getString("Onboarding", "email", null);
        String signedUserEmail = userAccount.getEmail();
        boolean hasUserEmailChanged = false;
        // Emails count as changed only when both pass the `t0` check. A signed-in account without
        // an email therefore needs confirmation only if the user is signed out.
        if (b2_2.t0(signedUserEmail) && b2_2.t0(onboardingEmail)) {
            hasUserEmailChanged = !onboardingEmail.equals(signedUserEmail);
        }
        return b2_2.t0(onboardingEmail) && !isLoginScreenShownOrSkipped && (!userAccount.isLoggedIn() || hasUserEmailChanged);
    }

    public final Task2<SyncResult> startJourneyDownload() {
        // A run in progress or a finished download gives a completed null task. The download never
        // starts twice.
        if (isJourneyDownloadRunning || this.onboardingStateStore.isJourneyDownloadFinished()) {
            Ln.i(TAG, "Download already started");
            return Task2.forResult(null);
        }
        Ln.i(TAG, "Starting download");
        // Download-step setup runs only when the current step is a download step. Any other step
        // goes straight to the retrying download with no timer started here.
        if (currentStep instanceof OnboardingStepDownload) {
            withView(view -> view.setLoading(true));

            OnboardingStepDownload step = (OnboardingStepDownload) currentStep;

            // Progress is dispatched only when the download step is not the first step of the
            // flow.
            final boolean shouldDispatchProgress = getCurrentStepIndex() != 0;
            challengeTimer.start(shouldDispatchProgress, step.getMinimumWaitTime(), step.getMaximumWaitTime());
            CancellationHandle cancellationToken = challengeTimer.getTimer().getToken();

            // A 100 ms delay under the timer's token comes before the UI continuation, so
            // cancelling the timer drops that continuation.
            Task2.delay(100L, cancellationToken).continueWith(new OnboardingContinuation(1, this, cancellationToken), Task2.UI_THREAD_EXECUTOR);
        }

        String journeyId = this.userProfile.getFirstDravoVioId();
        // Checked before the flag is set. At this point it can only fire if the flag changed after
        // the early-return check.
        RuntimeAssert.assertFalse(this.isJourneyDownloadRunning, "Started download before the previous one finished");

        Capture capture = new Capture<>();
        capture.value = 1;
        // Set before the retryer is built and before any task runs, so a concurrent call takes the
        // early return above.
        isJourneyDownloadRunning = true;

        // Retry the download every two seconds
        r80.m_2.d_2 alwaysFalse = r80.m_2.d_2.ALWAYS_FALSE;
        ArrayList listeners = new ArrayList<>();
        j30.g_2 fallback = new j30.g_2<>();
        // Retries are decided by combining an always-false predicate with the fallback. Attempts
        // are recorded through the sync callback, which has the shared capture and the journey id.
        r80.m_2.e_2 retryPredicate = new r80.m_2.e_2<>(Arrays.asList(new com.google.common.base.Predicate[]{alwaysFalse, fallback}));
        listeners.add(new DravoVioSyncCallback(capture, journeyId));
        TimeUnit unit = TimeUnit.SECONDS;
        int ignored = j30.i_2.a;
        b2_2.F(unit, "The time unit may not be null");
        // The wait between attempts is 2,000 ms, built from 2 seconds.
        j30.i_2.a_2 waitStrategy = new j30.i_2.a_2(unit.toMillis(2L));
        // The stop strategy has this presenter and the capture that the sync callback also holds.
        RitualCallbackDispatcher stopStrategy = new RitualCallbackDispatcher(8, this, capture);
        c2.d_2 attemptLimiter = new c2.d_2();
        j30.f_2 retryer = new j30.f_2<>(attemptLimiter, stopStrategy, waitStrategy, retryPredicate, listeners);

        // The three captures are filled by the background prepare callable and then read by the
        // download callable, so they must keep the same order in both constructors.
        Capture firstCapture = new Capture<>();
        Capture secondCapture = new Capture<>();
        Capture thirdCapture = new Capture<>();
        Task2 prepareTask = Task2.callInBackground(new ReinforceCallable(this, thirdCapture, firstCapture, secondCapture, 1));
        CancellationHandle downloadToken = challengeTimer.getTimer().getToken();
        OnboardingContentDownloadCallable downloadCallable = new OnboardingContentDownloadCallable(this, thirdCapture, firstCapture, secondCapture, downloadToken, journeyId);
        j30.f_2.c_2 retryingCallable = new j30.f_2.c_2<>(retryer, downloadCallable);
        // Order: prepare in the background, then the retrying download under the timer token, then
        // the profile stage in the background, then the content continuation on the UI thread.
        // That continuation receives the result even if an earlier stage failed.
        return prepareTask.continueWithTask(new OnboardingContinuation(2, retryingCallable, downloadToken)).continueWithTask(new app.sections.model.ProfileTask(downloadToken, 10), Task2.BACKGROUND_EXECUTOR, null).continueWith(new DownloadContentTask(this, 2), Task2.UI_THREAD_EXECUTOR);
    }

    public final void fetchContentConfig(CancellationHandle cancellationToken, String contentSlug) throws Exception {
        Task2 fetchTask;
        // A slug failing the `v0` check skips the sync and counts as a completed NONE result.
        if (b2_2.v0(contentSlug)) {
            fetchTask = Task2.forResult(SyncResult.NONE);
        } else {
            fetchTask = this.syncDravoVioUseCase.syncFirstSkill(contentSlug, SyncMode.FORCE_UPDATE, cancellationToken);
        }
        // Waits for the sync to finish before returning, so this should not run on the UI thread.
        fetchTask.waitForCompletion();
        // Only a faulted task rethrows its error. A cancelled or successful sync returns normally.
        if (fetchTask.isFaulted()) {
            throw fetchTask.getError();
        }
    }

    public final void trackDownloadPersonalized() {
        final OnboardingStep step = currentStep;
        // Sends nothing unless the current step is a download step.
        if (step == null || !(step instanceof OnboardingStepDownload)) return;

        OnboardingStepDownload downloadStep = (OnboardingStepDownload) step;

        final long downloadStartTime = challengeTimer.getStartTime();
        final long downloadEndTime = System.currentTimeMillis();
        // Duration runs from the timer's start time to now, truncated to seconds. For example,
        // 14,900 ms gives 14, which counts as within a 15-second timeout unless the timer reports
        // it timed out.
        final long durationSeconds = TimeUnit.MILLISECONDS.toSeconds(downloadEndTime - downloadStartTime);

        String withinTime;
        if (durationSeconds <= challengeTimer.getTimeoutSeconds() && !challengeTimer.isTimedOut()) {
            withinTime = "WithinMaximumTime";
        } else {
            withinTime = "NotWithinMaximumTime";
        }
        String downloadStatus;
        if (onboardingStateStore.isJourneyDownloadFinished()) {
            downloadStatus = "Download succeeded";
        } else {
            downloadStatus = "Download failed";
        }
        final String contentBaseUrl;
        // Missing config or base URL gives a placeholder, so "SourceContent" always has two parts
        // joined by " - ".
        if (downloadStep.getContentConfig() == null || downloadStep.getContentConfig().getBaseUrl() == null) {
            contentBaseUrl = "No Content Base Url";
        } else {
            contentBaseUrl = downloadStep.getContentConfig().getBaseUrl();
        }

        final String contentName;
        if (downloadStep.getContentConfig() == null || downloadStep.getContentConfig().getContentName() == null) {
            contentName = "No Content Name";
        } else {
            contentName = downloadStep.getContentConfig().getContentName();
        }
        final EventParams eventParams = new EventParams("Duration", Long.valueOf(durationSeconds), "Type", withinTime,
                "Value", downloadStatus, "SourceContent", contentBaseUrl + " - " + contentName);
        analytics.trackEventWithProperties("Onboarding Personalized Started", eventParams);
    }

    /** The "Start Onboarding" event, as the first step's start records it (DispatchCallable 27). */
    @Override
    public final void trackOnboardingStarted() {
        Task2.callInBackground(new DispatchCallable(this, 27));
    }

    public final void trackEventWithId(String eventName, String id) {
        // The id goes through the `W` helper before use as "Id". This is the same treatment given
        // to step ids elsewhere in this class.
        final EventParams eventParams = new EventParams("Id", b2_2.W(id));
        analytics.trackEventWithProperties(eventName, eventParams);
    }

    @Override
    public final Map<String, Object> getState() {
        // Two keys differ from their field names,
        // "isApplyOnboardingTaskHasBeenCancelledAtLeastOnce" and "isDownloadProgressIsShown".
        // `restoreState` reads the same strings, so any rename must change both methods.
        HashMap<String, Object> state = new HashMap<>();
        state.put("onboarding", this.onboarding);
        state.put("currentStep", this.currentStep);
        // Primitive fields are stored boxed, which is what the type checks in `restoreState`
        // expect.
        state.put("isJourneyDownloadRunning", this.isJourneyDownloadRunning);
        state.put("loadOnboardingFirstCallTime", this.loadOnboardingFirstCallTime);
        state.put("guaranteedOnboardingLoadingTime", this.guaranteedOnboardingLoadingTime);
        state.put("timeBetweenFirstCallAndDeferredDeeplinkCall", this.timeBetweenFirstCallAndDeferredDeeplinkCall);
        state.put("isLoginScreenShownOrSkipped", this.isLoginScreenShownOrSkipped);
        state.put("steps", this.steps);
        state.put("isApplyOnboardingTaskHasBeenCancelledAtLeastOnce", this.isApplyOnboardingTaskCancelled);
        state.put("isDownloadProgressIsShown", this.isDownloadProgressShown);
        state.put("isSkipDeeplinkCalledBeforeOnboardingFetch", this.isSkipDeeplinkCalledBeforeOnboardingFetch);
        return state;
    }

    @Override
    public final void onViewAttached(OnboardingView screen) {
        // A fresh token source for each attach, so work started under it is tied to this
        // attachment of the screen.
        this.deeplinkCancellation = new CancellationTokenSource();
    }

    @Override
    public final void onViewDetached(OnboardingView screen) {
        // Cancels the token made by the matching attach. Detach must follow an attach, since
        // nothing here checks for null.
        this.deeplinkCancellation.cancel();
    }

    @Override
    public final void restoreState(HashMap params) {
        // Each field is replaced only when its key holds a value of the expected type. A missing
        // or mistyped entry leaves the current value unchanged.
        if (Onboarding.class.isInstance(params.get("onboarding"))) {
            this.onboarding = (Onboarding) params.get("onboarding");
        }
        if (OnboardingStep.class.isInstance(params.get("currentStep"))) {
            this.currentStep = (OnboardingStep) params.get("currentStep");
        }
        if (Boolean.class.isInstance(params.get("isJourneyDownloadRunning"))) {
            this.isJourneyDownloadRunning = (Boolean) params.get("isJourneyDownloadRunning");
        }
        if (Long.class.isInstance(params.get("loadOnboardingFirstCallTime"))) {
            this.loadOnboardingFirstCallTime = (Long) params.get("loadOnboardingFirstCallTime");
        }
        if (Integer.class.isInstance(params.get("guaranteedOnboardingLoadingTime"))) {
            this.guaranteedOnboardingLoadingTime = (Integer) params.get("guaranteedOnboardingLoadingTime");
        }
        if (Long.class.isInstance(params.get("timeBetweenFirstCallAndDeferredDeeplinkCall"))) {
            this.timeBetweenFirstCallAndDeferredDeeplinkCall = (Long) params.get("timeBetweenFirstCallAndDeferredDeeplinkCall");
        }
        if (Boolean.class.isInstance(params.get("isLoginScreenShownOrSkipped"))) {
            this.isLoginScreenShownOrSkipped = (Boolean) params.get("isLoginScreenShownOrSkipped");
        }
        // Only the outer type is checked. The list elements are assumed to be steps and are not
        // checked here.
        if (List.class.isInstance(params.get("steps"))) {
            this.steps = (List<OnboardingStep>) params.get("steps");
        }
        if (Boolean.class.isInstance(params.get("isApplyOnboardingTaskHasBeenCancelledAtLeastOnce"))) {
            this.isApplyOnboardingTaskCancelled = (Boolean) params.get("isApplyOnboardingTaskHasBeenCancelledAtLeastOnce");
        }
        if (Boolean.class.isInstance(params.get("isDownloadProgressIsShown"))) {
            this.isDownloadProgressShown = (Boolean) params.get("isDownloadProgressIsShown");
        }
        if (Boolean.class.isInstance(params.get("isSkipDeeplinkCalledBeforeOnboardingFetch"))) {
            this.isSkipDeeplinkCalledBeforeOnboardingFetch = (Boolean) params.get("isSkipDeeplinkCalledBeforeOnboardingFetch");
        }
    }

}
