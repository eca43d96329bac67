package sync;

/**
 * A type that app.injection.ActivityComponentImpl (syncManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class SyncManager {
    public final Object habitRepository;
    public final Object backupService;
    public final Object syncStorage;
    public final Object appLifecycle;

    /** app.factories.ServiceFactory2 builds it with these values, kept as given. */
    public SyncManager(Object habitRepository, Object backupService, Object syncStorage, Object appLifecycle) {
        this.habitRepository = habitRepository;
        this.backupService = backupService;
        this.syncStorage = syncStorage;
        this.appLifecycle = appLifecycle;
    }
}
