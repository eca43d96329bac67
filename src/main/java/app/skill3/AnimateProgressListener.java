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
public abstract class AnimateProgressListener extends SkillLevelPresenter {

    public SkillGoalHabitStatRepository habitStats;

    public AnimateProgressListener(GoalRepository schedule, AlarmStore skillLevels, ReminderManager ritualStore,
                                   RitualManager ritualPreferences, RitualResolver alarmStore, UserStorage skillGoalStore,
                                   Clock ritualService, RitualRepository notifier, DravoVioCleaner clock,
                                   SkillGoalDropper goalDropper, SkillUnlocker navigation) {
        super(schedule, skillLevels, ritualStore, ritualPreferences, alarmStore, skillGoalStore, ritualService, notifier,
                clock, goalDropper, navigation);
    }

    public abstract Task2<Void> load();

    public abstract Task2<Void> loadGoal(String habitId);

    public abstract void retry();

    public abstract Task2<Void> start(EntryPoint mode);
}
