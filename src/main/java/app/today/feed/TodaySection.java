package app.today.feed;

/** The groups of the Today list's rituals, in list order: today, upcoming and some day. */
public enum TodaySection {
    TODAY,
    UPCOMING,
    SOME_DAY
}
