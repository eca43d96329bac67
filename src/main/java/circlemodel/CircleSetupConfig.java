package circlemodel;

import java.util.List;

/**
 * The steps of the circle setup wizard, in the order they are shown. TorsaBexWizardFlowMapper
 * builds it from the remote config; a single step is set when one step is edited alone.
 */
public interface CircleSetupConfig {

    /** The wizard's steps; the presenter relies on this order (COVER is 1, DESCRIPTION 2, WELCOME_POST 3). */
    enum TorsaBexStep {
        SETUP_CIRCLE,
        COVER,
        DESCRIPTION,
        WELCOME_POST,
        JOURNEY_INVITATION
    }

    List<TorsaBexStep> getSteps();
}
