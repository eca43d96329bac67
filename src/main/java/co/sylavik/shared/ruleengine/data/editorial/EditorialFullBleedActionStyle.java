package co.sylavik.shared.ruleengine.data.editorial;

/**
 * Where a full-bleed editorial card shows its call-to-action button, if at all.
 */
public enum EditorialFullBleedActionStyle {
    NONE,
    DISPLAY,
    INSIDE,
    BELOW
}
