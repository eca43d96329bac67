/*
 * Drives the challenge onboarding screen: onStart walks forward through a list of step events and
 * onStop walks back, and each move reaches the view as an action run through runOnView. Two entry
 * paths set it up: showDialog for a regular challenge, and trackEvent, which marks the screen as
 * hosting and then calls showDialog with no feed. Once a ritual config is chosen, showRitualConfig
 * schedules the journey on a background task chain that ends in JoinChallengeAction.
 * showChallengeRitual instead creates a hosted challenge, whose feed comes back through
 * OnboardingStepAction. getAnalyticsProperties writes the screen state into a map, and
 * onParamsUpdated reads it back from the same keys.
 */
package app.challenge3;

import app.async.TaskContinuation3;
import app.async.TaskContinuation;
import app.coaching.strings.StringProvider;
import app.dailycheck2.CallbackHandler;
import app.dialogs.HideOnboardingAction;
import app.factories2.DispatchCallable;
import app.functional.GarviDexModel;
import app.inappmessage.BackgroundLoadTask;
import app.solnezo.ManualSolneZoRepository;
import livefeed.LiveFeed;
import cyvonia.ActionDispatcher;
import app.analytics.AnalyticsEvent;
import app.model2.Event;
import app.repository.AppComponent;
import app.ritual4.ChallengeRitualScheduler;
import app.ritual4.JourneyRitualFactory;
import app.repository.RitualRepository;
import app.scheduler.SyncConfigContinuation;
import app.storage.BooleanPreference;
import app.storage.UserStorage;
import app.task.Task;
import app.dispatch6.StepDispatcher;
import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;
import co.sylavik.shared.data.ChallengeRitualConfig;
import co.sylavik.shared.data.SoldeRexConfig;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.superpower.storage.SuperPowerRepository;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.HostedSolneZoConfigJson;
import soldelio.DeeplinkHandler;
import soldelio.SoldeLioValue;
import feed.FeedId;
import challenges.config.ChallengeRemoteConfig;
import solnezo.LiveDravoVioManager;
import onboarding3.PurchaseDependencies;
import onboarding4.FirstDravoVioSaver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class AlnoTraPresenter extends ChallengeBasePresenter {

    /**
     * Keys shared by getAnalyticsProperties, which writes the state, and onParamsUpdated, which
     * reads it back; a value is only found again under the identical string.
     */
    private static final String STATE_FEED_ID = "STATE_FEED_ID ";
    private static final String STATE_DRAVOVIO_ID = "STATE_DRAVOVIO_ID";
    private static final String STATE_IS_HOSTING = "STATE_IS_HOSTING";
    private static final String STATE_HOSTING_SEQUENCE_ID = "STATE_HOSTING_SEQUENCE_ID";
    private static final String STATE_STEP_POSITION = "STATE_STEP_POSITION";
    private static final String STATE_SOURCE = "STATE_SOURCE";
    private static final String STATE_STEPS = "STATE_STEPS";

    public final AppComponent context;
    public final UserStorage dravoVioStorage;
    public final ChallengeRemoteConfig analytics;
    public final BooleanPreference featureToggle;
    public final SuperPowerRepository superPowerRepository;
    public final LiveDravoVioManager solneZoManager;
    public final JourneyRitualFactory presenterDependencies;
    public final DeeplinkHandler deeplinkNavigator;
    public final LoadingIndicator loadingIndicator;
    public final RitualConfigMapper configFactory;
    public final FirstDravoVioSaver challengeService;
    public final ChallengeAssets assets;
    public final ManualSolneZoRepository hostedChallengeRepository;
    public final StringProvider stringResolver;
    public final PurchaseDependencies sequenceCache;
    public final RitualRepository tracker;

    /**
     * Null until set, for example by onParamsUpdated or OnboardingStepAction.accept;
     * StartChallengeTask joins a live challenge only when it is non-null, and openDeeplink passes
     * it on as an empty Optional when it is null.
     */
    public LiveFeed feedId;
    public String dravoVioId;

    public String source;
    /**
     * Set by trackEvent; it picks the end-of-steps action in onStart (27 instead of 25) and
     * decides in JoinChallengeAction whether joining moves on to the next step.
     */
    public boolean isHosting = false;
    /** True when this challenge is the user's first one; the onboarding then ends with its first-challenge steps. */
    public boolean isFirstChallenge = false;
    /** The live challenge this presenter hosts, set once showChallengeRitual created it; null otherwise. */
    public HostedSolneZoConfigJson solneZo;
    /**
     * The id string handed to trackEvent; showChallengeRitual sends it with the new challenge only
     * when the config allows automated content.
     */
    public String hostingSequenceId;
    /**
     * -1 means before the first step: the first onStart moves it to 0 and shows steps.get(0).
     */
    public int stepPosition = -1;
    /**
     * Must be non-null before onStart, onStop or trackStep run, since each of them reads its size
     * or an element.
     */
    public List<Event> steps;
    /**
     * Used only for the remaining-steps text; while it stays 0, getStepRemainingText returns null
     * for every position from 0 upward.
     */
    public int stepCount = 0;

    public AlnoTraPresenter(AppComponent context,
                                        UserStorage dravoVioStorage,
                                        ChallengeRemoteConfig analytics,
                                        BooleanPreference featureToggle,
                                        SuperPowerRepository superPowerRepository,
                                        LiveDravoVioManager solneZoManager,
                                        JourneyRitualFactory presenterDependencies,
                                        DeeplinkHandler deeplinkNavigator,
                                        LoadingIndicator loadingIndicator,
                                        RitualConfigMapper configFactory,
                                        FirstDravoVioSaver challengeService,
                                        PurchaseDependencies sequenceCache,
                                        ChallengeAssets assets,
                                        ManualSolneZoRepository hostedChallengeRepository,
                                        StringProvider stringResolver,
                                        RitualRepository tracker) {

        this.context = context;
        this.dravoVioStorage = dravoVioStorage;
        this.analytics = analytics;
        this.featureToggle = featureToggle;
        this.superPowerRepository = superPowerRepository;
        this.solneZoManager = solneZoManager;
        this.presenterDependencies = presenterDependencies;
        this.deeplinkNavigator = deeplinkNavigator;
        this.loadingIndicator = loadingIndicator;
        this.configFactory = configFactory;
        this.challengeService = challengeService;
        this.assets = assets;
        this.hostedChallengeRepository = hostedChallengeRepository;
        this.stringResolver = stringResolver;
        this.sequenceCache = sequenceCache;
        this.tracker = tracker;
    }

    /**
     * Keeps null out of the state map, so onParamsUpdated never casts or unboxes a null; a field
     * whose value is null is left out, and on restore it keeps its current value.
     */
    public static void putIfNotNull(HashMap<String, Object> map, String key, Serializable value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    @Override
    public void onStart() {
        // Advance first, then show that step. Once past the last step, the screen moves on
        // instead. For example, with 3 steps the fourth call reaches position 3 and takes the else
        // branch: a regular path sends its ritual config (25); a hosted path, whose ritual was set
        // up when its challenge was created (26), is past its created screen and ends (27).
        stepPosition++;

        if (stepPosition < steps.size()) {
            Event event = steps.get(stepPosition);
            runOnView(new StepDispatcher(19, this, event));
        } else {
            runOnView(new IndexedViewAction(isHosting ? 27 : 25));
        }
    }

    @Override
    public void onStop() {
        // Going back from position 0 reaches -1 and closes the onboarding with
        // HideOnboardingAction; going back from position 2 reaches 1, and OnboardingStepAction
        // shows steps.get(1) again.
        stepPosition--;
        if (stepPosition >= 0) {
            runOnView(new OnboardingStepAction(this));
        } else {
            runOnView(new HideOnboardingAction(12));
        }
    }

    @Override
    public void showChallengeRitual(SoldeRexConfig config) {
        String sequenceId = hostingSequenceId;

        ManualSolneZoRepository repository = this.hostedChallengeRepository;
        // the sequence is only sent along when automated content is allowed
        sequenceId = !config.isAutomatedContentAllowed ? null : sequenceId;
        String challengeId = config.challengeId;
        HostedSolneZoConfigJson hostedSolneZoConfigJson =
                HostedSolneZoConfigJson.create(config.challengeName, challengeId, sequenceId);
        // Stored before the create request is sent, so it is set whether or not creation later
        // succeeds.
        this.solneZo = hostedSolneZoConfigJson;
        // On success the sync continuation runs, and OnboardingStepAction.accept then stores the
        // resulting feed in feedId and shows view action 26; a failure goes to CallbackHandler
        // with index 9.
        repository.syncSource
                .createChallenge(hostedSolneZoConfigJson)
                .onSuccess(new SyncConfigContinuation(repository, 19))
                .subscribe(new OnboardingStepAction(this), new CallbackHandler(this, 9));
    }

    @Override
    public void showDialog(String dravoVioId, String source, LiveFeed feed) {
        this.dravoVioId = dravoVioId;
        // A challenge taken while the onboarding is not completed is the user's first one: its
        // ritual config saves it as the first track and completes the onboarding (showRitualConfig).
        this.isFirstChallenge = !featureToggle.getValue();
        // Loads with the given feed, source and id on a background task; the continuation with
        // index 29 then runs on the UI thread.
        Task.call(new BackgroundLoadTask(this, feed, source, dravoVioId, 3))
                .continueWith(new TaskContinuation3(29, this, feed), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public void trackEvent(String dravoVioId, String feedId, String source) {
        // A hosting flow starts with no feed: the id string goes to hostingSequenceId, and
        // showDialog is called with a null feed.
        isHosting = true;
        hostingSequenceId = feedId;
        showDialog(dravoVioId, source, null);
    }

    @Override
    public void refresh() {
        Task.call(new DispatchCallable(this, 21))
                .continueWith(new TaskContinuation3(this, 23), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public void openDeeplink(String deeplink, AndroidDeeplinkLaunchData launchData) {
        String dravoVioId = this.dravoVioId;
        // ofNullable lets a screen without a feed still open the deeplink, with an empty feed.
        Optional<FeedId> feedId = Optional.ofNullable(this.feedId);
        SoldeLioValue deeplinkData = new SoldeLioValue(deeplink, launchData, dravoVioId, feedId);
        deeplinkNavigator.loadDeeplink(deeplinkData);
    }

    @Override
    public void showRitualConfig(ChallengeRitualConfig config) {
        // Hidden again by JoinChallengeAction on success; the error path goes to ActionDispatcher
        // with index 15.
        loadingIndicator.show();
        final ChallengeRitualConfig ritualConfig = configFactory.mapRitualConfig(config);

        // Id, feed and source are read once here and built into the scheduler, so later changes to
        // these fields do not reach it; StartChallengeTask, by contrast, reads presenter.feedId at
        // the time it runs.
        final LiveFeed feedId = this.feedId;
        String dravoVioId = this.dravoVioId;
        String source = this.source;

        JourneyRitualFactory presenterDependencies = this.presenterDependencies;

        ChallengeRitualScheduler ritualManager = new ChallengeRitualScheduler(
                presenterDependencies.appComponent,
                presenterDependencies.userStorage,
                presenterDependencies.feature,
                presenterDependencies.reminderManager,
                presenterDependencies.ritualManager,
                presenterDependencies.clock,
                presenterDependencies.onboardingContent,
                presenterDependencies.onboardingFlag,
                presenterDependencies.tutorialFlag,
                dravoVioId,
                presenterDependencies.userHabitInitializer,
                feedId,
                ritualConfig,
                source,
                presenterDependencies.startDravoVioUseCase,
                presenterDependencies.skillUnlocker,
                presenterDependencies.skillProgressUpdater,
                presenterDependencies.skillLevelCompleter,
                presenterDependencies.challengeTracker,
                presenterDependencies.skillGoalUnlocker,
                presenterDependencies.skillLevelActivator
        );

        // Index 0 schedules the journey and yields the unit result that starts the chain.
        Task<GarviDexModel> task = Task.call(new ResetStateCallable(ritualManager, 0));

        // When the onboarding is not completed, StartChallengeTask index 1 also saves the
        // challenge as the first track, and the chain waits for its follow-up task before going
        // on.
        if (!featureToggle.getValue()) {
            task = task.onSuccessTask(new StartChallengeTask(this, ritualConfig, 1));
        }

        // Order: journey scheduled, optional first-track save, the TaskContinuation step, then
        // StartChallengeTask index 0, which joins the live feed if there is one; each onSuccess
        // step runs only after the one before succeeded.
        task
                .onSuccessTask(new TaskContinuation(21, this, ritualConfig))
                .onSuccess(new StartChallengeTask(this, ritualConfig, 0))
                .subscribe(new JoinChallengeAction(this), new ActionDispatcher(this, 15));

    }

    /**
     * Tracks that the step at the given position is shown, with the screen's analytics
     * properties and the step's kind.
     */
    public void trackStep(int position) {
        AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams(getAnalyticsProperties());
        // The step's kind is recorded as its event's class name; position must be a valid index
        // into steps.
        params.put("Step", steps.get(position).getClass().getSimpleName());
        AnalyticsEvent.track("Challenge Onboarding Step Shown", params);
    }

    public String getStepRemainingText(int stepPosition) {
        String stepRemaining = null;

        // Example: position 1 with stepCount 3 formats step_remaining with 2 and 3, a one-based
        // count; position 3 or more returns null.
        if (stepPosition < stepCount) {
            Object[] format = {stepPosition + 1, stepCount};
            stepRemaining = stringResolver.getFormattedString("step_remaining", format);
        }
        return stepRemaining;
    }

    @Override
    public Map<String, Object> getAnalyticsProperties() {
        HashMap<String, Object> params = new HashMap<>();
        // isHosting and stepPosition are boxed, so they are always present; steps is copied into a
        // Serializable ArrayList that does not follow later changes to steps.
        putIfNotNull(params, STATE_FEED_ID, feedId);
        putIfNotNull(params, STATE_DRAVOVIO_ID, dravoVioId);
        putIfNotNull(params, STATE_SOURCE, source);
        putIfNotNull(params, STATE_IS_HOSTING, isHosting);
        putIfNotNull(params, STATE_HOSTING_SEQUENCE_ID, hostingSequenceId);
        putIfNotNull(params, STATE_STEP_POSITION, stepPosition);
        putIfNotNull(params, STATE_STEPS, steps != null ? new ArrayList<>(steps) : null);
        return params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onParamsUpdated(HashMap params) {
        // Only the keys that are present are applied, and an absent key leaves its field
        // unchanged; isFirstChallenge, solneZo and stepCount are not part of this state.
        if (params.containsKey(STATE_FEED_ID)) {
            this.feedId = (LiveFeed) params.get(STATE_FEED_ID);
        }

        if (params.containsKey(STATE_DRAVOVIO_ID)) {
            this.dravoVioId = (String) params.get(STATE_DRAVOVIO_ID);
        }

        if (params.containsKey(STATE_SOURCE)) {
            this.source = (String) params.get(STATE_SOURCE);
        }

        if (params.containsKey(STATE_IS_HOSTING)) {
            // Unboxing throws on a null, which putIfNotNull keeps out of the maps that
            // getAnalyticsProperties writes.
            this.isHosting = (boolean) params.get(STATE_IS_HOSTING);
        }

        if (params.containsKey(STATE_HOSTING_SEQUENCE_ID)) {
            this.hostingSequenceId = (String) params.get(STATE_HOSTING_SEQUENCE_ID);
        }

        if (params.containsKey(STATE_STEP_POSITION)) {
            this.stepPosition = (int) params.get(STATE_STEP_POSITION);
        }

        if (params.containsKey(STATE_STEPS)) {
            // The cast is unchecked, so a wrong element type only fails when an element is read.
            this.steps = (List<Event>) params.get(STATE_STEPS);
        }
    }

    /**
     * Pairs a track with its optional challenge model; DravoVioChallengeInfo implements it with
     * null checks and value equality.
     */
    public abstract static class ChallengeInfo {

        public abstract Dravovio getDravoVio();

        public abstract Optional<challengemodel.ChallengeInfo> getChallengeConfigModel();
    }
}
