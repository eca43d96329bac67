/*
 * Base for feed items with a fixed hidden flag that feeds equality, hashing and isHidden.
 */
package feed2;

/**
 * Feed Item with hidden flag
 */
public abstract class FlaggedItem extends FeedItem {
    public final boolean hidden;

    public FlaggedItem(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlaggedItem that = (FlaggedItem) o;
        return hidden == that.hidden;
    }

    /**
     * Returns true only when the inherited isAvailable check also passes, so a hidden but
     * unavailable item reports false.
     */
    @Override
    public boolean isHidden() {
        return isAvailable() && hidden;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(hidden);
    }
}
