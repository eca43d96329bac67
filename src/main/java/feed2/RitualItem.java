/*
 * Feed row for one ritual, holding the Ritual, its user habits, dated weight values and display
 * state. Most state is fixed at construction. The isFirst and isLast flags, the priority and the
 * selected, done and skipped flags are public and writable, and nearNow, highlighted and focused
 * are set afterwards. Equality and hashing cover the ritual, the lists, the date, the title and
 * every flag except nearNow, highlighted and focused.
 */
package feed2;

import app.callbacks3.IntHelper;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.ImmutablePair;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class RitualItem extends FeedItem implements ItemInfo {
    public final Ritual ritual;
    public final List<UserHabit> items;
    /**
     * Pairs of a date and a float. The constructor takes an ArrayList, but this field exposes it
     * as a List.
     */
    public final List<ImmutablePair<LocalDate, Float>> weights;
    public final int position;
    public final boolean isExpanded;

    /**
     * These mutable fields take part in equals and hashCode. If one changes after the item is
     * stored in a hash-based set or map, the item stays filed under its old hash.
     */
    public boolean isFirst;
    public boolean isLast;
    public int priority;
    public final boolean isToday;
    public final boolean isEnabled;
    public boolean isSelected;
    public boolean isDone;
    public boolean isSkipped;
    /** Set by MultiActionCallback's ritual pass: near now, highlighted, and the one the list focuses. */
    public boolean nearNow;
    public boolean highlighted;
    public boolean focused;
    public final boolean isHidden;
    public final String title;
    public final DateTime nextRepeat;
    public final boolean isCurrent;
    public final boolean isRepeating;

    public RitualItem(Ritual ritual,
                      List<UserHabit> items,
                      ArrayList<ImmutablePair<LocalDate, Float>> weights,
                      int position,
                      boolean isExpanded,
                      int priority,
                      boolean isToday,
                      boolean isHidden,
                      DateTime nextRepeat,
                      boolean isEnabled,
                      String title,
                      boolean isCurrent,
                      boolean isRepeating) {
        this.ritual = ritual;
        this.items = items;
        this.weights = weights;
        this.position = position;
        this.isExpanded = isExpanded;
        this.priority = priority;
        this.isToday = isToday;
        this.isHidden = isHidden;
        this.nextRepeat = nextRepeat;
        this.isEnabled = isEnabled;
        this.isSelected = isDone;
        this.title = title;
        this.isCurrent = isCurrent;
        this.isRepeating = isRepeating;
    }

    @Override
    public Ritual getContent() {
        return ritual;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isEnabled() {
        // Enabled means the habit list is non-empty. This method does not read the isEnabled field
        // that equals and hashCode compare.
        return !items.isEmpty();
    }

    @Override
    public String getKey() {
        // Keyed by row id alone, so a row for one ritual keeps the same key as its flags change.
        return "Ritual_" + ritual.getRowIdValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RitualItem.class != o.getClass()) return false;
        // FeedItem's equals only repeats the class check, so the field comparisons below decide
        // the result.
        if (!super.equals(o)) return false;

        RitualItem feedRitual = (RitualItem) o;

        if (isToday != feedRitual.isToday) return false;
        if (isEnabled != feedRitual.isEnabled) return false;
        if (isSelected != feedRitual.isSelected) return false;
        if (isHidden != feedRitual.isHidden) return false;
        if (isDone != feedRitual.isDone) return false;
        if (isSkipped != feedRitual.isSkipped) return false;
        if (title != null ? !title.equals(feedRitual.title) : feedRitual.title != null)
            return false;
        if (position != feedRitual.position) return false;
        if (isExpanded != feedRitual.isExpanded) return false;
        if (isFirst != feedRitual.isFirst) return false;
        if (isLast != feedRitual.isLast) return false;
        if (!ritual.equals(feedRitual.ritual)) return false;
        if (weights != null ? !weights.equals(feedRitual.weights) : feedRitual.weights != null)
            return false;
        if (nextRepeat != null ? !nextRepeat.equals(feedRitual.nextRepeat) : feedRitual.nextRepeat != null)
            return false;
        if (priority != feedRitual.priority) return false;
        if (isCurrent != feedRitual.isCurrent) return false;
        if (isRepeating != feedRitual.isRepeating) return false;
        return items != null ? items.equals(feedRitual.items) : feedRitual.items == null;
    }

    @Override
    public int hashCode() {
        // Starts at 0 and, for each field in the same set that equals uses, multiplies by 31 and
        // adds that field's hash. Booleans add 1 or 0, and null references add 0.
        int result = 0;
        result = (result * 31) + (ritual != null ? ritual.hashCode() : 0);
        result = (result * 31) + (isToday ? 1 : 0);
        result = (result * 31) + (isEnabled ? 1 : 0);
        result = (result * 31) + (weights != null ? weights.hashCode() : 0);
        result = (result * 31) + (isSelected ? 1 : 0);
        result = (result * 31) + (isHidden ? 1 : 0);
        result = (result * 31) + (nextRepeat != null ? nextRepeat.hashCode() : 0);
        // A zero priority adds 0; any other value goes through IntHelper.hash.
        result = (result * 31) + (priority == 0 ? 0 : IntHelper.hash(priority));
        result = (result * 31) + (title != null ? title.hashCode() : 0);
        result = (result * 31) + (isDone ? 1 : 0);
        result = (result * 31) + (isSkipped ? 1 : 0);
        result = (result * 31) + (items != null ? items.hashCode() : 0);
        // The position is added as its raw int value.
        result = (result * 31) + position;
        result = (result * 31) + (isExpanded ? 1 : 0);
        result = (result * 31) + (isFirst ? 1 : 0);
        result = (result * 31) + (isLast ? 1 : 0);
        result = (result * 31) + (isCurrent ? 1 : 0);
        result = (result * 31) + (isRepeating ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the ritual, the today flag and the next repeat time.
        return "RitualItem{" +
                "ritual=" + ritual +
                ", isTodayRitual=" + isToday +
                ", nextRepeat=" + nextRepeat +
                '}';
    }

}
