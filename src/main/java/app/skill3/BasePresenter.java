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

/**
 * Collaborators shared by skill-level presenters. data stays LoadState.EMPTY_STATE until a load
 * replaces it.
 */
public abstract class BasePresenter<V extends ScreenNamed> extends presenter.BasePresenter<V> {

    public enum EntryPoint {
        UNKNOWN,
        BOTTOM_BAR,
        HTML_EMBEDDED
    }

    public final GoalRepository schedule;
    public final AlarmStore skillLevels;
    public final ReminderManager ritualStore;
    public final RitualManager ritualPreferences;
    public final RitualResolver alarmStore;
    public final UserStorage skillGoalStore;
    public final Clock ritualService;
    public final RitualRepository notifier;
    public final DravoVioCleaner clock;
    public final SkillGoalDropper goalDropper;
    public final SkillUnlocker navigation;

    /**
     * Compared by reference in getData, so only this exact instance counts as not loaded.
     */
    public SkillLevelPresenterData data = LoadState.EMPTY_STATE;

    public BasePresenter(GoalRepository schedule, AlarmStore skillLevels, ReminderManager ritualStore,
                         RitualManager ritualPreferences, RitualResolver alarmStore, UserStorage skillGoalStore,
                         Clock ritualService, RitualRepository notifier, DravoVioCleaner clock,
                         SkillGoalDropper goalDropper, SkillUnlocker navigation) {
        this.schedule = schedule;
        this.skillLevels = skillLevels;
        this.ritualStore = ritualStore;
        this.ritualPreferences = ritualPreferences;
        this.alarmStore = alarmStore;
        this.skillGoalStore = skillGoalStore;
        this.ritualService = ritualService;
        this.notifier = notifier;
        this.clock = clock;
        this.goalDropper = goalDropper;
        this.navigation = navigation;
    }

    public final LoadState getData() {
        // Checks that data is no longer the EMPTY_STATE instance; the message covers a recreated
        // Fragment whose load was skipped.
        b2_2.K(data != LoadState.EMPTY_STATE, "PresenterData wasn't fetched. If you're sure you're using data() after load(...) method, the most plausible explanation is that Fragment was recreated but load(..) was skipped on the Presenter.");
        return data;
    }

    public Task<Void> loadWeek(int hour, int minute, EntryPoint maybeEntryPoint) {
        // The time picked in the goal accept dialog becomes the alarm of the goal's ritual (the one
        // the load found), in the background. (RitualAlarmTask's kind 1 is the ritual time screen's:
        // it casts its presenter to RitualTimePresenter.)
        SkillLevelPresenterData loaded = (SkillLevelPresenterData) getData();
        return Task.callInBackground(() -> {
            loaded.targetRitual.ifPresent(ritual -> ritualStore.updateAlarmTime(hour, minute, (Ritual) ritual));
            return null;
        });
    }

    public final boolean isSkillStarted(SkillLevel vowLevel) {
        // The consumed flag must be set first. A null vowLevel then counts as started.
        return ((SkillLevelPresenterData) this.getData()).skillLevel.get(SkillLevel.isConsumedProperty) && (
                vowLevel == null || vowLevel.getState().hasBeenStarted()
        );
    }

    public final void checkTargetRitual() {
        // Goes through getData, so it also fails before a load; after that it requires hasSchedule
        // to be true.
        b2_2.K(getData().hasSchedule(), "This shouldn't be called if there isn't targetRitual found.");
    }
}
