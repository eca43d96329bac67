package et;

import tutorialsteps.CardFilterCriteria;

/**
 * State of the tutorial (congrats) MVI host: the tutorial step it currently shows, if any.
 */
public interface CongratsState {

    CardFilterCriteria getCurrentStep();
}
