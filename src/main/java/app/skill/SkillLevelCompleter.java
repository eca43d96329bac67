package app.skill;

import app.repository.GoalRepository;
import app.time.Clock;

import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;

/**
 * Completes a skill level and unlocks the level that follows it in the same skill.
 */
public final class SkillLevelCompleter {
    public final GoalRepository goalRepository;
    public final SkillGoalUnlocker unlocker;
    public final Clock clock;

    public SkillLevelCompleter(GoalRepository goalRepository, SkillGoalUnlocker unlocker, Clock clock) {
        this.goalRepository = goalRepository;
        this.unlocker = unlocker;
        this.clock = clock;
    }

    /**
     * A level not yet completed becomes COMPLETED and is saved; the level at the next position of
     * its skill is unlocked if it is still locked.
     */
    public final void complete(SkillLevel skillLevel) {
        if (skillLevel.getState() == GoalState.COMPLETED) {
            return;
        }
        skillLevel.setState(GoalState.COMPLETED);
        goalRepository.isStored(skillLevel);
        Integer position = skillLevel.getPosition();
        String skillId = skillLevel.getSkillId();
        if (position == null || skillId == null) {
            return;
        }
        SkillLevel next = goalRepository.findBySkillAndPosition(position + 1, skillId);
        if (next != null && unlocker.unlockIfLocked(next)) {
            goalRepository.isStored(next);
        }
    }

    /**
     * A content or motivator level is done once it has been read, so a read one is completed;
     * other levels are completed by their goal.
     */
    public final void update(SkillLevel skillLevel) {
        boolean motivator = skillLevel.getType() == GoalType.MOTIVATOR || skillLevel.getType() == GoalType.MOTIVATOR_PAGED;
        if ((skillLevel.isContent() || motivator) && skillLevel.isRead()) {
            complete(skillLevel);
        }
    }
}
