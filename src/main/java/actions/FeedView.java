/*
 * View contract for a feed screen on top of CongratsView: full and new post lists, an empty state
 * and a retry prompt.
 */
package actions;

import app.congrats.CongratsView;

import content.ContentItem;

import java.util.List;

public interface FeedView extends CongratsView {
    void showEmpty();

    void showNewPosts(List<? extends ContentItem> list);

    void showPosts(List<? extends ContentItem> list, boolean z);

    void showRetry();
}
