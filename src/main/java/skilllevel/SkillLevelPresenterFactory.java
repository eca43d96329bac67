/*
 * Holds twelve dependencies of a skill level presenter as untyped values, each kept exactly as the
 * constructor receives it, and answers get by throwing UnsupportedOperationException on every
 * call. Because get never returns, a caching wrapper around this provider has no result to store,
 * so each request reaches get again and fails again.
 */
package skilllevel;

/**
 * A provider of the activity component: app.injection.ActivityComponentImpl wraps it in DoubleCheck.
 */
public final class SkillLevelPresenterFactory implements dagger.internal.Provider {
    private final Object habitRepository;
    private final Object skillRepository;
    private final Object reminderManager;
    private final Object reminderPlanner;
    private final Object preferencesFactory;
    private final Object alarmRepository;
    private final Object context;
    private final Object feature;
    private final Object premiumManager;
    private final Object analytics;
    private final Object reminderSettings;
    private final Object levelUseCaseFactory;

    /**
     * Every parameter is typed Object, so swapping two arguments still compiles. Only the order of
     * the component's call ties each value to the field of the same name.
     */
    public SkillLevelPresenterFactory(Object habitRepository, Object skillRepository, Object reminderManager, Object reminderPlanner, Object preferencesFactory, Object alarmRepository, Object context, Object feature, Object premiumManager, Object analytics, Object reminderSettings, Object levelUseCaseFactory) {
        this.habitRepository = habitRepository;
        this.skillRepository = skillRepository;
        this.reminderManager = reminderManager;
        this.reminderPlanner = reminderPlanner;
        this.preferencesFactory = preferencesFactory;
        this.alarmRepository = alarmRepository;
        this.context = context;
        this.feature = feature;
        this.premiumManager = premiumManager;
        this.analytics = analytics;
        this.reminderSettings = reminderSettings;
        this.levelUseCaseFactory = levelUseCaseFactory;
    }

    /** The presenter this factory builds is not in the program yet. */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("SkillLevelPresenterFactory: the presenter is not in the program yet");
    }
}

