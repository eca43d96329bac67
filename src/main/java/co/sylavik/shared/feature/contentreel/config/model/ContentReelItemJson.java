/*
 * JSON model of one reel entry: an id, a content type and the id of that content. validate
 * requires a type and a non-empty contentId, and leaves id uniqueness to the enclosing reel.
 */
package co.sylavik.shared.feature.contentreel.config.model;

import validation.Preconditions;

import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;

import co.sylavik.shared.data.Validatable;

import java.util.Objects;

public class ContentReelItemJson implements Validatable {

    public int id;

    /** The kind of content contentId names (journey, challenge, coaching clip, ...). */
    public EditorialCollectionContentType type;

    public String contentId;


    /**
     * Equality uses all three fields, matching hashCode. type is compared by reference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentReelItemJson)) return false;
        ContentReelItemJson that = (ContentReelItemJson) o;
        return id == that.id &&
                type == that.type &&
                contentId.equals(that.contentId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, contentId);
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.requireNonNull(type, "type");
        Preconditions.requireNotEmpty("contentId", contentId);
    }
}
