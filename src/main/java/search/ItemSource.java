package search;

import feed.Item;

/**
 * Something a search turned up that holds one feed item (MappingFunction 12 maps it to that item).
 */
public class ItemSource {
    private final Item item;

    public ItemSource(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
