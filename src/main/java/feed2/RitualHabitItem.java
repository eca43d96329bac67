/*
 * Value object for one habit row inside a ritual: its key, name, icon, title, index and done
 * state. Equality and hashing cover all six fields, so the same habit at another position counts
 * as a different item.
 */
package feed2;

import java.util.Objects;

public final class RitualHabitItem {
    public final String key;
    public final String name;
    public final String iconName;
    public final String title;
    public final int position;
    public final boolean isCompleted;


    public RitualHabitItem(int index,
                           String key,
                           String name,
                           String iconName,
                           String title,
                           boolean isCompleted) {
        this.key = key;
        this.name = name;
        this.iconName = iconName;
        this.title = title;
        // The index argument is stored as position, which both equals and hashCode include.
        this.position = index;
        this.isCompleted = isCompleted;
    }

    /**
     * The sort type of the item when a ritual's habits are first ordered (feed2.ItemFactory): its
     * done state, so habits still to do come before the done ones.
     */
    public Boolean getType() {
        // The primitive is boxed, so callers that sort by it get Boolean's natural order, where
        // false comes before true.
        return isCompleted;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RitualHabitItem.class != o.getClass()) return false;

        RitualHabitItem that = (RitualHabitItem) o;
        return position == that.position &&
                isCompleted == that.isCompleted &&
                Objects.equals(key, that.key) &&
                Objects.equals(name, that.name) &&
                Objects.equals(iconName, that.iconName) &&
                Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, name, iconName, title, position, isCompleted);
    }

    @Override
    public String toString() {
        // Prints only the name, position and done state; the key, icon and title are left out.
        return "CurrentRitualHabitItem{" +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", isCompleted=" + isCompleted +
                '}';
    }
}
