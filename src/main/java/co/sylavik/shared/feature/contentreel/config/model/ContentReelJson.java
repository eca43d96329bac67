/*
 * JSON model of one reel and its items. validate checks each item, then requires item ids, and
 * contentId+type pairs, to be unique within this reel.
 */
package co.sylavik.shared.feature.contentreel.config.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;
import java.util.Objects;

public class ContentReelJson implements Validatable {

    // Reel id
    public int id;

    public List<ContentReelItemJson> items;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentReelJson)) return false;
        ContentReelJson that = (ContentReelJson) o;
        return id == that.id &&
                items.equals(that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, items);
    }

    @Override
    public void validate() throws RuntimeException {
        // Items are validated first so that type is non-null when getContentIdAndType calls
        // toString on it.
        items.forEach(ContentReelItemJson::validate);

        // Check that all item IDs are unique
        Preconditions.checkUnique(items, ContentReelJson::getId, "id");
        Preconditions.checkUnique(items, ContentReelJson::getContentIdAndType, "contentId+type");
    }


    /**
     * Key extractor for the item-id uniqueness check, returning the id boxed.
     */
    public static Integer getId(ContentReelItemJson contentReelItemJson) {
        return contentReelItemJson.id;
    }

    /**
     * The key is contentId followed by the type's string form, with no separator.
     */
    private static String getContentIdAndType(ContentReelItemJson contentReelItemJson) {
        return contentReelItemJson.contentId + contentReelItemJson.type.toString();
    }
}
