package habit;

import app.repository.UserHabitRepository;

/**
 * The user-habit source app.repository.ComponentFactory builds over the UserHabitRepository; no line
 * of the program calls a member of it yet.
 */
public final class HabitDataSource {
    public final UserHabitRepository repository;

    public HabitDataSource(UserHabitRepository repository) {
        this.repository = repository;
    }
}
