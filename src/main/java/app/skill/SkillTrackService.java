package app.skill;

import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/**
 * The user's skill tracks as DravoVioLookup hands them on (ConditionFilter 8): the started ones
 * are read from the stored skill levels (the goal repository's rows, handed in as a supplier).
 */
public final class SkillTrackService {
    public final Supplier<List<SkillLevel>> storedLevels;

    public SkillTrackService(Supplier<List<SkillLevel>> storedLevels) {
        this.storedLevels = storedLevels;
    }

    /** The habit ids of every started skill level's goal. */
    public final ActiveTracks getActiveTracks() {
        Set<String> habitIds = new HashSet<>();
        for (SkillLevel level : storedLevels.get()) {
            SkillGoal goal = level.getSkillGoal();
            if (goal != null && level.getState() != null && level.getState().hasBeenStarted() && goal.getHabitIds() != null) {
                habitIds.addAll(goal.getHabitIds());
            }
        }
        return new ActiveTracks(habitIds);
    }
}
