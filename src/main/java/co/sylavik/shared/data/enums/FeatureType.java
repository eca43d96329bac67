package co.sylavik.shared.data.enums;

/**
 * A feature whose use is tracked in analytics.
 */
public enum FeatureType {
    ALARM_SAVING_MODE
}
