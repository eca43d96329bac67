package co.sylavik.shared.config.share.model;

/**
 * What a share carries; ShareData's payload getter for it is the one that is set.
 */
public enum ShareDataType {
    SKILL_TRACK,
    SKILL_LEVEL,
    SKILL_GOAL,
    LIVE_CHALLENGE,
    DAILY_COACHING,
    DAILY_PLEDGE,
    CIRCLE,
    URL,
    PICTURE
}
