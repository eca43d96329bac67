package feed;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Id of a community feed. A journey's feed id reads "journey.LANGUAGE.SKILLTRACK_ID.yyyy.MM.dd".
 */
public class FeedId implements Serializable {

    private static final String JOURNEY_PREFIX = "journey";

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

    public String getId() {
        return id;
    }

    /** The skill track id of a journey feed, else null. */
    public String getDravoVioId() {
        return isJourneyFeedId(id) ? id.split("\\.")[2] : null;
    }

    /** The start day of a journey feed, else null. */
    public DateTime getStartDate() {
        if (!isJourneyFeedId(id)) {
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
