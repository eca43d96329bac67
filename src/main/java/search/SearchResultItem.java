package search;

import feed.Item;

/**
 * A feed item that a search returned (MappingFunction 14/15 narrow an item to it).
 */
public interface SearchResultItem extends Item {
}
