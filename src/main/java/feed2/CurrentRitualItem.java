/*
 * Feed item for the ritual now in view. It bundles the Ritual, its in-progress entry, its habit
 * rows, a subtitle and a launch state. The title and the enabled state are derived from the habit
 * list, and the key comes from the ritual's row id alone. Equality and hashing cover every field
 * together with the base class.
 */
package feed2;

import co.sylavik.shared.data.Ritual;
import ritual.LaunchRitualItem;

import java.util.List;
import java.util.Objects;

public final class CurrentRitualItem extends FeedItem implements ItemInfo {
    public final Ritual ritual;
    public final InProgressItem currentRitual;
    public final boolean isActive;
    public final boolean isCompleted;
    public final List<RitualHabitItem> habits;
    public final String subtitle;
    public final LaunchRitualItem state;

    public CurrentRitualItem(Ritual ritual,
                             InProgressItem currentRitual,
                             boolean isActive,
                             boolean isCompleted,
                             List<RitualHabitItem> habits,
                             String subtitle,
                             LaunchRitualItem state) {
        this.ritual = ritual;
        this.currentRitual = currentRitual;
        this.isActive = isActive;
        this.isCompleted = isCompleted;
        this.habits = habits;
        this.subtitle = subtitle;
        this.state = state;
    }

    @Override
    public Ritual getContent() {
        return ritual;
    }

    @Override
    public String getTitle() {
        // Uses the first habit's title, so the order of the habits decides the title; an empty
        // list yields the empty string.
        return habits.isEmpty() ? "" : habits.get(0).title;
    }

    @Override
    public boolean isEnabled() {
        // Enabled when there is at least one habit, or when there are no habits but an in-progress
        // entry exists.
        return !habits.isEmpty() || currentRitual != null;
    }

    @Override
    public String getKey() {
        // Depends only on the ritual row, so two items for one ritual share a key even when their
        // habits or state differ. The CurrentRitual_ prefix keeps these keys apart from
        // RitualItem's Ritual_ keys.
        return "CurrentRitual_" + ritual.getRowIdValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CurrentRitualItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CurrentRitualItem that = (CurrentRitualItem) o;
        return isActive == that.isActive &&
                isCompleted == that.isCompleted &&
                Objects.equals(ritual, that.ritual) &&
                Objects.equals(currentRitual, that.currentRitual) &&
                Objects.equals(habits, that.habits) &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(state, that.state);
    }

    @Override
    public int hashCode() {
        // Folds in the base hash, which FeedItem fixes at 0, so the hash stays consistent with the
        // super.equals call.
        return Objects.hash(super.hashCode(), ritual, currentRitual, isActive, isCompleted, habits, subtitle, state);
    }
}
