package app.skill3;

import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.dailycheck2.RitualResolver;
import app.repository.AlarmStore;
import app.repository.GoalRepository;
import app.repository.RitualRepository;
import app.repository.SkillGoalHabitStatRepository;
import app.skill.DravoVioCleaner;
import app.skill.SkillUnlocker;
import app.skill.SkillGoalDropper;
import app.storage.UserStorage;
import app.task.Task2;
import app.time.Clock;

/**
 * The skill-level screen's presenter contract that DashboardPresenter fills in: the load, goal,
 * retry and start steps on top of the shared skill-level collaborators. habitStats is the goal's
 * habit statistics the content load reads (ContentLoadTask); it is injected as a member.
 */
public abstract class DashboardPresenterBase extends SkillLevelPresenter {

    public SkillGoalHabitStatRepository habitStats;

    public DashboardPresenterBase(GoalRepository goalRepository, AlarmStore alarmStore, ReminderManager reminderManager,
                                   RitualManager ritualManager, RitualResolver ritualResolver, UserStorage userStorage,
                                   Clock clock, RitualRepository ritualRepository, DravoVioCleaner dravoVioCleaner,
                                   SkillGoalDropper goalDropper, SkillUnlocker skillUnlocker) {
        super(goalRepository, alarmStore, reminderManager, ritualManager, ritualResolver, userStorage, clock, ritualRepository,
                dravoVioCleaner, goalDropper, skillUnlocker);
    }

    public abstract Task2<Void> load();

    public abstract Task2<Void> loadGoal(String habitId);

    public abstract void retry();

    public abstract Task2<Void> start(EntryPoint mode);
}
