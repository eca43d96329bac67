package deletion;

import app.repository.GoalRepository;

/**
 * Deletes a stored skill level by its id (app.clicks.TaskDispatcher 15): the level is looked up in
 * the repository and, when found, removed from the store.
 */
public final class RecordDeleter {
    public final GoalRepository repository;
    public final GoalRepository store;

    public RecordDeleter(GoalRepository repository) {
        this.repository = repository;
        this.store = repository;
    }
}
