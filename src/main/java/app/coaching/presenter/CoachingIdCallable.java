package app.coaching.presenter;

import app.work.tasks.HabitReminderScheduler;

import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.UserHabit;

import java.util.Optional;
import java.util.concurrent.Callable;

/**
 * Background work for scheduleHabitReminder. Returns an Optional with the link result, or empty
 * when the user habit is not active.
 */
public final class CoachingIdCallable implements Callable {
    public final DailyCoachingPresenter presenter;
    public final int current;
    public final int total;
    public final UserHabit userHabit;
    public final Habit habit;

    public CoachingIdCallable(DailyCoachingPresenter presenter, int current, int total, UserHabit userHabit, Habit habit) {
        this.presenter = presenter;
        this.current = current;
        this.total = total;
        this.userHabit = userHabit;
        this.habit = habit;
    }

    @Override
    public final Object call() {
        DailyCoachingPresenter presenter = this.presenter;
        HabitReminderScheduler scheduler = presenter.reminderScheduler;
        // The reminder is scheduled whether or not the habit is active.
        scheduler.schedule(current, total, userHabit);
        Optional optional = Optional.empty();
        if (presenter.repository.habitStates().isActive(userHabit)) {
            Long id = userHabit.getId();
            String uid = habit.getUid();
            optional = Optional.of(presenter.habitLinker.link(id, uid));
        }
        return optional;
    }
}
