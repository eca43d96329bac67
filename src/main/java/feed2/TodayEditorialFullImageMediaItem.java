/*
 * Full-image editorial feed item wrapping one media card, keyed by its content identifier.
 */
package feed2;

import app.editorial3.EditorialCardItem;

import java.util.Objects;

public final class TodayEditorialFullImageMediaItem extends EditorialFullImageItem {
    public final EditorialCardItem media;

    public TodayEditorialFullImageMediaItem(EditorialCardItem media) {
        this.media = media;
    }

    /**
     * Dereferences media, so it must be non-null, whereas equals and hashCode accept null through
     * Objects.
     */
    @Override
    public final String getKey() {
        return "TodayEditorialFullImageMedia_" + media.getContentIdentifier();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TodayEditorialFullImageMediaItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TodayEditorialFullImageMediaItem that = (TodayEditorialFullImageMediaItem) o;
        return Objects.equals(media, that.media);
    }

    /**
     * Combines the inherited hash with media, consistent with equals checking the superclass
     * first.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(super.hashCode(), media);
    }
}
