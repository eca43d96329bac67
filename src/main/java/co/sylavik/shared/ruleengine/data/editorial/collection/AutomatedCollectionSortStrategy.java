package co.sylavik.shared.ruleengine.data.editorial.collection;

/**
 * Order of an automated editorial collection: shuffled once a day, or looping through the items.
 */
public enum AutomatedCollectionSortStrategy {
    RANDOM_DAILY,
    LOOP
}
