package app.habit3;

import app.habit.flags.HabitFlags;

import java.util.ArrayList;

/**
 * Supplies habit items; CreateHabitPresenter merges two such sources into one list.
 */
public interface HabitItemSource {

    /**
     * Gets the list of habit items as {@link HabitFlags}.
     */
    ArrayList<HabitFlags> getItems();
}
