package itemlist;

import java.util.List;
import presenter.ScreenNamed;

/** A screen that lists items. */
public interface ItemListView extends ScreenNamed {
    void showItems(List items);

    void showItems(List items, Object selection);

    void showEmptyState();
}
