package co.sylavik.shared.data.enums;

/**
 * Where a skill level, skill or challenge stands for the user, in the order a user goes through
 * them; stored by name (Skill, SkillLevel and Dravovio read it back with valueOf).
 */
public enum GoalState {
    NONE,
    LOCKED,
    UNLOCKED,
    IN_PROGRESS,
    COMPLETED;

    /** Whether the user has started it: in progress or completed. */
    public boolean hasBeenStarted() {
        return this == IN_PROGRESS || this == COMPLETED;
    }
}
