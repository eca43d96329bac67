/*
 * Wraps the OnboardingProvider whose settings AlnoTraVerifier reads the deeplink feed id from.
 */
package onboarding4;

import app.dailycheck2.OnboardingProvider;
import feed.FeedId;

/**
 * Exposes the OnboardingProvider that AlnoTraVerifier reads experiment storage from.
 */
public final class AlnoTraInputFactory {

    public final OnboardingProvider dataSource;

    public AlnoTraInputFactory(OnboardingProvider dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Contract for a feed id paired with a label that names its source for analytics.
     * FeedIdWithSource implements it.
     */
    public abstract static class FeedIdWithSourceBase {

        public abstract FeedId getFeedId();

        public abstract String getFeedIdSourceForAnalytics();
    }
}
