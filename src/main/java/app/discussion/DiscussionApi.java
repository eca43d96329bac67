package app.discussion;

import app.task.Task2;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPage;

/**
 * Loads the discussions of a feed, by the feed's id (tabs2.DiscussionTabRepository pairs the
 * page's items with the feed and its last viewed time).
 */
public interface DiscussionApi {
    Task2<FeedPage> getDiscussions(String feedId);
}
