package todaysections;

/**
 * The kind of a Today section in the sections config (TodaySectionConfigJson.type); the section
 * mapper builds each section's items by it. The editorial and current-ritual sections read their
 * content from the config named by the section's contentConfigKey.
 */
public enum TodaySectionType {
    WELCOME_HEADER(false),
    DAILY_COACHING(false),
    ALL_DAILY_COACHINGS(false),
    RITUALS(false),
    SKILL_TRACK(false),
    CURRENT_RITUAL(true),
    ANNOUNCEMENTS(false),
    EDITORIAL(true),
    TODAY_PLAN(false),
    DAILY_PLEDGE(false),
    STREAK(false);

    private final boolean externalConfig;

    TodaySectionType(boolean externalConfig) {
        this.externalConfig = externalConfig;
    }

    /** True when the section's content comes from the config its contentConfigKey names. */
    public boolean needsExternalConfig() {
        return externalConfig;
    }
}
