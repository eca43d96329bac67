package feeds;

import feed.FeedId;

import org.joda.time.DateTime;

/** The feed of one week of a collection's challenge: its raw id and the week's start. */
public class WeeklyFeedId extends CollectionFeedId {
    public final String rawId;
    public final DateTime startDate;

    public WeeklyFeedId(String rawId, String collectionId, String challengeId, DateTime startDate) {
        super(rawId, collectionId, challengeId);
        this.rawId = rawId;
        this.startDate = startDate;
    }

    /** Whether the raw id is a live journey's feed id (FeedId's "journey." form). */
    public static boolean isLiveJourneyId(String rawId) {
        return FeedId.isJourneyFeedId(rawId);
    }
}
