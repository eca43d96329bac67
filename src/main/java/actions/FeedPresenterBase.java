/*
 * Abstract base for feed presenters bound to a FeedView; it passes its nine dependencies straight
 * to CongratsPresenter. Subclasses supply deeplink opening, the loading toggle, the empty state
 * and message display. Its one concrete behaviour is that any change to the circle list shows the
 * empty state.
 */
package actions;

import app.cache.CircleCache;
import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.circle.ContentOwnerHolder;
import app.congrat.DeepLinkScriptContentManager;
import app.feed4.FeedRepository;
import app.time.Clock;
import co.sylavik.shared.config.Feature;
import posts.PostRepository;
import tn.PledgeMapper;

import app.congrats.CongratsPresenter;

import co.sylavik.app.deeplink.AndroidDeeplinkLaunchData;

import java.util.List;

public abstract class FeedPresenterBase extends CongratsPresenter<FeedView> {
    public abstract void openDeeplink(String str, AndroidDeeplinkLaunchData androidDeeplinkLaunchData);

    public abstract void setLoading(boolean z);

    public abstract void showEmptyState();

    public abstract void showMessage(String str);

    /**
     * Passes null for all nine dependencies in the superclass call.
     */
    protected FeedPresenterBase() {
        super(null, null, null, null, null, null, null, null, null);
    }

    protected FeedPresenterBase(PostRepository dependencies, AnalyticsTracker analyticsTracker, UserAuthManager authManager, PledgeMapper pledgeCache, DeepLinkScriptContentManager pendingScriptManager, Clock clock, Feature feature, FeedRepository feedRepository, CircleCache router) {
        super(dependencies, analyticsTracker, authManager, pledgeCache, pendingScriptManager, clock, feature, feedRepository, router);
    }

    /**
     * Both lists are ignored, so showEmptyState runs on every call, even when previous and current
     * hold the same circles.
     */
    public void onCirclesChanged(List<ContentOwnerHolder> previous, List<ContentOwnerHolder> current) {
        showEmptyState();
    }
}
