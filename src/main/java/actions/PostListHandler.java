/*
 * Handler with two uses. accept2 renders a page of aggregated-feed items. apply3, chosen by kind,
 * either starts a post-list load for a FeedPresenter or builds a premium settings section. The
 * first constructor fixes kind 0 for the view path, while the general constructor sets any kind.
 * owner and payload are cast by whichever method runs.
 */
package actions;

import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.mvp.setting.data.model.SettingsConfigJson;
import co.sylavik.shared.util.RuntimeAssert;

import app.settings2.SettingsItemMapper;
import app.ui.items.SubscriptionInfo;
import app.wiring.CircleStateHolder;
import feed3.FeedPresenter;
import livefeed.LiveFeed;
import app.pagecache.PageCache;
import subscription.restore.StoreSubscriptionRestoreStep;
import app.auth.TokenContinuation;
import app.store.MultiTaskCallable;
import app.async.ResultContinuation;
import app.functional.ThrowingFunction;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.task.Task2;

import java.util.List;
import java.util.Optional;

public final class PostListHandler implements BasePresenter.ViewAction, ThrowingFunction {

    public final int kind;

    public final Object owner;

    public final boolean isInitialLoad;

    /**
     * showFeedItems receives this value negated.
     */
    public final boolean replaceItems;

    public final Object payload;

    public PostListHandler(AggregatedFeedPresenter aggregatedFeedPresenter, boolean z, boolean z2, List list) {
        this.kind = 0;
        this.owner = aggregatedFeedPresenter;
        this.isInitialLoad = z;
        this.replaceItems = z2;
        this.payload = list;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        // accept2 ignores kind and always casts owner to AggregatedFeedPresenter and payload to a
        // List.
        AggregatedFeedPresenter presenter = (AggregatedFeedPresenter) this.owner;
        List list = (List) this.payload;
        FeedView feedView = (FeedView) screenNamed;
        presenter.getClass();
        feedView.hideLoading();
        boolean z = this.isInitialLoad;
        boolean z2 = this.replaceItems;
        // Only an initial, replacing load of an empty list shows the empty view. For example,
        // isInitialLoad=true, replaceItems=true and 0 items calls showEmpty, while the same empty
        // list with replaceItems=false still goes through showFeedItems.
        if (!z || !z2 || !list.isEmpty()) {
            presenter.showFeedItems(feedView, list, z2 ^ true);
            PageCache pageCache = presenter.pageCache;
            // With no cached results and no further pages, the page loader is not bound and the
            // next page is requested at once.
            if (pageCache.results.isEmpty() && !pageCache.hasMorePages()) {
                // The refreshing row shows while the next page loads.
                feedView.setRefreshing2(true);
                presenter.loadNextPage(false, false);
                return;
            }
            presenter.pageLoader.bind(feedView);
            // An empty replacing page for a logged-in user who has joined circles clears the feed
            // mapper's event-bus cache and joined state, then asks the repository to update
            // topics.
            if (list.size() == 0 && presenter.likeService.isLoggedIn() && presenter.circleRepository.hasJoinedCircles() && z2) {
                CircleStateHolder circleStateHolder = presenter.feedMapper;
                circleStateHolder.eventBus.clearCache2();
                circleStateHolder.joinedState.clear();
                circleStateHolder.repository.updateTopics();
                return;
            }
            return;
        }
        feedView.showEmpty();
    }

    @Override
    public final Object apply3(Object obj) {
        int i = this.kind;
        Task2 task2 = null;
        Object obj2 = this.payload;
        Object obj3 = this.owner;
        switch (i) {
            // Kind 1 makes a present live feed the presenter's liveFeed, then chains four steps.
            // MultiTaskCallable on the page cache runs in the background. ResultContinuation and
            // StoreSubscriptionRestoreStep run on success, the latter on the background executor.
            // TokenContinuation runs last on the UI thread with isInitialLoad, and the whole
            // chain's task is returned.
            case 1:
                FeedPresenter feedPresenter = (FeedPresenter) obj3;
                Dravovio dravovio = (Dravovio) obj2;
                boolean z = this.replaceItems;
                Optional optional = (Optional) obj;
                feedPresenter.getClass();
                if (optional.isPresent()) {
                    LiveFeed liveFeed = (LiveFeed) optional.get();
                    feedPresenter.liveFeed = liveFeed;
                    task2 = Task2.callInBackground(new MultiTaskCallable(11, feedPresenter, feedPresenter.pageCache)).onSuccessTask(new ResultContinuation(9, feedPresenter, liveFeed, dravovio)).onSuccessTask(new StoreSubscriptionRestoreStep(1, feedPresenter, liveFeed, dravovio, z), Task2.BACKGROUND_EXECUTOR, null).continueWith(new TokenContinuation(2, feedPresenter, this.isInitialLoad), Task2.UI_THREAD_EXECUTOR);
                } else {
                    // Without a live feed, no task starts and null is returned once
                    // RuntimeAssert.crashInDebug has reported the dravovio uid.
                    RuntimeAssert.crashInDebug("Cannot load Post List. Current Skill track ID is not a live dravovio: %s", dravovio.getUid());
                }
                return task2;
            default:
                // Any other kind builds a section from the settings JSON's premium tab, with the
                // subscription info (or null when the Optional is empty) and both flags passed
                // through.
                SettingsItemMapper settingsItemMapper = (SettingsItemMapper) obj3;
                Optional optional2 = (Optional) obj2;
                boolean z2 = this.isInitialLoad;
                boolean z3 = this.replaceItems;
                SettingsConfigJson json = (SettingsConfigJson) obj;
                settingsItemMapper.getClass();
                return settingsItemMapper.buildSection(null, json.getPremiumTab(), false, (SubscriptionInfo) optional2.orElse(null), z2, z3);
        }
    }

    public PostListHandler(Object obj, Object obj2, boolean z, boolean z2, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.isInitialLoad = z;
        this.replaceItems = z2;
    }
}
