/*
 * Holds the data for one day entry: its date, a list of habits each paired with a Boolean, a
 * title, topic ids, a lock level and flags for today, yesterday and onboarding call to action. All
 * fields are public and final, set once by the constructor, and equals and hashCode compare by
 * value.
 */
package dayitem;

import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.ImmutablePair;

import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTime;

import compare.EqualityChecks;

public final class DayItem {
    public final DateTime dateTime;
    public final List<ImmutablePair<UserHabit, Boolean>> userHabits;
    public final String title;
    public final boolean isToday;
    public final boolean isYesterday;
    public final boolean isOnboardingCallToAction;
    public final List<String> topicIds;
    public final SkillLevel locked;

    /**
     * Keeps each argument as given with no null check; the lists are stored by reference, so later
     * changes made through the caller's list show in this item.
     */
    public DayItem(DateTime dateTime,
                   List<ImmutablePair<UserHabit, Boolean>> userHabits,
                   String title,
                   boolean isToday,
                   boolean isYesterday,
                   boolean isOnboardingCallToAction,
                   List<String> topicIds,
                   SkillLevel locked) {
        this.dateTime = dateTime;
        this.userHabits = userHabits;
        this.title = title;
        this.isToday = isToday;
        this.isYesterday = isYesterday;
        this.isOnboardingCallToAction = isOnboardingCallToAction;
        this.topicIds = topicIds;
        this.locked = locked;
    }

    /**
     * Two items are equal only if they are of the same class and match on isYesterday, isToday,
     * dateTime, userHabits, title, topicIds and locked; the cheap flag checks run first.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DayItem dayItem = (DayItem) obj;
        return this.isYesterday == dayItem.isYesterday
                && this.isToday == dayItem.isToday
                && EqualityChecks.areEqual(this.dateTime, dayItem.dateTime)
                && EqualityChecks.areEqual(this.userHabits, dayItem.userHabits)
                && EqualityChecks.areEqual(this.title, dayItem.title)
                && EqualityChecks.areEqual(this.topicIds, dayItem.topicIds)
                && EqualityChecks.areEqual(this.locked, dayItem.locked);
    }

    /**
     * Hashes the same seven fields equals compares, so equal items get the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isYesterday), this.dateTime, this.userHabits, Boolean.valueOf(this.isToday), this.title, this.topicIds, this.locked});
    }

    @Override
    public String toString() {
        // Prints the habit list's size rather than its contents, and leaves out title, topics and
        // lock.
        return "DayItem{isYesterday=" + this.isYesterday + ", isToday=" + this.isToday + ", userHabits=" + this.userHabits.size() + ", dateTime=" + this.dateTime + '}';
    }
}
