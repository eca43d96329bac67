package contentui;

import content.ContentItem;
import presenter.ScreenNamed;

/**
 * A view that shows one content item and redraws it on refresh.
 */
public interface ContentView extends ScreenNamed {
    void showContent(ContentItem item);

    void refresh();
}
