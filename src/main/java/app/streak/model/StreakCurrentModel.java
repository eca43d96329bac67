/*
 * Immutable snapshot of the current streak: its length, an optional record for today and whether
 * yesterday was frozen, compared by value against any StreakCurrent.
 */
package app.streak.model;

import java.util.Optional;

public final class StreakCurrentModel extends StreakCurrent {
    public final int streakLength;
    public final Optional<StreakDay> today;
    public final boolean wasFrozenYesterday;

    /**
     * streakLength is stored as given, with no range check.
     */
    public StreakCurrentModel(int streakLength, Optional<StreakDay> today, boolean wasFrozenYesterday) {
        this.streakLength = streakLength;
        // An empty Optional is accepted, but null throws NullPointerException before
        // wasFrozenYesterday is stored.
        if (today == null) {
            throw new NullPointerException("Null today");
        }
        this.today = today;
        this.wasFrozenYesterday = wasFrozenYesterday;
    }

    @Override
    public int getStreakLength() {
        return streakLength;
    }

    @Override
    public Optional<StreakDay> getToday() {
        return today;
    }

    @Override
    public boolean getWasFrozenYesterday() {
        return wasFrozenYesterday;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof StreakCurrent) {
            StreakCurrent that = (StreakCurrent) o;
            // today is compared with Optional.equals, so two empty Optionals match, and two
            // present ones match only when their StreakDay values are equal.
            return this.streakLength == that.getStreakLength()
                    && this.today.equals(that.getToday())
                    && this.wasFrozenYesterday == that.getWasFrozenYesterday();
        }
        return false;
    }

    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= streakLength;
        h$ *= 1000003;
        h$ ^= today.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h$ ^= wasFrozenYesterday ? 1231 : 1237;
        return h$;
    }

    public String toString() {
        return "StreakCurrentModel{"
                + "streakLength=" + streakLength + ", "
                + "today=" + today + ", "
                + "wasFrozenYesterday=" + wasFrozenYesterday + "}";
    }
}
