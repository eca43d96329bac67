/*
 * Holds the twenty dependencies the activity component passes for the circle post presenter
 * binding, and answers get() with an UnsupportedOperationException. The constructor only stores
 * its arguments. get() reads no state and fails the same way on every call, so any injection that
 * reaches this provider fails at that point.
 */
package circlefeed;

/**
 * A provider of the activity component: app.injection.ActivityComponentImpl wraps it in DoubleCheck.
 */
public final class CirclePostPresenterFactory implements dagger.internal.Provider {
    /**
     * Every dependency is typed Object, so the compiler checks neither their kinds nor their
     * order; each field receives the constructor argument of the same name.
     */
    private final Object circleAccountManager;
    private final Object analytics;
    private final Object communityRepository;
    private final Object circleUserRepository;
    private final Object circleRepositoryFactory;
    private final Object circlePurchaseFactory;
    private final Object feedItemMapper;
    private final Object circleRitualFactory;
    private final Object postCircleFactory;
    private final Object circleMediaUploader;
    private final Object circlePostRepository;
    private final Object congratFactory;
    private final Object schedulerFactory;
    private final Object habitFactory;
    private final Object feature;
    private final Object feedCircleFactory;
    private final Object clock;
    private final Object moderationRepository;
    private final Object context;
    private final Object deeplinkLauncherFactory;

    /**
     * Arguments are stored exactly as given, null included, with no check. Because all twenty
     * share the type Object, passing two of them in swapped order still compiles, so the caller's
     * argument order must match this parameter list.
     */
    public CirclePostPresenterFactory(Object circleAccountManager, Object analytics, Object communityRepository, Object circleUserRepository, Object circleRepositoryFactory, Object circlePurchaseFactory, Object feedItemMapper, Object circleRitualFactory, Object postCircleFactory, Object circleMediaUploader, Object circlePostRepository, Object congratFactory, Object schedulerFactory, Object habitFactory, Object feature, Object feedCircleFactory, Object clock, Object moderationRepository, Object context, Object deeplinkLauncherFactory) {
        this.circleAccountManager = circleAccountManager;
        this.analytics = analytics;
        this.communityRepository = communityRepository;
        this.circleUserRepository = circleUserRepository;
        this.circleRepositoryFactory = circleRepositoryFactory;
        this.circlePurchaseFactory = circlePurchaseFactory;
        this.feedItemMapper = feedItemMapper;
        this.circleRitualFactory = circleRitualFactory;
        this.postCircleFactory = postCircleFactory;
        this.circleMediaUploader = circleMediaUploader;
        this.circlePostRepository = circlePostRepository;
        this.congratFactory = congratFactory;
        this.schedulerFactory = schedulerFactory;
        this.habitFactory = habitFactory;
        this.feature = feature;
        this.feedCircleFactory = feedCircleFactory;
        this.clock = clock;
        this.moderationRepository = moderationRepository;
        this.context = context;
        this.deeplinkLauncherFactory = deeplinkLauncherFactory;
    }

    /** The presenter this factory builds is not in the program yet. */
    @Override
    public Object get() {
        // The message is a constant that names this factory, so a stack trace from any injection
        // point leads here. A DoubleCheck wrapper stores nothing when get throws, so every later
        // call comes back here and throws again.
        throw new UnsupportedOperationException("CirclePostPresenterFactory: the presenter is not in the program yet");
    }
}

