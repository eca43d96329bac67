package app.skill;

import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;

/**
 * Unlocks a locked skill level in memory; the caller saves it.
 */
public final class SkillGoalUnlocker {

    public SkillGoalUnlocker() {
    }

    /**
     * A LOCKED level becomes UNLOCKED and true comes back; a level in any other state is left as
     * it is and false comes back.
     */
    public final boolean unlockIfLocked(SkillLevel skillLevel) {
        if (skillLevel.getState() != GoalState.LOCKED) {
            return false;
        }
        skillLevel.setState(GoalState.UNLOCKED);
        return true;
    }
}
