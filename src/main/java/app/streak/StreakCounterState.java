package app.streak;

/**
 * State of the streak counter: the streak's length, its icon level (1 and up) and whether the
 * freeze animation already played. {@link StreakCounterStateValue} is the value type.
 */
public abstract class StreakCounterState {

    public abstract int getStreakLength();

    public abstract int getStreakIcon();

    public abstract boolean isFreezeAnimationPlayed();

    public abstract StreakCounterStateValue.Builder toBuilder();

    /** Base of the state builders. */
    public abstract static class Builder {
    }
}
