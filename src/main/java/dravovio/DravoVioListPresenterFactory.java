/*
 * A dagger Provider that stores twenty-three dependencies, each typed as a plain Object in a final
 * field, and whose get() throws UnsupportedOperationException on every call. Dagger's DoubleCheck
 * caches a value only after a get() returns, so through that wrapper the first call throws,
 * nothing is cached, and every later call throws again.
 */
package dravovio;

/**
 * A provider of the activity component: app.injection.ActivityComponentImpl wraps it in DoubleCheck.
 */
public final class DravoVioListPresenterFactory implements dagger.internal.Provider {
    /**
     * Every field is typed Object, so the constructor accepts any value, null included, with no
     * type check.
     */
    private final Object userFactory;
    private final Object reminderManager;
    private final Object reminderPlanner;
    private final Object trainingAudioFactory;
    private final Object reminderSettings;
    private final Object context;
    private final Object userStorage;
    private final Object feature;
    private final Object audioSessionManager;
    private final Object analytics;
    private final Object preferenceStore;
    private final Object resourcesFactory;
    private final Object resources;
    private final Object liveEventManager;
    private final Object clock;
    private final Object circleLinkFactory;
    private final Object billingPurchaseFactory;
    private final Object ritualFactory;
    private final Object dravoVioFactory;
    private final Object featureConfigFactory;
    private final Object congratTimingFactory;
    private final Object eventBus;
    private final Object dateStorageFactory;

    /**
     * Each parameter goes to the field of the same name; because all of them share the type
     * Object, two swapped arguments at the call site still compile and go unnoticed here.
     */
    public DravoVioListPresenterFactory(Object userFactory, Object reminderManager, Object reminderPlanner, Object trainingAudioFactory, Object reminderSettings, Object context, Object userStorage, Object feature, Object audioSessionManager, Object analytics, Object preferenceStore, Object resourcesFactory, Object resources, Object liveEventManager, Object clock, Object circleLinkFactory, Object billingPurchaseFactory, Object ritualFactory, Object dravoVioFactory, Object featureConfigFactory, Object congratTimingFactory, Object eventBus, Object dateStorageFactory) {
        this.userFactory = userFactory;
        this.reminderManager = reminderManager;
        this.reminderPlanner = reminderPlanner;
        this.trainingAudioFactory = trainingAudioFactory;
        this.reminderSettings = reminderSettings;
        this.context = context;
        this.userStorage = userStorage;
        this.feature = feature;
        this.audioSessionManager = audioSessionManager;
        this.analytics = analytics;
        this.preferenceStore = preferenceStore;
        this.resourcesFactory = resourcesFactory;
        this.resources = resources;
        this.liveEventManager = liveEventManager;
        this.clock = clock;
        this.circleLinkFactory = circleLinkFactory;
        this.billingPurchaseFactory = billingPurchaseFactory;
        this.ritualFactory = ritualFactory;
        this.dravoVioFactory = dravoVioFactory;
        this.featureConfigFactory = featureConfigFactory;
        this.congratTimingFactory = congratTimingFactory;
        this.eventBus = eventBus;
        this.dateStorageFactory = dateStorageFactory;
    }

    /** The presenter this factory builds is not in the program yet. */
    @Override
    public Object get() {
        // Throws whatever the fields hold and reads none of them, so any injection through this
        // provider fails at its first get(), and changing a dependency has no effect on that
        // outcome.
        throw new UnsupportedOperationException("DravoVioListPresenterFactory: the presenter is not in the program yet");
    }
}

