/*
 * Fetches the discussions for a live feed and runs them through a chain of mapping tasks, reading
 * first when that feed was last viewed from UI storage. The feed and that stored time go into the
 * first mapping step, and the last step is given this repository. DiscussionTabEntry holds one
 * feed with its last viewed time and its items.
 */
package tabs2;

import app.task.Task2;

import java.util.List;

import org.joda.time.DateTime;

import app.analytics.AnalyticsTracker;
import app.callbacks.TaskDispatcher;
import content.ContentItem;
import app.discussion.DiscussionApi;
import app.dispatch.MultiCallback;
import livefeed.LiveFeed;
import app.functional.GarviDexModel;
import app.storage.UiStorage;
import app.today2.ActionDispatcher;
import solnezo.LiveDravoVioManager;
import remoteconfig.RemoteConfig;

public final class DiscussionTabRepository {
    public final UiStorage tabsSettings;
    public final DiscussionApi discussionApi;
    public final LiveDravoVioManager discussionTracker;
    public final RemoteConfig tabsSpec;
    public final AnalyticsTracker discussionCache;

    public DiscussionTabRepository(
            UiStorage tabsSettings,
            DiscussionApi discussionApi,
            LiveDravoVioManager discussionTracker,
            RemoteConfig tabsSpec,
            AnalyticsTracker discussionCache) {
        this.discussionApi = discussionApi;
        this.discussionTracker = discussionTracker;
        this.tabsSettings = tabsSettings;
        this.tabsSpec = tabsSpec;
        this.discussionCache = discussionCache;
    }

    /**
     * Returns the task chain without waiting on it, so no network result is ready when this method
     * returns. The stored date is read before the request starts, so it is the value at call time,
     * not at the time the discussions arrive.
     */
    public final Task2<GarviDexModel> loadDiscussionTabs(LiveFeed feed) {
        // Reads when this feed was last viewed
        final String feedId = feed.toString();
        final DateTime lastViewed = this.tabsSettings.storage.getDate("discussionTabLastViewed_" + feedId);

        // The first mapping step gets both the feed and the stored time, and the last step is
        // handed this repository, so it can reach the fields set in the constructor.
        return this.discussionApi
                .getDiscussions(feedId)
                .map(new ActionDispatcher(17, feed, lastViewed))
                .l(new TaskDispatcher(13))
                .map(new MultiCallback(this, 10));

    }

    /**
     * A feed together with its last viewed time and its items.
     */
    public static final class DiscussionTabEntry {
        public final List<ContentItem> items;
        public final DateTime lastViewed;
        public final LiveFeed discussion;

        /**
         * Keeps the given list reference as it is; no copy is made here, so later changes to that
         * list show through this entry.
         */
        public DiscussionTabEntry(LiveFeed discussion, DateTime lastViewed, List<ContentItem> items) {
            this.discussion = discussion;
            this.lastViewed = lastViewed;
            this.items = items;
        }
    }
}
