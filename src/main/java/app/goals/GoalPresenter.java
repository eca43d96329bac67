package app.goals;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.dailycheck2.RitualResolver;
import app.dailycheck2.UserSettingsHolder;
import app.inappmessage.UseCaseTask;
import app.repository.ChallengeRepository;
import app.repository.AlarmStore;
import app.repository.GoalRepository;
import app.repository.RitualRepository;
import app.repository.SkillGoalHabitStatRepository;
import app.skill.DravoVioCleaner;
import app.skill.SkillUnlocker;
import app.skill.SkillProgressUpdater;
import app.skill.SkillGoalDropper;
import app.skill3.BaseTabPresenter;
import app.skill3.SkillLevelDetailPresenter;
import app.skill3.SkillLevelPresenterData;
import app.skill3.TabConsumer;
import app.skill3.TabsView;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Task;
import app.task.Task2;
import app.time.Clock;
import app.work.tasks.MultiTask;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.ItemKind;

import goal.GoalInfo;

import remoteconfig.RemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.joda.time.DateTime;
import org.json.JSONException;

/**
 * Presenter of the goal screen (GoalFragment): loads one skill level with its goal's ritual and
 * the goal's days, and answers the screen's buttons.
 */
public class GoalPresenter extends BaseTabPresenter implements goal.BasePresenter {
    /** The goal habits' stats: the goal's days and its last completed day. */
    public final SkillGoalHabitStatRepository goalStats;
    public String skillLevelId;
    /** Starts the accepted goal (its start date, IN_PROGRESS); injected as a member. */
    public SkillProgressUpdater goalStarter;
    /** Skips the goal (MultiTask 24); injected as a member. */
    public SkillLevelDetailPresenter skipper;
    /** How many goals of one track may be skipped; set by whoever builds the presenter. */
    public int maxSkipCount;
    /**
     * The skip check's (UseCaseTask 6) collaborators, injected as members: the "skip_goal" switch, the
     * current track's id, the tracks, and the skip counts per track.
     */
    public RemoteConfig remoteConfig;
    public RitualRepository dravoVioStorage;
    public ChallengeRepository dravovioRepository;
    public UserSettingsHolder userSettings;

    public GoalPresenter(GoalRepository goalRepository, AlarmStore alarmStore, ReminderManager reminderManager,
                         RitualManager ritualManager, RitualResolver ritualResolver, UserStorage userStorage,
                         Clock clock, RitualRepository ritualRepository, DravoVioCleaner dravoVioCleaner,
                         SkillGoalDropper goalDropper, SkillUnlocker skillUnlocker, SkillGoalHabitStatRepository goalStats) {
        super(goalRepository, alarmStore, reminderManager, ritualManager, ritualResolver, userStorage, clock, ritualRepository,
                dravoVioCleaner, goalDropper, skillUnlocker);
        this.goalStats = goalStats;
    }

    @Override
    public void attach(TabsView view) {
        attachView(view);
    }

    @Override
    public void detach(TabsView view) {
        detachView(view);
    }

    @Override
    public void loadSkillLevel(String skillLevelId) {
        loadTab(skillLevelId);
    }

    @Override
    public void retryDownload() {
        loadCurrent();
    }

    /** The accept button opens the accept dialog, whose time sets the goal's reminder (loadWeek). */
    @Override
    public void acceptGoal() {
        withView(TabsView::showEmpty);
    }

    /**
     * The accept dialog's time: the goal's ritual gets its alarm then (the base) and the goal's
     * habits (as DefaultNamespaceImpl.startGoal adds them), the goal starts now and becomes the current skill level, and the page loads it again, in progress, and shows
     * it accepted (hideLoading).
     */
    @Override
    public Task<Void> loadWeek(int hour, int minute, EntryPoint entryPoint) {
        SkillLevel level = ((SkillLevelPresenterData) getData()).skillLevel;
        Optional<Ritual> ritual = ((SkillLevelPresenterData) getData()).targetRitual;
        return super.loadWeek(hour, minute, entryPoint).onSuccess(task -> {
            ritualManager.hasAnySkillGoal(level.getSkillGoal(), ritual);
            goalStarter.schedule(level, clock.now(), null);
            userStorage.setCurrentSkillLevelId(level.getUid());
            return null;
        }, Task.BACKGROUND_EXECUTOR).continueWith(task -> {
            loadCurrent();
            withView(TabsView::hideLoading);
            return null;
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * The skip dialog's skip (SkipCallback): the goal's habits count as done for all its days and
     * the skip is counted (MultiTask 24, over the page's level), then the page loads again.
     */
    @Override
    public void skipGoal() {
        skipper.state = (SkillLevelPresenterData) getData();
        skipper.nextLevelChecker.state = skipper.state;
        Task2.callInBackground(new MultiTask(skipper, 24)).continueWith(task -> {
            loadCurrent();
            return null;
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    /** "Done already": the goal's habits in the goal's ritual are shown (TabConsumer 0). */
    @Override
    public void onGoalClicked() {
        ((SkillLevelPresenterData) getData()).targetRitual.ifPresent(new TabConsumer(0, this, getView()));
    }

    /** The skip button: the skip dialog, which tells how many goals a journey may skip. */
    @Override
    public void onGoalActionClicked() {
        withView(view -> view.showProgress(maxSkipCount));
    }

    public int getMaxSkipCount() {
        return maxSkipCount;
    }

    @Override
    public void loadCurrent() {
        loadTab(skillLevelId);
    }

    /**
     * Reads the level, its goal's ritual and the goal's days in the background, then shows them;
     * a level that cannot be read shows the retry.
     */
    @Override
    public Task2<Void> loadTab(String id) {
        this.skillLevelId = id;
        return Task2.callInBackground(() -> readGoal(id)).continueWith(task -> {
            if (task.isFaulted() || task.getResult() == null) {
                Ln.e("GoalPresenter", task.getError(), "could not load the skill level " + id);
                withView(TabsView::showRetry);
            } else {
                SkillLevelPresenterData data = (SkillLevelPresenterData) getData();
                GoalInfo info = task.getResult();
                withView(view -> view.showState(data.skillLevel, data.targetRitual, info));
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR, null);
    }

    /**
     * The goal's days: a goal not accepted yet (UNLOCKED, LOCKED) previews its days as the goal
     * dialog does, an accepted one shows the days done from its streak's start. The skip button
     * shows until the goal is completed while the skip check (UseCaseTask 6) finds the goal skippable,
     * and can be pressed once the goal is accepted while the track's skips are below the maximum.
     */
    public GoalInfo readGoal(String id) throws JSONException {
        SkillLevel level = goalRepository.find(id);
        if (level == null) {
            return null;
        }
        SkillGoal goal = level.getSkillGoal();
        Optional<Ritual> ritual = ritualResolver.resolveForSkillGoal(goal);
        data = new SkillLevelPresenterData(level, ritual, ritual.isPresent() && alarmStore.hasActiveAlarm(ritual.get()));
        GoalState state = level.getState();
        List<ItemKind> days;
        DateTime startDate;
        if (state == GoalState.UNLOCKED || state == GoalState.LOCKED) {
            days = new ArrayList<>();
            for (int i = 0; i < goal.getValue(); i++) {
                days.add(ItemKind.COMPLETE);
            }
            startDate = clock.now();
        } else {
            days = goalStats.getDayStatuses(goal);
            startDate = goalStats.getStreakStartDate(goal);
        }
        DateTime lastDone = goalStats.getLastCompletedDate(goal);
        boolean completedToday = lastDone != null && lastDone.toLocalDate().equals(clock.now().toLocalDate());
        Capture<Boolean> skippable = new Capture<>();
        Capture<Boolean> canSkip = new Capture<>();
        new UseCaseTask(6, this, skippable, canSkip).call();
        return new GoalInfo(days, startDate, completedToday,
                state != GoalState.COMPLETED && Boolean.TRUE.equals(skippable.getValue()),
                state == GoalState.IN_PROGRESS && Boolean.TRUE.equals(canSkip.getValue()));
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public Task2<Void> onResume() {
        return loadTab(skillLevelId);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void refreshData() {
        loadCurrent();
    }
}
