/*
 * Presents the ritual detail screen, holding the loaded ritual, its alarm, the streak and counts,
 * and the day list, and driving the view through withView actions. Loads run as Task chains that
 * start in the background and finish on the UI executor, and helper classes in this package read
 * and write these public fields directly. Several handlers are gated by feature flags and by
 * counters and flags kept in uiStorage.
 */
package app.ritual.detail;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.List;

import org.joda.time.DateTime;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.dailycheck.DeferredTask;
import dayitem.DayItem;
import kotlin.Unit;
import deeplink.DeepLinkTask;
import remoteconfig.RemoteConfig;
import app.counters.EventCounterStorage;
import app.work.tasks.MultiTask;
import app.dialogs.DialogCommand;
import app.feature.ConfigHolder;
import app.feature.FeatureBundle;
import app.feature.TodoHabitsGate;
import goal.progress.GoalProgressPresenterBase;
import app.onboarding.ActivityTask;
import app.profile2.ProfileTaskAdapter;
import app.onboarding2.OnboardingContinuation;
import app.onboarding.OnboardingTask;
import settings.sync.SyncContinuation;
import actions.FeedActionHandler;
import app.dailycheck2.CheckInProcessor;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import presenter.ScreenNamed;
import app.progress.DravoVioProgress;
import app.clicks.TaskDispatcher;
import app.community.TaskCallable;
import launchconfig.ConfigProvider;
import app.repository.AppComponent;
import app.repository.StatusRepository;
import app.repository.ContentRepository;
import app.repository.HabitCompletionRepository;
import app.repository.HabitRepository;
import app.repository.AlarmStore;
import app.repository.RitualRepository;
import app.repository.SkillGoalRepository;
import app.repository.GoalRepository;
import app.repository.SkillRepository;
import app.purchase.SubscriptionTask;
import app.ritualdata.RitualDataCall;
import app.ritual6.RitualEventFactory;
import app.skill.SkillStatusChecker;
import app.storage.BooleanPreference;
import app.storage.Storage;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.streaks.StreakRules;
import app.sync3.DravoVioSyncScheduler;
import app.task.Capture;
import app.task.Task;
import app.time.AppDateTime;
import app.time.Clock;
import app.time.DateUtils;
import app.language.OnboardingState;
import app.viewcommands.HabitViewCommand;
import app.viewcommands.ViewCommand;

public final class RitualDetailPresenter extends BaseRitualDetailPresenter {
    /**
     * onRitualDetailShown dereferences this without a null check, and reloadRitualData returns a
     * null result while it is null.
     */
    public Ritual ritual;
    /**
     * This is null until an alarm exists. RitualAlarmTask creates one on first save, and the view
     * receives it through RitualViewAction and RitualLoadCallback.
     */
    public Alarm ritualAlarm;
    /**
     * A flagged uncheck only proceeds when its date falls on the same day as this value.
     */
    public DateTime lastUncheckTime;
    public int totalCount;
    public int completedCount;
    /**
     * HabitUncheckTask lowers this when today's check is undone, and never below zero.
     */
    public int streakCount;
    /**
     * RitualLoadCallback replaces this list after each load, and HabitUncheckTask patches single
     * entries in place.
     */
    public List<DayItem> dayItems;
    /**
     * This is required for the play-button tip path in onRitualDetailShown and is passed on to the
     * view.
     */
    public boolean playedRitual;
    public final RitualRepository ritualRepository;
    public final HabitCompletionRepository ritualStore;
    public final AlarmStore reminderStore;
    /** The home cards (DeepLinkTask shows the internet-required card from here). */
    public final StatusRepository statusRepository;
    public final HabitRepository dayRepository;
    public final ReminderManager ritualDataWriter;
    public final CheckInProcessor ritualLoader;
    public final RitualManager ritualManager;
    public final GoalRepository goalRepository;
    public final SkillRepository skillRepository;
    public final SkillGoalRepository skillGoalRepository;
    public final ContentRepository contentRepository;
    public final DravoVioSyncScheduler ritualSync;
    public final UserStorage userStorage;
    public final UiStorage uiStorage;
    public final Feature features;
    public final GoalProgressPresenterBase goalProgress;
    public final AnalyticsTracker analytics;
    public final BooleanPreference tutorialState;
    public final RitualNotes ritualNotes;
    public final RemoteConfig remoteConfig;
    public final String ritualId;
    public final AppDateTime clock;
    public final OnboardingState onboardingState;
    public final EventCounterStorage eventCounterStorage;
    public final Clock dateProvider;
    public final ConfigProvider configProvider;
    public final StreakRules streakRules;
    public final RitualEventFactory ritualEventFactory;
    public final TodoHabitsGate habitEligibility;
    public final FeatureBundle ritualRules;
    public final ConfigHolder ritualTimers;
    public final DravoVioProgress dravoVioProgress;
    public final SkillStatusChecker routineState;

    public RitualDetailPresenter(AppComponent appComponent, ReminderManager ritualDataWriter, CheckInProcessor ritualLoader, DravoVioSyncScheduler ritualSync, RitualManager ritualManager, UserStorage userStorage, UiStorage uiStorage, Feature features, GoalProgressPresenterBase goalProgress, AnalyticsTracker analytics, BooleanPreference tutorialState,
            RemoteConfig remoteConfig, String ritualId, AppDateTime clock, OnboardingState onboardingState, EventCounterStorage eventCounterStorage, Clock dateProvider, ConfigProvider configProvider, StreakRules streakRules, RitualEventFactory ritualEventFactory, TodoHabitsGate habitEligibility,
            FeatureBundle ritualRules, ConfigHolder ritualTimers, DravoVioProgress dravoVioProgress, SkillStatusChecker routineState) {
        // Repositories come from the AppComponent, while workers, storage and config are injected
        // directly. ritualNotes is built here over the same uiStorage.
        this.ritualRepository = appComponent.getRitualRepository();
        this.ritualStore = appComponent.getHabitCompletionRepository();
        this.reminderStore = appComponent.getAlarmStore();
        this.statusRepository = appComponent.getStatusRepository();
        this.dayRepository = appComponent.getHabitRepository();
        this.ritualDataWriter = ritualDataWriter;
        this.ritualLoader = ritualLoader;
        this.ritualManager = ritualManager;
        this.goalRepository = appComponent.getGoalRepository();
        this.skillRepository = appComponent.getDravoVioRepository().skillRepository;
        this.skillGoalRepository = appComponent.getSkillGoalRepository();
        this.contentRepository = appComponent.contentRepository();
        this.ritualSync = ritualSync;
        this.userStorage = userStorage;
        this.uiStorage = uiStorage;
        this.features = features;
        this.goalProgress = goalProgress;
        this.analytics = analytics;
        this.tutorialState = tutorialState;
        this.ritualNotes = new RitualNotes(uiStorage);
        this.remoteConfig = remoteConfig;
        this.ritualId = ritualId;
        this.clock = clock;
        this.onboardingState = onboardingState;
        this.eventCounterStorage = eventCounterStorage;
        this.dateProvider = dateProvider;
        this.configProvider = configProvider;
        this.streakRules = streakRules;
        this.ritualEventFactory = ritualEventFactory;
        this.habitEligibility = habitEligibility;
        this.ritualRules = ritualRules;
        this.ritualTimers = ritualTimers;
        this.dravoVioProgress = dravoVioProgress;
        this.routineState = routineState;
    }

    @Override
    public final Task<Unit> loadRitualsByType(RitualType ritualType) {
        RitualRepository ritualRepository = this.ritualRepository;
        // Lookup by type here and by id below both continue to SyncContinuation kind 2, and only
        // when the lookup succeeds.
        return Task.call(new app.feed.createpost.TaskCallable(3, ritualRepository, ritualType)).onSuccessTask(new SyncContinuation(this, 2));
    }

    @Override
    public final Task<Unit> loadRitualById(long id) {
        return ritualRepository.observeById(id).onSuccessTask(new SyncContinuation(this, 2));
    }

    @Override
    public final Task<Unit> loadRitual(Ritual ritual) {
        // The first step yields the Ritual that RitualResultHandler kind 1 hands to
        // loadRitualData, and the chain continues with the task that call returns.
        return Task.call(new TaskCallable(14, this, ritual)).onSuccessTask(new RitualResultHandler(this, 1));
    }

    @Override
    public final Task<Unit> loadRitualByKey(String key) {
        RitualRepository ritualRepository = this.ritualRepository;
        // This uses continueWithTask, so OnboardingContinuation receives the finished task itself,
        // together with the key, on the UI executor.
        return Task.call(new TaskDispatcher(5, ritualRepository, key)).continueWithTask(new OnboardingContinuation(6, this, key), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onAddHabitRequested() {
        // A request made while the flag is off counts as a programming error: it asserts in debug
        // builds and is otherwise ignored. Otherwise the view gets either the limit-reached action
        // or add-habit command 22.
        if (!features.evaluateFlag("add_habits")) {
            RuntimeAssert.crashInDebug("Requested adding habit while the feature is not active");
            return;
        }
        if (habitEligibility.isLimitReached(ritual)) {
            withView(new ProfileTaskAdapter(3));
        } else {
            withView(new ViewCommand(22));
        }
    }

    @Override
    public final void onRitualIdChanged(String str) {
        // The new id goes to a background call, and when that call completes RitualCallback kind 0
        // reloads the ritual data.
        Task.call(new app.today2.TaskCallable(11, this, str)).subscribe(new RitualCallback(this, 0));
    }

    @Override
    public final void onRitualAlarmTutorialShown() {
        // This writes false under the key that RitualViewAction kind 0 reads on every view attach,
        // so later attaches pass false to the view.
        uiStorage.storage.putBoolean("ritualAlarmTutorial", false);
        withView(new ViewCommand(23));
    }

    @Override
    public final void onRitualDetailShown() {
        // This runs only while tutorialState is on. The tip path needs a played ritual, the
        // "lorviTroTutorial" preference still at its default true (onPlayTutorialDismissed clears
        // it) and the flag; otherwise the deferred path runs. Both paths end by handing their
        // finished task to the view as TaskCommand 6.
        if (tutorialState.getValue()) {
            if (playedRitual && uiStorage.storage.getBoolean("lorviTroTutorial", true) && features.evaluateFlag("ritual_detail_show_play_button_tip")) {
                Task.call(new MultiTask(this, 21)).continueWith(new RitualResultHandler(this, 2), Task.UI_THREAD_EXECUTOR, null);
            } else {
                Task.call(new DeferredTask(this, 29)).continueWith(new RitualErrorHandler(this, 1), Task.UI_THREAD_EXECUTOR, null);
            }
        }
        // The analytics event fires on every call, whatever the tutorial state.
        AnalyticsEvent.EventParams properties = new AnalyticsEvent.EventParams("Id", Long.valueOf(ritual.getRowIdValue()), "Name", ritual.getName(), "Type", ritual.getType());
        analytics.trackEventWithProperties("Ritual Detail Data Shown", properties);
    }

    @Override
    public final void onHabitCheckChanged(DayItem dayItem, boolean checked) {
        withView(new FeedActionHandler(this, dayItem, checked, 7));
    }

    @Override
    public final void onRitualPlayClicked() {
        Ritual ritual = this.ritual;
        String screenName = currentScreenName();
        RitualManager ritualManager = this.ritualManager;
        // The ritual starts with the current screen name, and RitualErrorHandler kind 0 then sends
        // view command 21.
        Task.call(new OnboardingTask(2, ritualManager, ritual, screenName)).continueWith(new RitualErrorHandler(this, 0), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onHabitUncheckDialogDismissed() {
        UiStorage uiStorage = this.uiStorage;
        // Dismissing resets the attempt counter to 1 and switches the dialog off, so
        // onHabitUnchecked stops showing it.
        uiStorage.storage.putInt("habitUnCheckAttemptCount", 1);
        uiStorage.storage.putBoolean("shouldShowHabitUnCheckDialog", false);
    }

    @Override
    public final void onHabitUnchecked(UserHabit userHabit, DateTime dateTime) {
        // With the uncheck flag on, the uncheck runs as background OnboardingTask kind 7 followed
        // by SubscriptionTask kind 10 on the UI thread. With the flag off, only the dialog
        // counting below runs.
        if (features.evaluateFlag("uncheck_habits")) {
            if (DateUtils.isSameDay(lastUncheckTime, dateTime)) {
                Task.call(new OnboardingTask(7, this, userHabit, dateTime)).continueWith(new SubscriptionTask(10, this, userHabit, dateTime), Task.UI_THREAD_EXECUTOR, null);
            }
        } else {
            UiStorage uiStorage = this.uiStorage;
            if (uiStorage.storage.getBoolean("shouldShowHabitUnCheckDialog", true)) {
                Storage preferences = uiStorage.storage;
                int attemptCount = preferences.getInt("habitUnCheckAttemptCount", 0);
                // The dialog shows on the first attempt and then on every fourth one
                boolean showDialog = attemptCount == 0 || attemptCount + 1 >= 4;
                // Traced: counter 0 shows the dialog and leaves 1. Counters 1 and 2 only
                // increment. Counter 3 becomes 4, shows the dialog and is reset to 1. The dialog
                // therefore appears on attempts 1, 4, 7 and so on.
                preferences.putInt("habitUnCheckAttemptCount", attemptCount + 1);
                if (showDialog) {
                    if (attemptCount != 0) {
                        preferences.putInt("habitUnCheckAttemptCount", 1);
                    }
                    withView(new DialogCommand(6));
                }
            }
        }
    }

    @Override
    public final void refreshRitualStatus() {
        withView(new ProfileTaskAdapter(5));
    }

    @Override
    public final void onPlayTutorialDismissed() {
        uiStorage.storage.putBoolean("lorviTroTutorial", false);
    }

    @Override
    public final Task<Unit> reloadRitualData() {
        Ritual ritual = this.ritual;
        // With no ritual loaded there is nothing to reload, so an already completed task with a
        // null result is returned.
        if (ritual == null) {
            return Task.forResult(null);
        }
        // These captures carry goal and level results from the background DeepLinkTask step to the
        // UI-thread ActivityTask step. The two constructors take the level captures in opposite
        // orders (current then next, and next then current), and each call must keep its own
        // order.
        Capture goalIdCapture = new Capture<>();
        Capture goalCapture = new Capture<>();
        Capture currentLevelCapture = new Capture<>();
        Capture nextLevelCapture = new Capture<>();
        return loadRitual(ritual).continueWith(new DeepLinkTask(this, goalIdCapture, goalCapture, currentLevelCapture, nextLevelCapture, 3), Task.BACKGROUND_EXECUTOR, null)
                .continueWith(new ActivityTask(this, goalIdCapture, goalCapture, nextLevelCapture, currentLevelCapture, 1), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onLaunchRitual(UserHabit userHabit) {
        // Without the launch_ritual flag the request is dropped with no feedback.
        if (features.evaluateFlag("launch_ritual")) {
            withView(new HabitViewCommand(userHabit, 13));
        }
    }

    @Override
    public final Task<Unit> loadWeek(int hour, int minute) {
        // This saves the ritual alarm at hour:minute through RitualAlarmTask kind 0, then
        // RitualResultHandler kind 0 shows the stored alarm on the UI thread.
        return Task.call(new RitualAlarmTask(this, hour, minute, 0)).continueWith(new RitualResultHandler(this, 0), Task.UI_THREAD_EXECUTOR, null);
    }

    public final Task<Unit> loadRitualData(Ritual ritual) {
        Ln.i("RitualDetailPresenter", "loadData ritual: %s", ritual.getName());
        // RitualLoadCallback unboxes both captures as Booleans after the background call, so that
        // call must fill them. The call's list result becomes dayItems before the ritual is
        // rendered.
        Capture tipCapture = new Capture<>();
        Capture playButtonCapture = new Capture<>();
        return Task.call(new RitualDataCall(this, ritual, tipCapture, playButtonCapture, 4)).thenApply(new RitualLoadCallback(ritual, this, tipCapture, playButtonCapture), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onViewAttached(RitualDetailView view) {
        withView(new RitualViewAction(this, 0));
    }
}
