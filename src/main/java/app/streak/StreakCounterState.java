package app.streak;

import streakcounter.StreakIcon;

/**
 * State of the streak counter: the streak's length, its icon level (1 and up) and whether the
 * freeze animation already played. {@link StreakCounterStateValue} is the value type.
 */
public abstract class StreakCounterState {

    public abstract int getStreakLength();

    public abstract int getStreakIcon();

    /** The streak's length as the counter shows it. */
    public int count() {
        return getStreakLength();
    }

    /** The icon under its name, for the counter's view. */
    public StreakIcon streakIcon() {
        return StreakIcon.of(getStreakIcon());
    }

    public abstract boolean isFreezeAnimationPlayed();

    public abstract StreakCounterStateValue.Builder toBuilder();

    /** Base of the state builders. */
    public abstract static class Builder {
    }
}
