package ritualedit;

/**
 * A type that app.injection.ActivityComponentImpl (ritualEditPresenterProvider) binds; no line of the program calls a member of it yet.
 */
public class RitualEditPresenter {
    public final Object reminderRepository;
    public final Object alarmScheduler;
    public final Object skillManager;
    public final Object reminderStorage;

    /** app.factories.ServiceFactory2 builds it with these values, kept as given. */
    public RitualEditPresenter(Object reminderRepository, Object alarmScheduler, Object skillManager, Object reminderStorage) {
        this.reminderRepository = reminderRepository;
        this.alarmScheduler = alarmScheduler;
        this.skillManager = skillManager;
        this.reminderStorage = reminderStorage;
    }
}
