package co.sylavik.shared.data.enums;

/**
 * Kind of a skill's goal, stored by name in the skill goal's type column. NORMAL counts every
 * record; UNIQUE_DAY counts the days on which every habit was done and COMPLETION_RATE the days on
 * which enough of them were; STREAK and COMPLETION_RATE_STREAK need such days in a row. CUSTOM is
 * a challenge's own goal.
 */
public enum SkillGoalType {
    NORMAL,
    UNIQUE_DAY,
    COMPLETION_RATE,
    STREAK,
    COMPLETION_RATE_STREAK,
    CUSTOM
}
