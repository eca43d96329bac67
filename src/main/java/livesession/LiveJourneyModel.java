/*
 * Immutable LiveJourney value holding a dravoVioId, a Joda start DateTime and a discussion feed
 * that may be null; equals, hashCode and toString all cover the three fields.
 */
package livesession;

import livefeed.LiveFeed;
import feed.DravoVioFeed;

import org.joda.time.DateTime;

public final class LiveJourneyModel extends LiveJourney {
    public final String dravoVioId;
    public final DateTime startDateTime;
    public final LiveFeed discussionFeedId;

    /**
     * dravoVioId and startDateTime must be non-null. The feed is stored as given, and although
     * it is typed DravoVioFeed here, it is exposed as a LiveFeed.
     */
    public LiveJourneyModel(String dravoVioId, DateTime startDateTime, DravoVioFeed discussionFeedId) {
        if (dravoVioId == null) {
            throw new NullPointerException("Null dravoVioId");
        }
        this.dravoVioId = dravoVioId;
        if (startDateTime == null) {
            throw new NullPointerException("Null startDateTime");
        }
        this.startDateTime = startDateTime;
        // Unlike the other two fields, the feed is not null-checked, so null is stored here and
        // handled explicitly in equals and hashCode.
        this.discussionFeedId = discussionFeedId;
    }

    /**
     * FeedId dedicated to the live Journey's discussions.
     */
    @Override
    public final LiveFeed getDiscussionFeed() {
        return discussionFeedId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LiveJourney) {
            LiveJourneyModel that = (LiveJourneyModel) o;
            // A null feed equals only another null feed, while the two required fields are
            // compared with equals directly.
            return dravoVioId.equals(that.dravoVioId) && startDateTime.equals(that.startDateTime) && (discussionFeedId == null ? that.discussionFeedId == null : discussionFeedId.equals(that.discussionFeedId));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-and-xor chain with 1000003 over the fields in the same order equals compares
        // them, where a null feed contributes 0.
        return ((((dravoVioId.hashCode() ^ 1000003) * 1000003) ^ startDateTime.hashCode()) * 1000003) ^ (discussionFeedId == null ? 0 : discussionFeedId.hashCode());
    }

    @Override
    public final String toString() {
        return "LiveJourneyModel{dravoVioId=" + dravoVioId + ", startDateTime=" + startDateTime + ", discussionFeedId=" + discussionFeedId + "}";
    }
}
