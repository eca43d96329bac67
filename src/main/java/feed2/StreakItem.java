/*
 * Feed item for the user's streak: its length, seven weekday labels and nested lists of streak
 * days. The key reflects the length alone, while equality and hashing compare all three fields
 * together with the base class.
 */
package feed2;

import app.streak.model.StreakDay;

import java.util.List;
import java.util.Objects;

public final class StreakItem extends FeedItem {
    public final int streakLength;
    public final List<String> daysOfTheWeekNames;
    public final List<List<StreakDay>> dayEntries;

    public StreakItem(int streakLength, List<String> daysOfTheWeekNames, List<List<StreakDay>> dayEntries) {
        this.streakLength = streakLength;
        this.daysOfTheWeekNames = daysOfTheWeekNames;
        this.dayEntries = dayEntries;
        // Guava's checkArgument throws IllegalArgumentException unless exactly seven names are
        // given. The check runs after the fields are assigned, and a null list throws
        // NullPointerException on the size call instead.
        com.google.common.base.Preconditions.checkArgument(daysOfTheWeekNames.size() == 7, "daysOfTheWeekNames must have 7 elements");
    }

    @Override
    public String getKey() {
        // A five-day streak gives Streak_5, so items of equal length share a key even when their
        // day entries differ.
        return "Streak_" + streakLength;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || StreakItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        StreakItem that = (StreakItem) o;
        return streakLength == that.streakLength &&
                Objects.equals(daysOfTheWeekNames, that.daysOfTheWeekNames) &&
                Objects.equals(dayEntries, that.dayEntries);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), streakLength, daysOfTheWeekNames, dayEntries);
    }
}
