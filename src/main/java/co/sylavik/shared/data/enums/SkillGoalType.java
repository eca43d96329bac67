package co.sylavik.shared.data.enums;

/**
 * Kind of a skill's goal.
 */
public enum SkillGoalType {
    NORMAL
}
