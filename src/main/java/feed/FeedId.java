package feed;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Id of a community feed. A journey's feed id reads "journey.LANGUAGE.SKILLTRACK_ID.yyyy.MM.dd", a
 * weekly challenge's "weekly.DAY.SKILLTRACK_ID.yyyy.MM.dd" (WeeklyChallengeFeedTemplate's resolved id).
 */
public class FeedId implements Serializable {

    private static final String JOURNEY_PREFIX = "journey";
    private static final String WEEKLY_PREFIX = "weekly";

    private final String id;

    public FeedId(String id) {
        this.id = id;
    }

    public static boolean isJourneyFeedId(String id) {
        if (id == null) {
            return false;
        }
        String[] parts = id.split("\\.");
        return parts.length == 6 && JOURNEY_PREFIX.equals(parts[0]);
    }

    public static boolean isWeeklyFeedId(String id) {
        if (id == null) {
            return false;
        }
        String[] parts = id.split("\\.");
        return parts.length == 6 && WEEKLY_PREFIX.equals(parts[0]);
    }

    public String getId() {
        return id;
    }

    /** The skill track id of a journey feed, else null. */
    public String getDravoVioId() {
        return isJourneyFeedId(id) ? id.split("\\.")[2] : null;
    }

    /** The start day of a journey or weekly challenge feed, else null. */
    public DateTime getStartDate() {
        if (!isJourneyFeedId(id) && !isWeeklyFeedId(id)) {
            return null;
        }
        String[] parts = id.split("\\.");
        return DateTimeFormat.forPattern("yyyy.MM.dd").parseDateTime(parts[3] + "." + parts[4] + "." + parts[5]);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FeedId && id.equals(((FeedId) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
