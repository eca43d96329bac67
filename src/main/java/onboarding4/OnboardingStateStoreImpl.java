/*
 * Splits onboarding state across two stores. Flags, the saved step id and index, step states and
 * the loading flag go to ExperimentStorage under the "Onboarding" group. The onboarding id and
 * manager config id go to the user store. Absent values come back as empty Optionals,
 * StepState.NONE or empty strings rather than null.
 */
package onboarding4;

import co.sylavik.shared.data.enums.StepState;

import java.util.Optional;

import app.storage.ExperimentStorage;
import app.storage.UserStorage;

public final class OnboardingStateStoreImpl implements OnboardingStateStore {

    public final ExperimentStorage preferences;
    public final UserStorage appData;

    public OnboardingStateStoreImpl(ExperimentStorage preferences, UserStorage appData) {
        this.preferences = preferences;
        this.appData = appData;
    }

    @Override
    public boolean isJourneyDownloadFinished() {
        return preferences.isEnabled("Onboarding", "journeyDownloadFinished");
    }

    @Override
    public void markJourneyDownloadFinished() {
        preferences.setBoolean("Onboarding", "journeyDownloadFinished", true);
    }

    @Override
    public Optional<String> getSavedProgressStepId() {
        return Optional.ofNullable(preferences.getString("Onboarding", "savedProgressStepId", null));
    }

    @Override
    public void setSavedProgressStepId(String stepId) {
        preferences.setString("Onboarding", "savedProgressStepId", stepId);
    }

    @Override
    public Optional<Integer> getSavedCurrentStepIndex() {
        // -1 is both the default and the marker for no saved index. Saving -1 therefore reads back
        // as empty, so an index of -1 cannot be kept. saveCurrentStepIndex builds the same key.
        int x = preferences.storage.getInt(ExperimentStorage.buildKey("Onboarding", "savedCurrentStepIndex"), -1);
        if (x == -1) {
            return Optional.empty();
        }
        // x is a primitive here, so this Optional is always present.
        return Optional.ofNullable(x);
    }

    @Override
    public void saveCurrentStepIndex(int savedCurrentStepIndex) {
        preferences.storage.putInt(ExperimentStorage.buildKey("Onboarding", "savedCurrentStepIndex"), savedCurrentStepIndex);
    }

    @Override
    public StepState getStepState(String stepId) {
        // A null step id reads as NONE, and setStepState ignores a null id, so null ids never
        // reach storage.
        if (stepId == null) {
            return StepState.NONE;
        }
        // Each step has its own key. For example, step id "intro" uses "onboardingStepState_intro"
        // in the "Onboarding" group.
        String key = "onboardingStepState_" + stepId;
        String state = preferences.getString("Onboarding", key, null);
        if (state != null) {
            // The stored text must be a StepState constant name, or valueOf throws
            // IllegalArgumentException.
            return StepState.valueOf(state);
        }
        return StepState.NONE;
    }

    @Override
    public void setStepState(String stepId, StepState stepState) {
        if (null != stepId) {
            String key = "onboardingStepState_" + stepId;
            // Writes stepState.toString(), which getStepState later parses with valueOf. A null
            // stepState throws NullPointerException here.
            String value = stepState.toString();
            preferences.setString("Onboarding", key, value);
        }
    }

    @Override
    public void setOnboardingId(String onboardingId) {
        appData.store.putString("onboardingId", onboardingId);
    }

    @Override
    public String getOnboardingId() {
        return appData.store.getString("onboardingId", "");
    }

    @Override
    public void setOnboardingManagerConfigId(String onboardingManagerConfigId) {
        appData.store.putString("onboardingManagerConfigId", onboardingManagerConfigId);
    }

    @Override
    public String getOnboardingManagerConfigId() {
        return appData.store.getString("onboardingManagerConfigId", "");
    }

    @Override
    public boolean isLoadingStep() {
        return preferences.isEnabled("Onboarding", "loadingStep");
    }

    @Override
    public void setLoadingStep(boolean loading) {
        preferences.setBoolean("Onboarding", "loadingStep", loading);
    }
}
