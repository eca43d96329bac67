package co.sylavik.app.ui.tutorialstep.home;

/**
 * A type that app.injection.ActivityComponentImpl (tutorialTargetHomeControllerProvider) binds; no line of the program calls a member of it yet.
 */
public class TutorialTargetHomeController {
}

