/*
 * Implements FeedRepository over FeedService calls and keeps a PostMemoryCache in step with them:
 * reads take snapshots of it, likes write to it first, and an empty cache is filled by a timeline
 * fetch. loadPostsPage and loadTimelineFor fetch 40 raw posts and link a mapping step to a
 * page-building step through two Capture holders, one for the item count, starting at 0, and one
 * for the cursor. The flatMap-then-onSuccess chain makes the mapping step fill the captures before
 * the builder reads them. Every direct access here to the cache's posts or updatedIds holds the
 * cache's lock.
 */
package app.feed4;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.callback.CallbackDispatcher;
import app.callback.MultiCallback;
import app.callbacks3.ActionDispatcher2;
import app.camera.impl.DispatchingCallback;
import app.circles.FeedStore;
import app.circles2.PostMemoryCache;
import app.feed3.FeedService;
import app.functional.GarviDexModel;
import app.task.Capture;
import app.task.Task;
import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.common.feed.data.model.json.ConfirmPledgeRequestJson;
import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;
import co.sylavik.shared.feature.common.feed.data.model.json.PostJson;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPage;


import content.ContentItem;
import tn.PledgeMapper;

import app.time.Clock;

/**
 * Feed repository backed by the remote service and a shared in-memory post cache whose lock guards
 * the posts list. The post mapper answers a task of the mapped posts, so each load continues with it
 * (flatMap).
 */
public final class CirclesFeedRepository implements FeedRepository {
    public final FeedService api;
    public final PostMemoryCache cache;
    public final PostDataMapper mapper;
    public final PledgeMapper postConverter;
    public final FeedStore store;
    public final Clock scheduler;

    public CirclesFeedRepository(FeedService feedService, Clock clock, PostDataMapper postDataMapper, PledgeMapper pledgeMapper, PostMemoryCache postMemoryCache, FeedStore feedStore) {
        this.api = feedService;
        this.scheduler = clock;
        this.mapper = postDataMapper;
        this.postConverter = pledgeMapper;
        this.cache = postMemoryCache;
        this.store = feedStore;
    }

    /**
     * Sets the cursor to the id of the list's last element, which must be a PostJson. An empty
     * list leaves the capture unchanged, so the page keeps the capture's initial value.
     */
    public static void setCursorFromLast(Capture capture, List list) {
        if (!list.isEmpty()) {
            capture.setValue(((PostJson) list.get(list.size() - 1)).id);
        }
    }

    @Override // app.feed4.FeedRepository
    public final Task<GarviDexModel> confirmPledge(String str) {
        return this.api.confirmPledge(ConfirmPledgeRequestJson.create(str)).peek(new MultiCallback(this, 13));
    }

    @Override // app.feed4.FeedRepository
    public final void clearCache2() {
        Ln.i("CirclesFeedRepositoryImpl", "clearCache() called");
        PostMemoryCache memoryCache = this.cache;
        // Both collections are cleared under one lock, so no reader sees posts emptied while
        // updatedIds still holds ids.
        synchronized (memoryCache.lock) {
            memoryCache.posts.clear();
            memoryCache.updatedIds.clear();
        }
    }

    @Override // app.feed4.FeedRepository
    public final Task2<FeedPage> loadTimeline() {
        Capture capture = new Capture<>();
        Capture capture2 = new Capture<>(0);
        // Fetches with a null third argument. DravoVioUpdater kind 0 then builds the FeedPageModel
        // from the count capture, the cursor capture and the mapped list.
        return this.api.getTimeline(false, 40, null).flatMap(new dispatch.CallbackDispatcher(5, this, capture2, capture)).onSuccess(new DravoVioUpdater(capture, capture2, 0)).peek(new CallbackDispatcher(this, 20));
    }

    @Override // app.feed4.FeedRepository
    public final Task<Optional<ContentItem>> findLocalPost(String str) {
        // Passes true as fetchPost's flag, which becomes the first getProfilePosts argument;
        // findRemotePost passes false.
        return fetchPost(str, true);
    }

    @Override // app.feed4.FeedRepository
    public final Task2<Void> unlikePost(ContentItem contentItem) {
        // The cache gets the converted post before the request is sent, so cache readers see the
        // new like state at once, whatever the request's outcome.
        this.cache.updatePost(this.postConverter.withLiked(contentItem, false));
        return this.api.deleteLike(contentItem.getId());
    }

    @Override // app.feed4.FeedRepository
    public final Task2<Optional<ContentItem>> loadLikers(String str, String str2) {
        return this.api.findPost(str, str2, false).flatMap(new CallbackDispatcher(this.mapper, 19));
    }

    @Override // app.feed4.FeedRepository
    public final Task2<Optional<ContentItem>> loadLikersRefreshed(String str, String str2) {
        // Passes true as the third findPost argument, where loadLikers passes false, and maps the
        // Optional result with mapOptionalPost.
        return this.api.findPost(str, str2, true).flatMap(new FeedOptionalListMapper(this.mapper, 0));
    }

    @Override // app.feed4.FeedRepository
    public final Task2<Void> likePost(ContentItem contentItem) {
        this.cache.updatePost(this.postConverter.withLiked(contentItem, true));
        return this.api.addLike(contentItem.getId());
    }

    @Override // app.feed4.FeedRepository
    public final Task<List<ContentItem>> loadUserPosts(String str) {
        return this.api.getProfilePosts(true, str, 40, null).flatMap(new FeedOptionalListMapper(this.mapper, 1));
    }

    @Override // app.feed4.FeedRepository
    public final Task<FeedPage> loadPostsPage(String str) {
        Capture capture = new Capture<>();
        Capture capture2 = new Capture<>(0);
        // FeedPageMapper receives the count capture first and the cursor capture second. Example:
        // 40 raw posts whose last id is "p40" give count 40 and cursor "p40". The count is the raw
        // size, taken before mapping.
        return this.api.getProfilePosts(false, str, 40, null).flatMap(new FeedPageMapper(this, capture2, capture, 1)).onSuccess(new FeedPageBuilder(capture, capture2, 1));
    }

    @Override // app.feed4.FeedRepository
    public final Task2<FeedPage> loadTimelineFor(String str) {
        Capture capture = new Capture<>();
        Capture capture2 = new Capture<>(0);
        // Like loadPostsPage, but fetches with getTimeline, passing the argument as its third
        // parameter, and builds with kind 0, which yields the same page.
        return this.api.getTimeline(false, 40, str).flatMap(new FeedPageMapper(this, capture2, capture, 0)).onSuccess(new FeedPageBuilder(capture, capture2, 0));
    }

    @Override // app.feed4.FeedRepository
    public final Task<List<ContentItem>> getCachedPosts() {
        PostMemoryCache memoryCache = this.cache;
        ArrayList<ContentItem> arrayList = null;
        synchronized (memoryCache.lock) {
            // The copy is made inside the lock, so callers get a snapshot that later cache changes
            // do not reach.
            arrayList = new ArrayList<>(memoryCache.posts);
        }
        // An empty cache starts a timeline fetch, and FeedRepositoryAdapter.accept stores the
        // mapped list through replaceMemoryCache. A non-empty cache is returned at once, with no
        // request.
        return arrayList.isEmpty() ? this.api.getTimeline(true, 40, null).flatMap(new FeedListMapper(this.mapper, 1)).peek(new FeedRepositoryAdapter(this)) : Task.forResult(arrayList);
    }

    @Override // app.feed4.FeedRepository
    public final Task<Optional<ContentItem>> findRemotePost(String str) {
        return fetchPost(str, false);
    }

    @Override // app.feed4.FeedRepository
    public final void updateCachedPost(ContentItem contentItem) {
        PostMemoryCache memoryCache = this.cache;
        String id = contentItem.getId();
        synchronized (memoryCache.lock) {
            memoryCache.updatedIds.add(id);
            memoryCache.updatePost(contentItem);
        }
    }

    @Override // app.feed4.FeedRepository
    public final Task<FeedPage> loadTimelineFrom(String str, String str2) {
        Capture capture = new Capture<>();
        Capture capture2 = new Capture<>(0);
        // The fourth getProfilePosts argument carries str2, where the other profile loads pass
        // null. Only the onSuccess step receives the count capture, which starts at 0.
        return this.api.getProfilePosts(false, str, 40, str2).flatMap(new DispatchingCallback(20, this, capture)).onSuccess(new ActionDispatcher2(17, capture, capture2));
    }

    public final void replaceMemoryCache(List<ContentItem> list) {
        Ln.i("CirclesFeedRepositoryImpl", "Updating memory cache with %d posts", Integer.valueOf(list.size()));
        PostMemoryCache memoryCache = this.cache;
        synchronized (memoryCache.lock) {
            // Stores a copy, so later changes to the caller's list do not reach the cache;
            // updatedIds is left unchanged.
            memoryCache.posts = new ArrayList<>(list);
        }
    }

    public final Task<Optional<ContentItem>> fetchPost(String str, boolean z) {
        // Asks for 2 posts. The onSuccess step uses FeedRepositoryAdapter.apply3, which does not
        // touch the cache.
        return this.api.getProfilePosts(z, str, 2, null).flatMap(new FeedListMapper(this.mapper, 0)).onSuccess(new FeedRepositoryAdapter(this));
    }
}
