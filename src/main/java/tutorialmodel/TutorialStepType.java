package tutorialmodel;

/**
 * What a tutorial step shows or does.
 */
public enum TutorialStepType {
    PRIMARY_ACTION,
    DEEP_LINK,
    FULL_SCREEN,
    BUBBLE,
    SCRIPT,
    REWARD,
    SUBSCRIPTION,
    RESOURCE,
    MESSAGE
}
