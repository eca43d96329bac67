package feed2;

import java.util.EnumSet;

public enum FeedSectionType {
    /**
     * The trailing comments have no effect; membership in the primary section comes only from
     * PRIMARY_SECTIONS.
     */
    JOURNEY, // this comes in primary section
    CHALLENGE, // this comes in primary section
    LIVE_CHALLENGE, // this comes in primary section

    RITUALS,
    CURRENT_RITUAL,
    EDITORIAL,
    ANNOUNCEMENTS,
    DAILY_COACHING,
    ALL_DAILY_COACHINGS,
    WELCOME_HEADER,
    DAILY_PLEDGE,
    STREAK;

    /**
     * A new primary-section type has to be added to this set as well.
     */
    public static final EnumSet<FeedSectionType> PRIMARY_SECTIONS = EnumSet.of(JOURNEY, CHALLENGE, LIVE_CHALLENGE);
}
