/*
 * Keeps the context, reminder repository and alarm store it is given, all typed as Object, in
 * private final fields that only the constructor sets.
 */
package usecase;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class ReminderUseCase {
    private final Object context;
    private final Object reminderRepository;
    private final Object alarmStore;

    public ReminderUseCase(Object context, Object reminderRepository, Object alarmStore) {
        this.context = context;
        this.reminderRepository = reminderRepository;
        this.alarmStore = alarmStore;
    }
}

