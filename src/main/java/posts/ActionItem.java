package posts;

import java.util.List;

import app.feed.model.ItemAction;

import content.ContentItem;

import feed.Item;

/**
 * A post of a feed list with the actions its menu offers (COPY, and REPORT unless the post is the
 * reader's own or an official one; app.habit.background.SwitchFunction 5).
 */
public final class ActionItem implements Item {
    public final ContentItem item;
    public final List<ItemAction> actions;

    public ActionItem(ContentItem item, List<ItemAction> actions) {
        this.item = item;
        this.actions = actions;
    }
}
