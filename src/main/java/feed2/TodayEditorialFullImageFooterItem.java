/*
 * Full-image editorial feed item holding a footer string that drives its key, equality and hash.
 */
package feed2;

import java.util.Objects;

public final class TodayEditorialFullImageFooterItem extends EditorialFullImageItem {
    public final String footer;

    public TodayEditorialFullImageFooterItem(String footer) {
        this.footer = footer;
    }

    /**
     * Plain concatenation, so a null footer yields "TodayEditorialFullImageFooterItem_null" rather
     * than an exception.
     */
    @Override
    public final String getKey() {
        return "TodayEditorialFullImageFooterItem_" + footer;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TodayEditorialFullImageFooterItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TodayEditorialFullImageFooterItem that = (TodayEditorialFullImageFooterItem) o;
        return Objects.equals(footer, that.footer);
    }

    /**
     * Mixes the inherited hash with footer, matching equals, which also checks the superclass
     * first.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(super.hashCode(), footer);
    }
}
