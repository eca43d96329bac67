package app.grouping;

/**
 * Groups ranked items (SortKeyComparator kind 13 orders a group's entries by their item's rank).
 */
public final class Grouper {

    /** A ranked item. */
    public static final class Item {
        public final Object value;
        public final int rank;

        public Item(Object value, int rank) {
            this.value = value;
            this.rank = rank;
        }
    }

    /** An entry of a group: the item it holds. */
    public static final class Entry {
        public final Item item;

        public Entry(Item item) {
            this.item = item;
        }
    }
}
