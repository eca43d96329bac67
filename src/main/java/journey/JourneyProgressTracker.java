/*
 * Holds a content cache, goal repository, analytics tracker and onboarding storage in public final
 * fields that the constructor sets once; the class has no behaviour of its own.
 */
package journey;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class JourneyProgressTracker {
    public final app.contentmanager.ContentCache contentCache;
    public final app.repository.GoalRepository goalRepository;
    public final app.analytics.AnalyticsTracker eventTracker;
    public final account.OnboardingStorage onboardingStorage;

    /**
     * Each argument is stored as given and unchecked, so a null argument stays null in its field.
     */
    public JourneyProgressTracker(app.contentmanager.ContentCache contentCache, app.repository.GoalRepository goalRepository, app.analytics.AnalyticsTracker eventTracker, account.OnboardingStorage onboardingStorage) {
        this.contentCache = contentCache;
        this.goalRepository = goalRepository;
        this.eventTracker = eventTracker;
        this.onboardingStorage = onboardingStorage;
    }
}
