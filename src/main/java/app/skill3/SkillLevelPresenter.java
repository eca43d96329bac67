/*
 * Declares the skill level screen's operations on top of BasePresenter. load, loadGoal and start
 * return Task<Void> so callers can chain or wait on them, while the remaining hooks return
 * nothing. The constructor only forwards every dependency to BasePresenter in the same order.
 */
package app.skill3;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.dailycheck2.RitualResolver;
import app.repository.AlarmStore;
import app.repository.GoalRepository;
import app.repository.RitualRepository;
import app.skill.DravoVioCleaner;
import app.skill.SkillUnlocker;
import app.skill.SkillGoalDropper;
import app.storage.UserStorage;
import app.task.Task;
import app.time.Clock;

/**
 * The skill level screen's presenter (SkillLevelActivity, the content pages' ContentContractManager):
 * DashboardPresenter fills it in, through DashboardPresenterBase.
 */
public abstract class SkillLevelPresenter extends BasePresenter<SkillLevelScreen> {

    /** Resolves a time-based skill level's skill (RitualCallbackDispatcher 14). */
    public final SkillGoalResolver goalResolver = new SkillGoalResolver();

    /**
     * Per the message in BasePresenter.getData, load must complete before getData and the methods
     * built on it are used.
     */
    public abstract Task<Void> load();

    public abstract Task<Void> loadGoal(String goalId);

    public abstract void retry();

    /**
     * Takes the same EntryPoint enum that loadWeek and onGoalAccepted take.
     */
    public abstract Task<Void> start(EntryPoint entrypoint);

    public abstract void onContentSeen();

    public abstract void onCompleteClicked();

    public abstract void onContentAction();

    public abstract void onAudioCompleted();

    public abstract void onGoalAccepted(EntryPoint entryPoint);

    /**
     * Protected, so only subclasses create instances; the eleven arguments go to BasePresenter
     * unchanged.
     */
    protected SkillLevelPresenter(GoalRepository goalRepository, AlarmStore alarmStore, ReminderManager reminderManager,
                                  RitualManager ritualManager, RitualResolver ritualResolver, UserStorage userStorage,
                                  Clock clock, RitualRepository ritualRepository, DravoVioCleaner dravoVioCleaner,
                                  SkillGoalDropper goalDropper, SkillUnlocker skillUnlocker) {
        super(goalRepository, alarmStore, reminderManager, ritualManager, ritualResolver, userStorage, clock, ritualRepository,
                dravoVioCleaner, goalDropper, skillUnlocker);
    }

}
