package co.sylavik.app.ui.tutorialstep.home;

/**
 * The stored state of the home tutorial's steps (app.factories.ServiceFactory2, case 6); no line
 * of the program calls a member of it yet.
 */
public class HomeTutorialStepStorage {
}
