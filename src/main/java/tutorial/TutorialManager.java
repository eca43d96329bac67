package tutorial;

/**
 * A type that app.injection.ActivityComponentImpl (tutorialManagerProvider) binds; no line of the program calls a member of it yet.
 */
public class TutorialManager {
}

