package co.sylavik.shared.data;

import java.util.List;

/**
 * An onboarding flow as its runner reads it: its id, its ordered steps and the actions that
 * decide where each step leads.
 */
public interface OnboardingStructure {

    String getId();

    List<OnboardingStep> getSteps();

    List<OnboardingStepActions> getLogic();
}
