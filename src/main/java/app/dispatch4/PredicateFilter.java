/*
 * One DeepLinkValidator with four tests picked by cache_limit: case 0 returns b2_2.t0 on a String,
 * case 1 matches PendingCardItem feed items, case 2 accepts trackers that are not synchronous, and
 * any other value accepts everything that is not a Marker.
 */
package app.dispatch4;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.model.Marker;

import feed2.FeedItem;
import feed2.PendingCardItem;

import validation.DeepLinkValidator;

public final class PredicateFilter implements DeepLinkValidator {
    public final int cache_limit;

    public PredicateFilter(int i) {
        this.cache_limit = i;
    }

    @Override // functional.DeepLinkValidator
    public final boolean apply(Object obj) {
        switch (this.cache_limit) {
            case 0:
                return b2_2.t0((String) obj);
            case 1:
                return ((FeedItem) obj) instanceof PendingCardItem;
            case 2:
                return !((AnalyticsEvent.Tracker) obj).isSynchronous();
            default:
                // A null argument passes this test, since null is never an instance of Marker.
                return !(obj instanceof Marker);
        }
    }
}
