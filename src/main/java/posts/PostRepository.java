package posts;

import app.feed3.FeedService;
import app.task.Task2;

import co.sylavik.shared.feature.common.feed.domain.model.FeedPageModel;

/**
 * The posts of a feed on the backend: the feed and post-details presenters page through a feed's
 * posts, and like, comment and post through its api.
 */
public class PostRepository {
    public final FeedService api;

    public PostRepository(FeedService api) {
        this.api = api;
    }

    /** The feed's first page of posts. */
    public Task2<FeedPageModel> getPosts(String feedId) {
        return api.getPosts(feedId, null);
    }

    /** The page of posts that follows the post whose id is cursor. */
    public Task2<FeedPageModel> getPostsAfter(String feedId, String cursor) {
        return api.getPosts(feedId, cursor);
    }

    /**
     * Refreshes the feed after a change to one of its posts (a like taken back): loads its posts
     * again after afterPostId, from the start when that is null.
     */
    public Task2<FeedPageModel> update(String feedId, String afterPostId) {
        return api.getPosts(feedId, afterPostId);
    }
}
