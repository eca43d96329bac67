/*
 * Persistence contract for onboarding progress: the journey download flag, the saved step id and
 * step index, per-step states, the onboarding and manager config ids, and the loading-step flag.
 * ChallengeTimerImpl reads isLoadingStep to decide how progress advances.
 */
package onboarding4;

import co.sylavik.shared.data.enums.StepState;

import java.util.Optional;

public interface OnboardingStateStore {
    boolean isJourneyDownloadFinished();

    void markJourneyDownloadFinished();

    Optional<String> getSavedProgressStepId();

    void setSavedProgressStepId(String stepId);

    Optional<Integer> getSavedCurrentStepIndex();

    void saveCurrentStepIndex(int savedCurrentStepIndex);

    StepState getStepState(String stepId);

    void setStepState(String stepId, StepState stepState);

    void setOnboardingId(String onboardingId);

    String getOnboardingId();

    void setOnboardingManagerConfigId(String onboardingManagerConfigId);

    String getOnboardingManagerConfigId();

    boolean isLoadingStep();

    void setLoadingStep(boolean loading);
}
