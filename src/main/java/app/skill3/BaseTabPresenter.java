package app.skill3;

import app.analytics.AnalyticsTracker;
import app.repository.GoalRepository;
import app.repository.UserHabitRepository;
import app.task.Task2;

public abstract class BaseTabPresenter extends BasePresenter<TabsView> {
    /**
     * Injected as members, as the base constructor gets none: where the level is marked read
     * (LoadHandler 1), where the ritual's habits are read and where the tab's clicks are tracked
     * (TabConsumer 0).
     */
    public GoalRepository skillLevelRepository;
    public UserHabitRepository userHabitRepository;
    public AnalyticsTracker eventTracker;

    public abstract void loadCurrent();

    public abstract Task2<Void> loadTab(String s);

    public abstract void onStart();

    public abstract void onStop();

    public abstract Task2<Void> onResume();

    public abstract void onPause();

    public abstract void refreshData();

    protected BaseTabPresenter() {
        // Passes null for all eleven base constructor arguments.
        super(null, null, null, null, null, null, null, null, null, null, null);
    }

    /** The goal screen's presenter (app.goals.GoalPresenter) hands the base its collaborators. */
    protected BaseTabPresenter(GoalRepository goalRepository, app.repository.AlarmStore alarmStore,
                               app.dailycheck2.ReminderManager reminderManager, app.dailycheck2.RitualManager ritualManager,
                               app.dailycheck2.RitualResolver ritualResolver, app.storage.UserStorage userStorage,
                               app.time.Clock clock, app.repository.RitualRepository ritualRepository,
                               app.skill.DravoVioCleaner dravoVioCleaner, app.skill.SkillGoalDropper goalDropper,
                               app.skill.SkillUnlocker skillUnlocker) {
        super(goalRepository, alarmStore, reminderManager, ritualManager, ritualResolver, userStorage, clock, ritualRepository,
                dravoVioCleaner, goalDropper, skillUnlocker);
    }
}
