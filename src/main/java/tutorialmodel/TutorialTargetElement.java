package tutorialmodel;

/**
 * The element of a screen that a tutorial step points at.
 */
public enum TutorialTargetElement {
    LETTER,
    STACKED_CARD,
    HOME_SECTION,
    CURRENT_RITUAL,
    EDITORIAL_NUMBERED_CARD,
    PLEDGE,
    LOG_FOOD_INTRO,
    TEXTUAL_NOTE,
    JOURNAL_DETAILS_MEAL_TYPE,
    JOURNAL_DETAILS_SAVE,
    JOURNAL_DETAILS_INTRO,
    JOURNAL_DETAILS_NEXT
}
