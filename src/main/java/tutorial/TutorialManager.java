package tutorial;

import app.today.ShapeTutorialStore;

/**
 * A type that app.injection.ActivityComponentImpl (tutorialManagerProvider) binds, built over the
 * shape tutorials' store (app.congrat.scenes.ComponentProvider 11); no line of the program calls a
 * member of it yet.
 */
public class TutorialManager {

    final ShapeTutorialStore shapeTutorialStore;

    public TutorialManager(ShapeTutorialStore shapeTutorialStore) {
        this.shapeTutorialStore = shapeTutorialStore;
    }
}
