package adapter;

import java.util.List;

import app.feed.model.ItemAction;
import content.ContentItem;

/**
 * A post list screen that shows a post's menu (copy link, report) in a bottom sheet.
 */
public interface PostMenuView {
    void showPostMenu(ContentItem post, List<ItemAction> feedMenuItems);
}
