/*
 * View contract that the feed presenters post to through withView. It adds post lists, the invite
 * list, the feed id, a top-bar item and an empty state to DeferredPostView.
 */
package feed3;

import app.deferred.DeferredPostView;

import java.util.List;

import app.feed.model.FeedTopBar;
import feed.Item;

public interface FeedView extends DeferredPostView {

  void showPosts(List<? extends Item> items);

  void showInvitePosts(List items);

  void showFeedId(String feedId);

  void showPost(FeedTopBar starPost);

  void showEmptyState2();
}
