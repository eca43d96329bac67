/*
 * Groups a CriterionDao and an AnalyticsTracker; the constructor takes them in the reverse order
 * of the fields, storing coachingStore as store.
 */
package app.sources;

import app.analytics.AnalyticsTracker;
import app.repository.CriterionDao;

public final class CoachingSources {

    public final AnalyticsTracker config;
    public final CriterionDao store;

    public CoachingSources(CriterionDao coachingStore, AnalyticsTracker config) {
        this.store = coachingStore;
        this.config = config;
    }

}
