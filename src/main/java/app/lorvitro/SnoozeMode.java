/*
 * Two snooze states, NONE and PLAY_SNOOZED; reordering them changes their ordinals.
 */
package app.lorvitro;

public enum SnoozeMode {
    NONE, PLAY_SNOOZED
}
