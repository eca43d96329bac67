/*
 * Holds one loaded feed page in final public fields, serves them through FeedPage's getters and
 * compares pages by value.
 */
package co.sylavik.shared.feature.common.feed.domain.model;

import java.util.List;
import java.util.Objects;

/**
 * A loaded feed page as the feed repositories build it.
 */
public final class FeedPageModel extends FeedPage {

    public final int count;
    public final String cursor;
    public final List items;

    public FeedPageModel(int count, String cursor, List items) {
        this.count = count;
        this.cursor = cursor;
        this.items = items;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String getCursor() {
        return cursor;
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Accepts any FeedPage, not only this class, and reads the other side through its getters;
        // two pages with count 20, a null cursor and equal item lists are equal.
        if (!(o instanceof FeedPage)) {
            return false;
        }
        FeedPage that = (FeedPage) o;
        return count == that.getCount() && Objects.equals(cursor, that.getCursor()) && Objects.equals(items, that.getItems());
    }

    /**
     * Hashes the same three values that equals compares, so equal pages of this class share a
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(count, cursor, items);
    }
}
