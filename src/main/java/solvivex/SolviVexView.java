package solvivex;

import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;

import presenter.ScreenNamed;

/**
 * The view of an onboarding SolviVex step (presenter2.CallbackDispatcher 19): it applies the step
 * with the id of the steps it belongs to.
 */
public interface SolviVexView extends ScreenNamed {
    void applySolviVex(OnboardingStepSolviVex step, String stepsId);
}
