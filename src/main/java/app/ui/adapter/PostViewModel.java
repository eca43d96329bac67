package app.ui.adapter;

import java.util.List;

import app.feed.model.ItemAction;

/**
 * A post as a list row shows it and hands it to its PostListener: the post's id, its circle's id
 * (null outside a circle) and the actions of its menu.
 */
public final class PostViewModel {
    public final String postId;
    public final String circleId;
    public final List<ItemAction> menuItems;

    public PostViewModel(String postId, String circleId, List<ItemAction> menuItems) {
        this.postId = postId;
        this.circleId = circleId;
        this.menuItems = menuItems;
    }

    @Override
    public String toString() {
        return "PostViewModel{postId=" + postId + ", circleId=" + circleId + ", menuItems=" + menuItems + "}";
    }
}
