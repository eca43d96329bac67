package app.skill3;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.SkillLevel;

import org.joda.time.DateTime;

import settings.sync.SyncContinuation;
import actions.CallableAction;
import app.work.tasks.MultiTask;
import app.repository.AlarmStore;
import app.repository.GoalRepository;
import app.skill.SkillLevelCompleter;
import app.skill.SkillProgressUpdater;
import app.dailycheck2.ReminderManager;
import app.notifications2.NotificationCallback;
import app.onboarding2.OnboardingContinuation;
import app.today2.IndexedCallable;

public final class SkillLevelPresenter2 extends BaseSkillPresenter {
    /**
     * Neither field is set by the constructor. Both stay null until assigned elsewhere, yet
     * refreshSkill and ReminderTracker read currentSkill.
     */
    public Alarm currentLevel;
    public SkillLevel currentSkill;
    public final GoalRepository skillStore;
    public final AlarmStore progressStore;
    public final SkillProgressUpdater scheduleStore;
    public final SkillLevelCompleter reminderStore;
    public final NotificationCallback skillCache;
    public final ReminderManager skillList;

    /**
     * The level argument is stored as scheduleStore.
     */
    public SkillLevelPresenter2(GoalRepository skillStore, final ReminderManager skillList, final NotificationCallback skillCache, final AlarmStore progressStore, final SkillLevelCompleter reminderStore, final SkillProgressUpdater level) {
        this.skillStore = skillStore;
        this.skillList = skillList;
        this.skillCache = skillCache;
        this.progressStore = progressStore;
        this.reminderStore = reminderStore;
        this.scheduleStore = level;
    }

    @Override
    public final wz.k_2<Void> loadProgress() {
        return wz.k_2.c(new MultiTask(this, 27)).C(new UpdateHandler(this, 0), wz.k_2.j, null);
    }

    @Override
    public final wz.k_2<Void> loadSkill(final String skillTag) {
        return wz.k_2.c(new IndexedCallable(16, this, skillTag)).C(new OnboardingContinuation(10, this, skillTag), wz.k_2.j, null);
    }

    @Override
    public final wz.k_2<Void> scheduleReminder(final DateTime time, final boolean vibrate) {
        // On completion UpdateHandler kind 1 tracks "Skill Level Reminder Set" and turns loading
        // off.
        return wz.k_2.c(new CallableAction(this, time, vibrate, 2)).C(new UpdateHandler(this, 1), wz.k_2.j, null);
    }

    @Override
    public final wz.k_2<Void> refreshSkill() {
        // Removes the plan and cancels reminders for currentSkill before SyncContinuation runs.
        return wz.k_2.c(new TaskCallable(this, 1)).C(new SyncContinuation(this, 6), wz.k_2.j, null);
    }

}
