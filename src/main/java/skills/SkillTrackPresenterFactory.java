/*
 * Holds twenty-two dependencies of a skill track presenter as untyped values and answers get with
 * an UnsupportedOperationException on every call. So any binding that depends on it fails when it
 * is first requested, not when the component is built. The constructor copies each argument into
 * the field of the same name, and nothing else touches the fields afterwards within this class.
 */
package skills;

/**
 * A provider of the activity component: app.injection.ActivityComponentImpl wraps it in DoubleCheck.
 */
public final class SkillTrackPresenterFactory implements dagger.internal.Provider {
    private final Object userFactory;
    private final Object reminderManager;
    private final Object reminderSettings;
    private final Object reminderStore;
    private final Object context;
    private final Object ritualAlarmManager;
    private final Object reminderHistory;
    private final Object userActionRepository;
    private final Object feature;
    private final Object analytics;
    private final Object subscriptionFactory;
    private final Object dravoVioRepository;
    private final Object clock;
    private final Object configFactory;
    private final Object sphereConfig;
    private final Object contentFactory;
    private final Object eventBus;
    private final Object purchaseFactory;
    private final Object skillFactory;
    private final Object skillScheduleFactory;
    private final Object repositoryFactory;
    private final Object circleFactory;

    /**
     * All twenty-two parameters are Object, so the compiler cannot catch a reordered argument. The
     * position in the component's call is the only thing that decides which field a value lands
     * in.
     */
    public SkillTrackPresenterFactory(Object userFactory, Object reminderManager, Object reminderSettings, Object reminderStore, Object context, Object ritualAlarmManager, Object reminderHistory, Object userActionRepository, Object feature, Object analytics, Object subscriptionFactory, Object dravoVioRepository, Object clock, Object configFactory, Object sphereConfig, Object contentFactory, Object eventBus, Object purchaseFactory, Object skillFactory, Object skillScheduleFactory, Object repositoryFactory, Object circleFactory) {
        this.userFactory = userFactory;
        this.reminderManager = reminderManager;
        this.reminderSettings = reminderSettings;
        this.reminderStore = reminderStore;
        this.context = context;
        this.ritualAlarmManager = ritualAlarmManager;
        this.reminderHistory = reminderHistory;
        this.userActionRepository = userActionRepository;
        this.feature = feature;
        this.analytics = analytics;
        this.subscriptionFactory = subscriptionFactory;
        this.dravoVioRepository = dravoVioRepository;
        this.clock = clock;
        this.configFactory = configFactory;
        this.sphereConfig = sphereConfig;
        this.contentFactory = contentFactory;
        this.eventBus = eventBus;
        this.purchaseFactory = purchaseFactory;
        this.skillFactory = skillFactory;
        this.skillScheduleFactory = skillScheduleFactory;
        this.repositoryFactory = repositoryFactory;
        this.circleFactory = circleFactory;
    }

    /** The presenter this factory builds is not in the program yet. */
    @Override
    public Object get() {
        // A caller asking for the presenter gets this exception on every request. The factory's
        // own name in the message tells this failing binding apart from the skill level
        // presenter's.
        throw new UnsupportedOperationException("SkillTrackPresenterFactory: the presenter is not in the program yet");
    }
}

