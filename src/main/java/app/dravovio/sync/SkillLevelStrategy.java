package app.dravovio.sync;

/**
 * How much of a skill track a sync loads: everything, only its first skill, or only its first goal.
 */
public enum SkillLevelStrategy {
    NO_LIMIT,
    LIMIT_TO_FIRST_SKILL,
    LIMIT_TO_FIRST_GOAL
}
