package editorial;

import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;

import java.util.EnumSet;

/**
 * Maps editorial collections; coaching clips are the one content type it does not show
 * (SwitchPredicate(19) drops them).
 */
public final class EditorialCollectionMapper {
    public static final EnumSet<EditorialCollectionContentType> SUPPORTED_TYPES =
            EnumSet.complementOf(EnumSet.of(EditorialCollectionContentType.COACHING_CLIP));

    private EditorialCollectionMapper() {
    }
}
