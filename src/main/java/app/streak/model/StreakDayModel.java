/*
 * Immutable record of one streak day: a numeric id, its date, its StreakState and a trophy level.
 * The constructor requires date and state to be non-null, and the class compares by value against
 * any StreakDay.
 */
package app.streak.model;

import co.sylavik.shared.data.enums.StreakState;

import org.joda.time.DateTime;

public final class StreakDayModel extends StreakDay {
    public final long id;
    public final DateTime date;
    public final StreakState streakState;
    public final int trophyLevel;

    public StreakDayModel(long id, DateTime date, StreakState streakState, int trophyLevel) {
        this.id = id;
        // Both object fields are rejected when null, which lets equals and hashCode call them
        // without null guards.
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        if (streakState == null) {
            throw new NullPointerException("Null streakState");
        }
        this.streakState = streakState;
        this.trophyLevel = trophyLevel;
    }

    @Override
    public DateTime getDate() {
        return date;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public StreakState getStreakState() {
        return streakState;
    }

    @Override
    public int getTrophyLevel() {
        return trophyLevel;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StreakDay) {
            StreakDay that = (StreakDay) o;
            // Joda DateTime.equals also compares chronology and time zone, so the same instant
            // held in two different zones does not match.
            return this.id == that.getId()
                    && this.date.equals(that.getDate())
                    && this.streakState.equals(that.getStreakState())
                    && this.trophyLevel == that.getTrophyLevel();
        }
        return false;
    }

    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Folds the 64-bit id into 32 bits the way Long.hashCode does: id 4294967297 (2^32 + 1)
        // gives 1 ^ 4294967297, whose low 32 bits are 0.
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= date.hashCode();
        h$ *= 1000003;
        h$ ^= streakState.hashCode();
        h$ *= 1000003;
        h$ ^= trophyLevel;
        return h$;
    }

    public String toString() {
        return "StreakDayModel{"
                + "id=" + id + ", "
                + "date=" + date + ", "
                + "streakState=" + streakState + ", "
                + "trophyLevel=" + trophyLevel + "}";
    }
}
