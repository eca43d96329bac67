/*
 * Presenter for the ritual congratulations screen. loadCongrats counts the habits already done,
 * then runs CompleteRitualCall in the background and continues on the UI thread with
 * CompleteRitualCallback, which drives the view through RitualCompletedAction. The mutable fields
 * are shared with those helpers: ritual and completedAt are stored for ReinforceCallable, and the
 * two flags are reset on each load and then set by RitualCompletedAction. Reinforcement is offered
 * only when a user preference and several feature flags allow it, and its screen is built off the
 * UI thread and delivered through PresenterCallback.
 */
package app.home;

import app.analytics.AnalyticsTracker;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.util.ImmutablePair;
import app.congrat.RitualCongratContentManager;
import app.continuations.TaskContinuation;
import dayitem.DayItem;

import goal.progress.GoalProgressPresenterBase;
import app.congrat.scenes.MultiTaskHandler;
import app.repository.RitualRepository;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.language.OnboardingState;
import app.dailycheck2.CheckInProcessor;
import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.repository.HabitCompletionRepository;
import app.repository.DravoVioRepository;
import app.repository.StatusRepository;
import app.repository.TaskCallable;
import app.repository.UserHabitRepository;
import app.skill.SkillRecordHandler;
import app.dispatch6.TaskDispatcher;
import app.storage.BooleanPreference;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Task2;
import app.time.AppDateTime;
import app.time.Clock;
import app.time.DateUtils;

import java.util.List;

import org.joda.time.DateTime;

public final class CongratPresenterImpl extends CongratPresenter {
    public final UserStorage ritualService;
    public final UiStorage habitService;
    public final Feature feature;
    public final GoalProgressPresenterBase reinforcer;
    public final AnalyticsTracker analytics;
    public final RitualCongratContentManager dataLoader;
    public final BooleanPreference userService;
    public final OnboardingState habitLoader;
    public final HomeDependencies interactor;
    public final SyncDravoVioUseCase clock;
    public final StatusRepository ritualInfo;
    public final DravoVioRepository repository;
    public final GoalRepository habitRepository;
    public final AppDateTime timeUtils;
    public final UserHabitRepository userRepository;
    public final RitualRepository idProvider;
    public final SkillRecordHandler ritualRepository;
    public final HabitCompletionRepository habitStorage;
    public final Clock clockProvider;
    public final CheckInProcessor historyService;
    /**
     * Set by loadCongrats and read by ReinforceCallable to build the ritual screen, so
     * loadCongrats must run before reinforcement.
     */
    public DateTime completedAt;
    public Ritual ritual;
    /**
     * Set by RitualCompletedAction when it starts reinforceCompletion; while true, that action
     * skips its separate ReinforceCallable screen request.
     */
    public boolean reinforcing = false;
    /**
     * Set when the snapshot reports a completed goal.
     */
    public boolean ritualCompleted = false;

    public CongratPresenterImpl(
            UserStorage ritualService,
            UiStorage habitService,
            Feature feature,
            GoalProgressPresenterBase reinforcer,
            AnalyticsTracker analytics,
            RitualCongratContentManager dataLoader,
            BooleanPreference userService,
            OnboardingState habitLoader,
            HomeDependencies interactor,
            SyncDravoVioUseCase clock,
            AppComponent injector,
            AppDateTime timeUtils,
            UserHabitRepository userRepository,
            RitualRepository idProvider,
            SkillRecordHandler ritualRepository,
            Clock clock2,
            CheckInProcessor historyService
    ) {
        this.ritualService = ritualService;
        this.habitService = habitService;
        this.feature = feature;
        this.reinforcer = reinforcer;
        this.analytics = analytics;
        this.dataLoader = dataLoader;
        this.userService = userService;
        this.habitLoader = habitLoader;
        this.interactor = interactor;
        this.clock = clock;
        // These four repositories come from the injector instead of being passed in directly.
        this.ritualInfo = injector.getStatusRepository();
        this.repository = injector.getDravoVioRepository();
        this.habitRepository = injector.getGoalRepository();
        this.timeUtils = timeUtils;
        this.userRepository = userRepository;
        this.idProvider = idProvider;
        this.ritualRepository = ritualRepository;
        this.habitStorage = injector.getHabitCompletionRepository();
        this.clockProvider = clock2;
        this.historyService = historyService;
    }

    @Override
    public final void loadCongrats(Ritual ritual, UserHabit user, List history, DateTime completedAt) {
        this.ritual = ritual;
        this.completedAt = completedAt;
        // Habits already done on the latest day, plus the one just completed when it is today
        int count = 0;
        if (!history.isEmpty()) {
            // Counts TRUE flags in the last history day; for example, 2 of 4 done and completedAt
            // today gives 3, while empty history gives 0. The +1 covers the habit just completed,
            // which CompleteRitualCall marks in that same list only after this count.
            for (ImmutablePair<UserHabit, Boolean> v : ((DayItem) history.get(history.size() - 1)).userHabits) {
                if (v.second) {
                    count++;
                }
            }

            count = DateUtils.isToday(completedAt) ? count + 1 : count;
        }
        // Both flags are reset on every load so values from an earlier completion do not carry
        // over.
        reinforcing = false;
        ritualCompleted = false;
        HomeDependencies dependencies = interactor;
        // New holders for each load, so a run never reuses results from an earlier one.
        Capture ritualStatuses = new Capture<>();
        Capture nextRituals = new Capture<>();
        Capture statuses = new Capture<>();
        Capture inProgressHabits = new Capture<>();
        Capture habits = new Capture<>();
        Capture ritualHabits = new Capture<>();
        Capture nextHabits = new Capture<>();
        Capture reinforced = new Capture<>();
        Task2.callInBackground(new CompleteRitualCall(dependencies, user, ritual, completedAt, habits, statuses, inProgressHabits,
                        ritualHabits, nextHabits, history, ritualStatuses, nextRituals, reinforced))
                .continueWith(new CompleteRitualCallback(this, ritual, count, user), Task2.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void subscribe() {
        // Both ids come from the same call; the sync and its success continuation use the second
        // one, and the third handler gets the first.
        String id1 = idProvider.getCurrentDravoVioId();
        String id2 = idProvider.getCurrentDravoVioId();
        clock.syncIfOutdated(id2).onSuccess(new TaskContinuation(13, this, id2))
              .subscribe(new MultiTaskHandler(this, 22), new TaskDispatcher(27, this, id1));
    }

    @Override
    public final void prepare(Ritual ritual) {
        Task2.callInBackground(new app.clicks.TaskDispatcher(26, this, ritual));
    }

    public final boolean isReinforceEnabled() {
        // Returns true only when the preference is on and all three reinforcement flags evaluate
        // true; ReinforceCallable checks the priority flag separately.
        if (!userService.getValue() || !feature.evaluateFlag("congrat_reinforce") || !feature.evaluateFlag("congrat_reinforce_in_ritual_details")
              || !feature.evaluateFlag("congrat_reinforce_priority")) {
            return false;
        }
        return true;
    }

    /**
     * The screen is built by TaskCallable in the background and handed to the view through
     * PresenterCallback kind 1.
     */
    public final Task2<Void> reinforceCompletion(SkillGoal offer, GoalState source) {
        return Task2.callInBackground(new TaskCallable(5, this, offer, source))
                .continueWith(new PresenterCallback(this, 1), Task2.UI_THREAD_EXECUTOR, null);
    }
}
