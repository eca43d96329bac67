package app.language;

/**
 * A feature that is on or off (the congrats tutorial presenter runs its steps only while its
 * toggle is on).
 */
public interface FeatureToggle {
    boolean isEnabled();
}
