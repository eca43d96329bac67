package editorialcontent;

import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;

import java.util.Optional;

/**
 * The content of an editorial collection, with the type of content it holds when one is set.
 */
public interface CollectionContent {
    Optional<EditorialCollectionContentType> getContentType();
}
