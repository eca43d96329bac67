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
    SECTION_FOOTER
}
