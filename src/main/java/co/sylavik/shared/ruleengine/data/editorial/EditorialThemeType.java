package co.sylavik.shared.ruleengine.data.editorial;

/**
 * Colour theme of an editorial card.
 */
public enum EditorialThemeType {
    DARK,
    LIGHT
}
