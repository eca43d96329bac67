package co.sylavik.shared.ruleengine.data.editorial;

/**
 * Size of the image an editorial card shows.
 */
public enum EditorialImageType {
    BIG,
    NORMAL
}
