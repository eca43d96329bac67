package app.scheduling;

import app.repository.UserHabitRepository;

/**
 * Gives ReminderManager the user's habits, which it counts before scheduling a ritual's reminder:
 * a ritual without habits at its default time gets none.
 */
public final class CanScheduleChecker {

    public final UserHabitRepository habitRepository;

    public CanScheduleChecker(UserHabitRepository habitRepository) {
        this.habitRepository = habitRepository;
    }
}
