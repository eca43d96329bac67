package app.streak.model;

import java.util.Optional;

/** The current streak: its length, today's day when there is one, and whether yesterday was frozen. */
public abstract class StreakCurrent {

    public abstract int getStreakLength();

    public abstract Optional<StreakDay> getToday();

    public abstract boolean getWasFrozenYesterday();

    /** A streak is ongoing while it has at least one day. */
    public boolean isOngoing() {
        return getStreakLength() > 0;
    }
}
