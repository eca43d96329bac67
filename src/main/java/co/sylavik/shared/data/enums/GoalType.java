package co.sylavik.shared.data.enums;

/**
 * Kind of a skill level. feed2.ItemFactory switches on the ordinal: the content kinds unlock,
 * GOAL shows its progress.
 */
public enum GoalType {
    ONE_TIME_REMINDER,
    STREAK,
    CONTENT,
    GOAL,
    CONTENT_AUDIO,
    CONTENT_VIDEO,
    CONTENT_PAGED,
    MOTIVATOR,
    MOTIVATOR_PAGED
}
