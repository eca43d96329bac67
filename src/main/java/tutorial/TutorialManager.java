package tutorial;

import app.today.ShapeTutorialStore;

/**
 * A type that app.injection.ActivityComponentImpl (tutorialManagerProvider) binds; built by
 * app.congrat.scenes.ComponentProvider 11 over the shape tutorial store. No line of the program
 * calls a member of it yet.
 */
public class TutorialManager {
    public final ShapeTutorialStore tutorialStore;

    public TutorialManager(ShapeTutorialStore tutorialStore) {
        this.tutorialStore = tutorialStore;
    }
}
