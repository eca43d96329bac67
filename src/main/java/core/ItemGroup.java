package core;

import java.util.Collections;
import java.util.List;

/**
 * A group of items shown together in an item list; the list screen filters its items by the
 * user's query (see itemlist.ItemListPresenter).
 */
public final class ItemGroup {
    public final List items;

    public ItemGroup(List items) {
        this.items = items == null ? Collections.emptyList() : items;
    }

    public List getItems() {
        return items;
    }
}
