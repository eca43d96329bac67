package co.sylavik.shared.ruleengine.data.editorial;

/**
 * Layout of a collection of editorial cards; valueOf reads it from the remote config name.
 */
public enum EditorialCardType {
    BIG,
    SMALL,
    STACKED_CARD_BUTTONS,
    COACHING_CLIP,
    FULL_BLEED,
    NUMBERED,
    FULL_IMAGE,
    SECTION_TITLE,
    SECTION_FOOTER;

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
