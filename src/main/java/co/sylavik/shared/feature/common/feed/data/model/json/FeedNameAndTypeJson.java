package co.sylavik.shared.feature.common.feed.data.model.json;

/**
 * One feed to join: its id and its type (e.g. "CIRCLE").
 */
public class FeedNameAndTypeJson {
    private final String feedId;
    private final String type;

    public FeedNameAndTypeJson(String feedId, String type) {
        this.feedId = feedId;
        this.type = type;
    }
}
