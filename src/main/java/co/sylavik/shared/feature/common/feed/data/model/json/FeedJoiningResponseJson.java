package co.sylavik.shared.feature.common.feed.data.model.json;

/**
 * The backend's answer for one feed of a join request: the joined feed (CircleEntryFunction 1 maps
 * it to its joined circle).
 */
public class FeedJoiningResponseJson extends JoinedFeedJson {
}
