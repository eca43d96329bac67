package co.sylavik.shared.data.enums;

/**
 * Kind of a Today card.
 */
public enum CardType {
    ONBOARDING_MMF,
    RATE,
    ALARM_SAVING_MODE,
    FABULOUS_VOICE,
    SWIPE,
    ENABLE_ALARMS,
    HABIT_HEAD,
    ALARM_HEAD,
    INTERNET_REQUIRED,
    SPHERE_LETTER,
    SPHERE_REMINDER,
    SPHERE_SUBSCRIBERS,
    NEW_DRAVOVIO,
    SPHERE_BULLETIN,
    ONE_DAY_LEFT,
    LETTER_FROM_FOUNDERS,
    BIG_CARD,
    ONBOARDING_GETTING_STARTED;

    /**
     * A static card is one of the app's own cards, found by its type; the others are lifecycle
     * cards the rule engine posts, whose whole config is kept as their data and which are found
     * by the config's id (the Today list builds them from that data).
     */
    public boolean isStatic() {
        switch (this) {
            case SPHERE_SUBSCRIBERS:
            case SPHERE_BULLETIN:
            case ONE_DAY_LEFT:
            case LETTER_FROM_FOUNDERS:
            case BIG_CARD:
                return false;
            default:
                return true;
        }
    }
}
