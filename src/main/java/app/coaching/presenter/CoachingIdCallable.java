package app.coaching.presenter;

import app.dailycheck2.ReminderManager;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;

import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * Background work for saveHabitRitual. Returns an Optional with whether the ritual already holds the habit, or empty
 * when the ritual has no active alarm.
 */
public final class CoachingIdCallable implements Callable {
    public final DailyCoachingPresenter presenter;
    public final int current;
    public final int total;
    public final Ritual ritual;
    public final Habit habit;

    public CoachingIdCallable(DailyCoachingPresenter presenter, int current, int total, Ritual ritual, Habit habit) {
        this.presenter = presenter;
        this.current = current;
        this.total = total;
        this.ritual = ritual;
        this.habit = habit;
    }

    @Override
    public final Object call() {
        DailyCoachingPresenter presenter = this.presenter;
        ReminderManager scheduler = presenter.reminderScheduler;
        // The ritual's alarm time is set whether or not the ritual is active.
        scheduler.updateAlarmTime(current, total, ritual);
        Optional optional = Optional.empty();
        if (presenter.repository.getAlarmStore().hasActiveAlarm(ritual)) {
            Long id = ritual.getId();
            String uid = habit.getUid();
            optional = Optional.of(presenter.habitLinker.hasSkillGoal(id, uid));
        }
        return optional;
    }
}
