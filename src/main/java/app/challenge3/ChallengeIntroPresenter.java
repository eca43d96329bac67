/*
 * Presenter for the challenge intro screen. The entry methods record onboarding flags and
 * analytics, then call navigate, whose chain loads data, builds a Subscription (dispatcher kind
 * 3), tags analytics (state function kind 1) and produces ChallengeIntroData (dispatcher kind 2).
 * reloadState maps the live feed snapshot to a ChallengeState and tracks it on change. The helper
 * continuations read mutable fields (challengeId, feedId, partOfOnboarding, fromOnboarding,
 * lastState) and write to the shared analyticsParams map, so those fields must be set before the
 * chains that read them run.
 */
package app.challenge3;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent.EventParams;
import app.analytics.AnalyticsTracker;
import app.auth.SessionContinuation;
import app.camera2.DispatchingCallback;
import app.challenge2.ChallengeDependencies;
import app.challenge2.ChallengeStatusChecker;
import app.clicks.TaskDispatcher;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.ruleengine.data.editorial.weeklylivechallenges.GetWeeklyChallengeUseCase;
import co.sylavik.shared.util.RuntimeAssert;
import coaching2.ActionDispatcher;
import app.async.TaskContinuation;
import app.dailycheck2.CallbackHandler;
import app.dailycheck2.ConfigHolder;
import app.congrat.scenes.DeeplinkLauncher;
import app.dailycheck.DeferredTask;
import dispatch.StepContinuation;
import feed.FeedItemFinder;
import solnezo.LiveDravoVioManager;
import livefeed.LiveFeed;
import livefeed.LiveFeed;
import livesession.SolneZo;
import livesession.SolneZoModel;
import presenter.ScreenNamed;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import app.challenge.share.ShareLookup;
import app.sharing.ShareActionHandler;
import app.storage.UserStorage;
import app.store.MultiTaskCallable;
import app.task.Capture;
import app.task.Task2;
import app.time.Clock;

import java.util.AbstractMap;
import java.util.Optional;

public final class ChallengeIntroPresenter extends ChallengeLivePresenterBase {
    /**
     * Read by observeDravoVio, the load chain and onInviteClicked; when it is null,
     * onInviteClicked skips both the picture tracking and the share step.
     */
    public String challengeId;
    public final AppComponent dataStore;
    public final DeeplinkLauncher<?> deeplinkLauncher;
    public final UserStorage preferences;
    public final FeedItemFinder fetcher;
    /**
     * Must be set before onOkClicked, onHelpClicked or onInviteClicked; reloadState treats null as
     * "no snapshot".
     */
    public LiveFeed feedId;
    public final RitualRepository idGenerator;
    public final LiveDravoVioManager solneZoRepository;
    public final ChallengePictureProvider pictureService;
    public final ConfigHolder scheduler;
    public final ChallengeStatusChecker gate;
    public final Feature feature;
    public final ShareLookup challengeStore;
    public final ChallengeDependencies lookup;
    public final ChallengeHolder statusMapper;
    public final GetWeeklyChallengeUseCase weeklyChallengeUseCase;
    public ChallengeIntroModel navigator;
    /**
     * Set on every entry by trackOnboardingSource; its value picks between states in the state
     * mapping.
     */
    public boolean partOfOnboarding;
    /**
     * Only soldeRex sets this, and no shown code clears it; once true, the state mapping always
     * yields FabulousHostState.
     */
    public boolean fromOnboarding;
    public boolean subscribeNow;
    public final Clock reminders;
    public final AnalyticsTracker analytics;
    /**
     * Lets ChallengeIntroEffect fire the displayed event once for each change of state class.
     */
    public ChallengeState lastState = null;
    /**
     * One mutable map shared by all events; keys added by trackOnboardingSource and state function
     * kind 1 persist into every later event.
     */
    public final EventParams analyticsParams = new EventParams("Screen", "Challenge Intro");

    public static abstract class Destination {
        public abstract LiveFeed getProvidedFeedId();

        public abstract String getProvidedDravoVioId();
    }

    public ChallengeIntroPresenter(AppComponent appComponent, UserStorage userStorage, FeedItemFinder feedItemFinder, AnalyticsTracker analyticsTracker, LiveDravoVioManager liveDravoVioManager, ConfigHolder configHolder, Clock clock, ChallengePictureProvider pictureService, ShareLookup shareLookup, ChallengeStatusChecker challengeStatusChecker, ChallengeDependencies challengeDependencies, ChallengeHolder challengeHolder, Feature feature, DeeplinkLauncher<?> deeplinkLauncher, RitualRepository ritualRepository, GetWeeklyChallengeUseCase getWeeklyChallengeUseCase) {
        this.dataStore = appComponent;
        this.preferences = userStorage;
        this.fetcher = feedItemFinder;
        this.analytics = analyticsTracker;
        this.solneZoRepository = liveDravoVioManager;
        this.reminders = clock;
        this.gate = challengeStatusChecker;
        this.lookup = challengeDependencies;
        this.pictureService = pictureService;
        this.challengeStore = shareLookup;
        this.statusMapper = challengeHolder;
        this.feature = feature;
        this.scheduler = configHolder;
        this.deeplinkLauncher = deeplinkLauncher;
        this.idGenerator = ritualRepository;
        this.weeklyChallengeUseCase = getWeeklyChallengeUseCase;
    }

    @Override
    public final Task2<Dravovio> observeDravoVio() {
        return this.lookup.findById(this.challengeId);
    }

    @Override
    public final void joinChallenge(String str, Optional optional, boolean z) {
        trackOnboardingSource(optional, z);
        Boolean.valueOf(b2_2.t0(str));
        // Joining passes an id and no feed, while loadChallengeState passes a feed and no id.
        navigate(new LoadParams(null, str));
    }

    @Override
    public final void soldeRex(String str, Optional<String> optional) {
        // Set before navigate so the state mapping picks the host state.
        this.fromOnboarding = true;
        trackOnboardingSource(optional, false);
        Boolean.valueOf(b2_2.t0(str));
        navigate(new LoadParams(null, str));
    }

    @Override
    public final void loadChallengeState(boolean z, LiveFeed discussionFeed, Optional optional) {
        trackOnboardingSource(optional, z);
        // A null feed throws here, after the onboarding tracking above has already run.
        discussionFeed.getClass();
        navigate(new LoadParams(discussionFeed, null));
    }

    @Override
    public final void loadDravoVio(String str) {
        Optional<SolneZo> execute = this.weeklyChallengeUseCase.execute(str);
        // A found weekly challenge is loaded through its discussion feed, as not part of
        // onboarding and with no source; otherwise an ActionDispatcher(24) goes to the view.
        if (execute.isPresent()) {
            loadChallengeState(false, ((SolneZoModel) execute.get()).discussionFeedId, Optional.empty());
        } else {
            withView(new ActionDispatcher(24));
        }
    }

    @Override
    public final void refreshChallenge() {
        this.analytics.trackEventWithProperties("Challenge Intro Close Clicked", this.analyticsParams);
    }

    @Override
    public final void onJoinClicked() {
        EventParams eventParams = this.analyticsParams;
        this.analytics.trackEventWithProperties("Why Am I Doing This Challenge Clicked", eventParams);
        this.analytics.trackEventWithProperties("Dialog Open", new EventParams("Name", "Challenge Onboarding Why", "Screen", "Challenge Intro", "Category", "Challenges Feature"));
        // The events are tracked even when navigator is null; only the view step is skipped.
        if (this.navigator != null) {
            withView(new CallbackHandler(this, 8));
        }
    }

    @Override
    public final void onOkClicked() {
        this.analytics.trackEventWithProperties("Invite Friend To Challenge Clicked", this.analyticsParams);
        // Without a feed id this reports and stops; otherwise the DeferredTask result reaches
        // dispatcher kind 1 on the UI thread, which launches the invite link.
        if (this.feedId == null) {
            RuntimeAssert.crashInDebug("feedId expected to be set before calling onInvite()");
        } else {
            Task2.call(new DeferredTask(this, 17)).continueWith(new ChallengeIntroDispatcher(this, 1), Task2.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public final void setRole(ChallengeRole challengeRole, boolean z) {
        // Kept so that selectRole can repeat the call with the same choice.
        this.subscribeNow = z;
        // The lookups use this id from idGenerator, not challengeId, but the loader's download
        // check uses challengeId.
        String id = this.idGenerator.getCurrentDravoVioId();
        Capture capture = new Capture();
        Capture capture2 = new Capture();
        Capture capture3 = new Capture();
        Capture capture4 = new Capture();
        // Argument order matters. capture4 receives the not-downloaded flag, capture the optional
        // goal, and capture3 the skill track. capture2 is filled by the next step, and the final
        // step reads all four.
        // The loader reads the stores, which it asserts happens in the background.
        Task2.callInBackground(new ChallengeIntroLoader(this, capture4, id, capture, capture3)).onSuccessTask(new DispatchingCallback(17, this, capture3, capture2)).subscribe(new ShareActionHandler(this, capture4, capture3, capture, capture2, challengeRole));
    }

    @Override
    public final void selectRole(ChallengeRole challengeRole) {
        // Reuses the last subscribeNow, which is false if setRole has never run.
        setRole(challengeRole, this.subscribeNow);
    }

    @Override
    public final void onCloseClicked() {
        this.analytics.trackEventWithProperties("Start Closed Live Challenge Onboarding", this.analyticsParams);
        Task2.call(new LoadSolneZoCallable(this, 1)).onSuccess(new SolneZoStatusTask(this, 1), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onHelpClicked() {
        this.analytics.trackEventWithProperties("Start Upcoming Live Challenge Onboarding", this.analyticsParams);
        RuntimeAssert.assertNonNull(this.feedId, "feedId expected to be set before calling subscribeToSolneZoNotifications()");
        // Starts two chains with no ordering between them: a kind 0 load feeding status task kind
        // 0, and a kind 1 load whose status task kind 1 runs on the UI thread.
        Task2.call(new LoadSolneZoCallable(this, 0)).continueWithTask(new SolneZoStatusTask(this, 0));
        Task2.call(new LoadSolneZoCallable(this, 1)).onSuccess(new SolneZoStatusTask(this, 1), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onInviteClicked() {
        EventParams eventParams = this.analyticsParams;
        // Works on a clone, so ChallengePicture goes into this event only and not into the shared
        // map.
        EventParams eventParams2 = (EventParams) eventParams.clone();
        String str = this.challengeId;
        if (str != null) {
            eventParams2.put("ChallengePicture", this.pictureService.getPictureUrl(str));
        }
        this.analytics.trackEventWithProperties("Subscribe To Challenge Clicked", eventParams2);
        String str2 = (String) eventParams2.get("ChallengePicture");
        // The picture is saved only when b2_2.t0 accepts it; the key matches the one
        // ChallengeIntroEffect writes.
        if (b2_2.t0(str2)) {
            this.preferences.store.putString("challengePicture", str2);
        }
        RuntimeAssert.assertNonNull(this.feedId, "feedId expected to be set before calling subscribeToSolneZoNotifications()");
        // After the subscribe steps, ChallengeIntroEffect kind 1 reloads the screen state when the
        // previous step yields true.
        Task2.call(new LoadSolneZoCallable(this, 0)).continueWithTask(new SolneZoStatusTask(this, 0)).onSuccessTask(new ChallengeIntroEffect(this, 1));
        String str3 = this.challengeId;
        // The share step needs both ids; its result goes to the view through dispatcher kind 0 on
        // the UI thread.
        if (str3 != null && this.feedId != null) {
            Task2.call(new TaskDispatcher(25, this, this.challengeStore.shareAfterSubscribed(str3))).onSuccess(new ChallengeIntroDispatcher(this, 0), Task2.UI_THREAD_EXECUTOR, null);
        }
    }

    @Override
    public final void onViewAttached(SolneZoView screenNamed) {
        // Fifteen seconds (15000 ms) after the view attaches, a status step runs on the UI thread.
        Task2.delay(15000L).onSuccess(new SolneZoStatusTask(this, 2), Task2.UI_THREAD_EXECUTOR, null);
    }

    /**
     * Steps run in order: three load steps, then a background step, the fetcher lookup, dispatcher
     * kind 3 (build Subscription), state function kind 1 (tag Value and Name), dispatcher kind 2
     * (ChallengeIntroData or an exception). The last step uses continueWith on the UI thread, so
     * it runs after both success and failure.
     */
    public final void navigate(LoadParams state) {
        Task2
                .call(new MultiTaskCallable(25, this, state))
                .continueWithTask(new TaskContinuation(20, this, state))
                .continueWith(new StepContinuation(24, this, state))
                .onSuccess(new app.continuations.TaskContinuation(12, this, state), Task2.BACKGROUND_EXECUTOR, null)
                .onSuccess(new ChallengeIntroStateFunction(this, 0))
                .onSuccess(new ChallengeIntroDispatcher(this, 3), Task2.BACKGROUND_EXECUTOR, null)
                .onSuccess(new ChallengeIntroStateFunction(this, 1), Task2.BACKGROUND_EXECUTOR, null)
                .onSuccess(new ChallengeIntroDispatcher(this, 2), Task2.BACKGROUND_EXECUTOR, null)
                .continueWith(new SessionContinuation(2, this, false), Task2.UI_THREAD_EXECUTOR);
    }

    public final Task2<Void> reloadState() {
        LiveFeed feedId = this.feedId;
        // Fetches the snapshot (empty without a feed) and maps it to a state in the background,
        // then fires the analytics on change and finishes with status task kind 3 on the UI
        // thread, even after a failure.
        return (feedId != null ? this.solneZoRepository.fetchFeed(feedId) : Task2.forResult(Optional.empty())).continueWith(new ChallengeIntroStateFunction(this, 3), Task2.BACKGROUND_EXECUTOR).onSuccess(new ChallengeIntroEffect(this, 0)).continueWith(new SolneZoStatusTask(this, 3), Task2.UI_THREAD_EXECUTOR);
    }

    public final void trackOnboardingSource(Optional optional, boolean z) {
        this.partOfOnboarding = z;
        AbstractMap abstractMap = this.analyticsParams;
        // IsPartOfOnboarding is overwritten on each call, but Source is only added, so an earlier
        // Source stays when a later call passes an empty Optional.
        abstractMap.put("IsPartOfOnboarding", z);
        if (optional.isPresent()) {
            abstractMap.put("Source", optional.get());
        }
    }
}
