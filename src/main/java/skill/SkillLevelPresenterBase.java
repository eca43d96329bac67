package skill;

import app.skill3.SkillLevelPresenterData;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Habit;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * What a skill level presenter holds for its views (presenter2.CallbackDispatcher 17 reads it):
 * the loaded level's data, with its target ritual, and the feature switches.
 */
public abstract class SkillLevelPresenterBase {
    public Feature featureFlags;
    public SkillLevelPresenterData data;

    public SkillLevelPresenterData getData() {
        return data;
    }

    /** The names of the goal habits added to the ritual, in name order, for the habit-added hint. */
    public static ArrayList<String> sortItems(List<Habit> habits) {
        ArrayList<String> names = new ArrayList<>();
        for (Habit habit : habits) {
            names.add(habit.getName());
        }
        names.sort(Comparator.nullsLast(Comparator.naturalOrder()));
        return names;
    }
}
