package skills;

import java.util.ArrayList;
import java.util.List;

/**
 * What TodayCallable 4 hands on after clearing a skill level's goals: the ids of the rituals whose
 * skill goals were removed or present.
 */
public final class SkillLevelResult {
    public final List<Long> ritualIds = new ArrayList<>();
}
