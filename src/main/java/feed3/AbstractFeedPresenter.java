/*
 * Declares the feed presenter contract on top of DeferredPostPresenter bound to FeedView.
 * Subclasses supply loading, initial load and deeplink handling, and the constructor passes its
 * four dependencies straight to the superclass.
 */
package feed3;

import app.analytics.AnalyticsTracker;
import app.auth.UserAuthManager;
import app.deferred.DeferredPostPresenter;

import tn.PledgeMapper;

import posts.PostRepository;

public abstract class AbstractFeedPresenter extends DeferredPostPresenter<FeedView> {

  public abstract void setLoading(boolean loading);

  public abstract void loadInitial();

  public abstract void openDeeplink(String deeplink);

  protected AbstractFeedPresenter(PostRepository postRepository, AnalyticsTracker analyticsTracker,
      UserAuthManager userAuthManager, PledgeMapper pledgeMapper) {
    super(postRepository, analyticsTracker, userAuthManager, pledgeMapper);
  }
}
