package co.sylavik.shared.data.enums;

/**
 * The time slot a ritual belongs to. Rows store name(), so the names must not change.
 */
public enum RitualType {
    MORNING,
    AFTERNOON,
    EVENING,
    CUSTOM,
    HIDDEN
}
