package posts;

import app.feed3.FeedService;
import app.task.Task2;

import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPageModel;

/**
 * The posts of a feed on the backend: the feed and post-details presenters page through a feed's
 * posts, and like, comment and post through its api. Given the feeds' post mapper, a page holds
 * the posts mapped to the domain (ContentItem, as the live feed's presenter sorts them), else the
 * backend's posts as they come.
 */
public class PostRepository {
    public final FeedService api;
    public final PostDataMapper mapper;

    public PostRepository(FeedService api) {
        this(api, null);
    }

    public PostRepository(FeedService api, PostDataMapper mapper) {
        this.api = api;
        this.mapper = mapper;
    }

    private Task2<FeedPageModel> mapped(Task2<FeedPageModel> page) {
        if (mapper == null) {
            return page;
        }
        return page.onSuccessTask(loaded -> {
            FeedPageModel json = loaded.getResult();
            return mapper.mapPosts(json.getItems()).onSuccess(posts -> new FeedPageModel(json.getCount(), json.getCursor(), (java.util.List) posts.getResult()));
        });
    }

    /** The feed's first page of posts. */
    public Task2<FeedPageModel> getPosts(String feedId) {
        return mapped(api.getPosts(feedId, null));
    }

    /** The page of posts that follows the post whose id is cursor. */
    public Task2<FeedPageModel> getPostsAfter(String feedId, String cursor) {
        return mapped(api.getPosts(feedId, cursor));
    }

    /**
     * Refreshes the feed after a change to one of its posts (a like taken back): loads its posts
     * again after afterPostId, from the start when that is null.
     */
    public Task2<FeedPageModel> update(String feedId, String afterPostId) {
        return mapped(api.getPosts(feedId, afterPostId));
    }
}
