package co.sylavik.shared.feature.common.feed.data.model.json;

import java.util.List;

/**
 * The body of a request to leave feeds: their ids.
 */
public class LeaveFeedsRequestJson {
    private final List<String> feeds;

    public LeaveFeedsRequestJson(List<String> feeds) {
        this.feeds = feeds;
    }
}
