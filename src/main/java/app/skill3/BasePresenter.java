/*
 * Base for the skill level presenters: it keeps the repositories, managers and helpers subclasses
 * share, plus the loaded screen data. data starts as the EMPTY_STATE sentinel and is expected to
 * be replaced by a load; getData checks for that, so loadWeek, isSkillStarted and
 * checkTargetRitual all depend on a load having run first.
 */
package app.skill3;

import androidx.compose.ui.platform.b2_2;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.dailycheck2.RitualResolver;
import app.repository.RitualRepository;
import app.repository.AlarmStore;
import app.repository.GoalRepository;
import app.skill.DravoVioCleaner;
import app.skill.SkillUnlocker;
import app.skill.SkillGoalDropper;
import app.storage.UserStorage;
import app.task.Task;
import app.time.Clock;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;

import presenter.ScreenNamed;

public abstract class BasePresenter<V extends ScreenNamed> extends presenter.BasePresenter<V> {

    /**
     * Where the screen was opened from, passed in to start, onGoalAccepted and loadWeek.
     */
    public enum EntryPoint {
        UNKNOWN,
        BOTTOM_BAR,
        HTML_EMBEDDED
    }

    public final GoalRepository goalRepository;
    public final AlarmStore alarmStore;
    public final ReminderManager reminderManager;
    public final RitualManager ritualManager;
    public final RitualResolver ritualResolver;
    public final UserStorage userStorage;
    public final Clock clock;
    public final RitualRepository ritualRepository;
    public final DravoVioCleaner dravoVioCleaner;
    public final SkillGoalDropper goalDropper;
    public final SkillUnlocker skillUnlocker;

    /**
     * Compared by reference with EMPTY_STATE in getData, so a subclass must assign a different
     * object after loading for that check to pass.
     */
    public SkillLevelPresenterData data = LoadState.EMPTY_STATE;

    public BasePresenter(GoalRepository goalRepository, AlarmStore alarmStore, ReminderManager reminderManager,
                         RitualManager ritualManager, RitualResolver ritualResolver, UserStorage userStorage,
                         Clock clock, RitualRepository ritualRepository, DravoVioCleaner dravoVioCleaner,
                         SkillGoalDropper goalDropper, SkillUnlocker skillUnlocker) {
        this.goalRepository = goalRepository;
        this.alarmStore = alarmStore;
        this.reminderManager = reminderManager;
        this.ritualManager = ritualManager;
        this.ritualResolver = ritualResolver;
        this.userStorage = userStorage;
        this.clock = clock;
        this.ritualRepository = ritualRepository;
        this.dravoVioCleaner = dravoVioCleaner;
        this.goalDropper = goalDropper;
        this.skillUnlocker = skillUnlocker;
    }

    public final LoadState getData() {
        // The condition is a reference comparison with the sentinel; it and the message about a
        // skipped load(..) go to b2_2.K before data is returned.
        b2_2.K(data != LoadState.EMPTY_STATE, "PresenterData wasn't fetched. If you're sure you're using data() after load(...) method, the most plausible explanation is that Fragment was recreated but load(..) was skipped on the Presenter.");
        return data;
    }

    public Task<Void> loadWeek(int hour, int minute, EntryPoint maybeEntryPoint) {
        // The time picked in the goal accept dialog becomes the alarm of the goal's ritual (the one
        // the load found), in the background. (RitualAlarmTask's kind 1 is the ritual time screen's:
        // it casts its presenter to RitualTimePresenter.)
        SkillLevelPresenterData loaded = (SkillLevelPresenterData) getData();
        return Task.callInBackground(() -> {
            // With no target ritual nothing is updated and the task still completes with a null
            // result.
            loaded.targetRitual.ifPresent(ritual -> reminderManager.updateAlarmTime(hour, minute, (Ritual) ritual));
            return null;
        });
    }

    public final boolean isSkillStarted(SkillLevel vowLevel) {
        // True only when the loaded level is consumed and vowLevel is either null or already
        // started; with consumed false the result is false whatever vowLevel is.
        return ((SkillLevelPresenterData) this.getData()).skillLevel.get(SkillLevel.isConsumedProperty) && (
                vowLevel == null || vowLevel.getState().hasBeenStarted()
        );
    }

    public final void checkTargetRitual() {
        // The getData sentinel check runs first, then hasSchedule and its message go to b2_2.K;
        // nothing is returned.
        b2_2.K(getData().hasSchedule(), "This shouldn't be called if there isn't targetRitual found.");
    }
}
