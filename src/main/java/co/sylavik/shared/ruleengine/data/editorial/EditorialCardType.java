package co.sylavik.shared.ruleengine.data.editorial;

/**
 * Layout of a collection of editorial cards; valueOf reads it from the remote config name.
 */
public enum EditorialCardType {
    // The order is read: TaskRunnable.addEditorialSection picks each collection's items by ordinal
    // (0 small, 1 big, 2 full bleed, 3 full image, 6 stacked buttons, 7 numbered).
    SMALL,
    BIG,
    FULL_BLEED,
    FULL_IMAGE,
    SECTION_TITLE,
    SECTION_FOOTER,
    STACKED_CARD_BUTTONS,
    NUMBERED,
    COACHING_CLIP;

    /**
     * The row type EditorialCardAdapter keeps in the low four bits of a view type: the declaration
     * index, so every value stays below 16.
     */
    public int getValue() {
        return ordinal();
    }

    /** The type whose getValue() is value. */
    public static EditorialCardType valueOf(int value) {
        return values()[value];
    }
}
