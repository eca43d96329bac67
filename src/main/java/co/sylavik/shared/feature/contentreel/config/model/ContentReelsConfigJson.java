/*
 * Top-level JSON config for content reels: a config id, an auto-start countdown duration and the
 * reels. validate checks every reel, and through it every item, then checks that reel ids are
 * unique. Item ids are checked only within each reel, so two reels may share item ids.
 */
package co.sylavik.shared.feature.contentreel.config.model;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import java.util.List;
import java.util.Objects;

public class ContentReelsConfigJson implements Validatable {

    // Reel config Id
    public int id;

    // Duration of the countdown before the reel auto-starts
    public int autoStartCountdownDuration;

    public List<ContentReelJson> reels;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentReelsConfigJson)) return false;
        ContentReelsConfigJson that = (ContentReelsConfigJson) o;
        // The countdown duration is part of equality and hashCode, so configs that differ only in
        // it are not equal.
        return autoStartCountdownDuration == that.autoStartCountdownDuration &&
                id == that.id &&
                reels.equals(that.reels);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, reels, autoStartCountdownDuration);
    }

    @Override
    public void validate() throws RuntimeException {
        reels.forEach(ContentReelJson::validate);

        // Check that all reel IDs are unique
        Preconditions.checkUnique(reels, ContentReelsConfigJson::getId, "id");
    }

    /**
     * Key extractor for the reel-id uniqueness check, returning the id boxed.
     */
    public static Integer getId(ContentReelJson contentReelJson) {
        return contentReelJson.id;
    }
}
