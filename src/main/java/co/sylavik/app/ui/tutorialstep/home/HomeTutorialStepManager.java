package co.sylavik.app.ui.tutorialstep.home;

import navigation.ScreenNavigator;
import tutorial.TutorialStateStorage;

/**
 * Built by app.factories.ServiceFactory2 (case 6) from the values it is given; no line of the
 * program calls a member of it yet.
 */
public final class HomeTutorialStepManager {
    public final HomeTutorialStepStorage stepStorage;
    public final HomeTutorialStepTracker stepTracker;
    public final TutorialStateStorage tutorialStateStorage;
    public final ScreenNavigator screenNavigator;

    public HomeTutorialStepManager(HomeTutorialStepStorage stepStorage, HomeTutorialStepTracker stepTracker, TutorialStateStorage tutorialStateStorage, ScreenNavigator screenNavigator) {
        this.stepStorage = stepStorage;
        this.stepTracker = stepTracker;
        this.tutorialStateStorage = tutorialStateStorage;
        this.screenNavigator = screenNavigator;
    }
}
