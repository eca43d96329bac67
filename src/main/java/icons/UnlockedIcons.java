/*
 * Gives the icon lists that the purchase callbacks pass to a form's showItems once a subscription
 * goes through, with every icon unlocked.
 */
package icons;

import app.habit.flags.HabitFlags;

import java.util.ArrayList;
import java.util.List;

/** Unlocked copies of a form's icon items (HabitFlags.locked is fixed at creation). */
final class UnlockedIcons {
    private UnlockedIcons() {
    }

    /**
     * The copies keep the items' order, and an empty list gives an empty one.
     */
    static ArrayList<HabitFlags> copy(List<HabitFlags> items) {
        ArrayList<HabitFlags> unlocked = new ArrayList<>(items.size());
        for (HabitFlags item : items) {
            HabitFlags copy = new HabitFlags(item.title, item.subtitle, false);
            // Visible and selected carry over so the redrawn grid keeps the chosen icon checked.
            copy.visible = item.visible;
            copy.selected = item.selected;
            unlocked.add(copy);
        }
        return unlocked;
    }
}
