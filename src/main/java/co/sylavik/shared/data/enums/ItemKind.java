package co.sylavik.shared.data.enums;

/**
 * Whether a day's item was completed.
 */
public enum ItemKind {
    NONE,
    COMPLETE
}
