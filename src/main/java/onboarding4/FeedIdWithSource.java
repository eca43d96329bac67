/*
 * Immutable pair of a nullable FeedId and a label naming where it came from. AlnoTraVerifier
 * builds it while choosing a feed id and reads the label as the "Source" analytics property.
 * Equality accepts any FeedIdWithSourceBase and compares through its getters.
 */
package onboarding4;

import app.camera.impl.ToStringHelper;
import feed.FeedId;

public final class FeedIdWithSource extends AlnoTraInputFactory.FeedIdWithSourceBase {

    public final FeedId feedId;
    public final String feedIdSourceForAnalytics;

    public FeedIdWithSource(FeedId feedId, String feedIdSourceForAnalytics) {
        this.feedId = feedId;
        // The label is stored without a null check. equals and hashCode dereference it, so a null
        // label makes them throw NullPointerException.
        this.feedIdSourceForAnalytics = feedIdSourceForAnalytics;
    }

    @Override
    public final FeedId getFeedId() {
        return feedId;
    }

    @Override
    public final String getFeedIdSourceForAnalytics() {
        return feedIdSourceForAnalytics;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AlnoTraInputFactory.FeedIdWithSourceBase) {
            AlnoTraInputFactory.FeedIdWithSourceBase other = (AlnoTraInputFactory.FeedIdWithSourceBase) o;
            // Two instances with the same feed id but different sources, such as "Deeplink" and
            // "Onboarding Step", are not equal.
            return (feedId == null ? other.getFeedId() == null : feedId.equals(other.getFeedId()))
                    && feedIdSourceForAnalytics.equals(other.getFeedIdSourceForAnalytics());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields the same way as AlnoTraInput, with a null feedId
        // contributing 0.
        return ((feedId == null ? 0 : feedId.hashCode()) ^ 0xf4243) * 1000003 ^ feedIdSourceForAnalytics.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("FeedIdWithSource{feedId=").append(feedId)
                .append(", feedIdSourceForAnalytics="), feedIdSourceForAnalytics, "}");
    }
}
