package app.streak;

/**
 * One-off events of the streak counter for its screen.
 */
public interface StreakEvent {

    /** The counter asks its screen to open a screen. */
    enum Navigation implements StreakEvent {
        OPEN_STREAK_CALENDAR
    }
}
