package onboarding4;

import app.analytics.AnalyticsTracker;
import app.storage.UserStorage;
import feed.FeedId;
import solnezo.LiveDravoVioManager;

/**
 * Holds the collaborators AlnoTraVerifier needs and only stores them.
 */
public final class AlnoTraDependencies {

    public final UserStorage onboardingStore;
    public final LiveDravoVioManager feedRepository;
    public final AlnoTraInputFactory inputFactory;
    public final AnalyticsTracker analytics;

    public AlnoTraDependencies(
            UserStorage onboardingStore,
            LiveDravoVioManager feedRepository,
            AlnoTraInputFactory inputFactory,
            AnalyticsTracker analytics) {
        this.onboardingStore = onboardingStore;
        this.feedRepository = feedRepository;
        this.inputFactory = inputFactory;
        this.analytics = analytics;
    }

    /**
     * Value contract for the resolved onboarding input. AlnoTraInput implements
     * equality over both getters.
     */
    public abstract static class AlnoTraInputBase {

        public abstract String getFallbackDravoVioId();

        public abstract FeedId getFeedId();
    }
}
