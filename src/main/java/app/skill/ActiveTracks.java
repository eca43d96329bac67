package app.skill;

import java.util.Collection;
import java.util.Set;

/**
 * The user's started skill tracks, as the habit ids their goals hold (SkillTrackService reads them
 * from the stored skill levels). ConditionFilter 8 asks whether a level's goal belongs to one.
 */
public final class ActiveTracks {
    public final Set<String> habitIds;

    public ActiveTracks(Set<String> habitIds) {
        this.habitIds = habitIds;
    }

    /** Whether any of the given habits belongs to a started track. */
    public final boolean hasTrack(Collection<String> ids) {
        if (ids == null) {
            return false;
        }
        for (String id : ids) {
            if (habitIds.contains(id)) {
                return true;
            }
        }
        return false;
    }
}
