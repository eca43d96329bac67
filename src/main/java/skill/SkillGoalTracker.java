package skill;

import co.sylavik.shared.data.SkillGoal;

/** Told when the skill screen has shown a skill goal. */
public interface SkillGoalTracker {
    void trackGoalViewed(SkillGoal goal, String screenName);
}
