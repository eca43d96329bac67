package co.sylavik.shared.ruleengine.data.editorial;

/**
 * Size of the cards in a stacked-buttons editorial collection.
 */
public enum EditorialStackedCardType {
    SMALL,
    BIG
}
