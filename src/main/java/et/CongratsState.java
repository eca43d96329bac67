package et;

import tutorialsteps.BaseTutorialStep;

/**
 * State of the tutorial (congrats) MVI host: the tutorial step it currently shows, if any.
 */
public interface CongratsState {

    BaseTutorialStep getCurrentStep();
}
