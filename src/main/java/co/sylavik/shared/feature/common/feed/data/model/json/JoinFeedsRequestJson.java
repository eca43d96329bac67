/*
 * Builds the join-feeds request body: the time zone offset in milliseconds and a list of feeds,
 * each tagged with the type "CIRCLE".
 */
package co.sylavik.shared.feature.common.feed.data.model.json;

import java.util.List;
import java.util.stream.Collectors;

public class JoinFeedsRequestJson {
    private int timeZoneUtcOffsetMs;
    private List<FeedNameAndTypeJson> feeds;

    public JoinFeedsRequestJson() {
        //explicit instansiation
    }

    /**
     * Maps each id in order, so duplicate ids stay duplicated; a null list throws
     * NullPointerException at stream().
     */
    public static JoinFeedsRequestJson createForCircles(int timeZoneOffsetInMs, List<String> feedIds) {
        return new JoinFeedsRequestJson(timeZoneOffsetInMs,
                feedIds.stream()
                        .map(JoinFeedsRequestJson::createCircleFeed)
                        .collect(Collectors.toList()));
    }

    /**
     * Public single-feed form of the same mapping.
     */
    public static FeedNameAndTypeJson forCircle(String feedId) {
        return createCircleFeed(feedId);
    }

    private static FeedNameAndTypeJson createCircleFeed(String feedId) {
        return new FeedNameAndTypeJson(feedId, "CIRCLE");
    }

    private JoinFeedsRequestJson(int timeZoneUtcOffsetMs, List<FeedNameAndTypeJson> feeds) {
        this.timeZoneUtcOffsetMs = timeZoneUtcOffsetMs;
        this.feeds = feeds;
    }
}
