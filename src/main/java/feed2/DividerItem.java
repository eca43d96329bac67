/*
 * Feed divider identified only by an int type, which sets both its key and its equality.
 */
package feed2;

public final class DividerItem extends FeedItem {
    public final int type;

    public DividerItem(int type) {
        this.type = type;
    }

    /**
     * Type 2 gives the key "Divider_2", so dividers of the same type share a key.
     */
    @Override
    public final String getKey() {
        return "Divider_" + type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DividerItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DividerItem that = (DividerItem) o;
        return type == that.type;
    }

    @Override
    public final String toString() {
        return "DividerItem{type=" + type + '}';
    }
}
