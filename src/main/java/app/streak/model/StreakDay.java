package app.streak.model;

import co.sylavik.shared.data.enums.StreakState;

import org.joda.time.DateTime;

/** One day of the user's streak: its date, its state and the trophy level reached that day. */
public abstract class StreakDay {

    public abstract long getId();

    public abstract DateTime getDate();

    public abstract StreakState getStreakState();

    public abstract int getTrophyLevel();
}
