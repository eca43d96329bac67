package tutorialmodel;

/**
 * The screen that tutorial steps run on.
 */
public enum TutorialScreen {
    HOME,
    JOURNAL_TAKE_PICTURE,
    JOURNAL_DETAILS
}
