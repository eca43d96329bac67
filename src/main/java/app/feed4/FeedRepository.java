/*
 * Declares the feed operations: paged loads returning FeedPage, post lookups returning Optional,
 * likes, pledge confirmation and in-memory cache upkeep. Results are wrapped in Task or Task2,
 * except for the two cache methods, which return nothing.
 */
package app.feed4;

import java.util.List;
import java.util.Optional;

import app.functional.GarviDexModel;

import app.task.Task;
import app.task.Task2;

import co.sylavik.shared.feature.common.feed.domain.model.FeedPage;

import content.ContentItem;

public interface FeedRepository {
    Task<List<ContentItem>> getCachedPosts();

    Task<List<ContentItem>> loadUserPosts(String str);

    Task2<FeedPage> loadTimeline();

    Task2<FeedPage> loadTimelineFor(String str);

    Task<FeedPage> loadTimelineFrom(String str, String str2);

    Task<FeedPage> loadPostsPage(String str);

    Task<GarviDexModel> confirmPledge(String str);

    Task<Optional<ContentItem>> findLocalPost(String str);

    Task<Optional<ContentItem>> findRemotePost(String str);

    Task2<Optional<ContentItem>> loadLikers(String str, String str2);

    Task2<Optional<ContentItem>> loadLikersRefreshed(String str, String str2);

    Task2<Void> likePost(ContentItem contentItem);

    /**
     * In CirclesFeedRepository this empties both the cached posts and the set of updated ids.
     */
    void clearCache2();

    Task2<Void> unlikePost(ContentItem contentItem);

    void updateCachedPost(ContentItem contentItem);
}
