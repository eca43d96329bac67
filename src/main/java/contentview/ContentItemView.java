package contentview;

import content.ContentItem;

import presenter.ScreenNamed;

/** A screen that shows one content item (CallbackHandler hands it the item it was given). */
public interface ContentItemView extends ScreenNamed {
    void showContentItem(ContentItem item);
}
