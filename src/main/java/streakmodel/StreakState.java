package streakmodel;

/**
 * The streak overview screen's state: loading and refresh flags, the current streak length, the
 * days and months shown with the selected month, and the streak freeze details. StreakStateValue
 * holds the values; changes go through toBuilder().
 */
public abstract class StreakState {
    public abstract StreakStateValue.Builder toBuilder();
}
