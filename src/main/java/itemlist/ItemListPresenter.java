package itemlist;

import core.ItemGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds what an item list screen shows: the items of a group that match the query.
 */
public final class ItemListPresenter {

    private ItemListPresenter() {
    }

    /**
     * The group's items whose text contains the query, ignoring case, in the group's order. A null
     * or blank query keeps every item.
     */
    public static List buildItems(ItemGroup group, String query) {
        List items = group.getItems();
        if (query == null || query.trim().isEmpty()) {
            return new ArrayList(items);
        }
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List result = new ArrayList();
        for (Object item : items) {
            if (String.valueOf(item).toLowerCase(Locale.ROOT).contains(needle)) {
                result.add(item);
            }
        }
        return result;
    }
}
