package tutorialmodel;

/**
 * What starts a tutorial step: its element appearing, or a click on it.
 */
public enum TutorialTrigger {
    APPEAR,
    CLICK
}
