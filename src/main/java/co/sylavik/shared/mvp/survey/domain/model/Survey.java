/*
 * Describes a survey as an ordered list of steps plus optional per-step logic, and validates it
 * against the step and action kinds surveys allow. validate first requires id and steps, then
 * checks each step's exact class against SUPPORTED_STEPS before letting the step validate itself.
 * If logic is present, each record's actions are checked against SUPPORTED_LOGIC_ACTIONS, the
 * record validates itself, and finally step IDs must be unique across records. finalDeeplink is
 * the only field with a setter and is not checked.
 */
package co.sylavik.shared.mvp.survey.domain.model;

import validation.Preconditions;

import co.sylavik.shared.data.OnboardingAction;
import co.sylavik.shared.data.OnboardingActionEnd;
import co.sylavik.shared.data.OnboardingActionJump;
import co.sylavik.shared.data.OnboardingActionScript;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepActions;
import co.sylavik.shared.data.OnboardingStepAllJourneys;
import co.sylavik.shared.data.OnboardingStepBravoFen;
import co.sylavik.shared.data.OnboardingStepInterstitial;
import co.sylavik.shared.data.OnboardingStepVideo;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.OnboardingStepWriting;
import co.sylavik.shared.data.OnboardingStructure;
import co.sylavik.shared.data.SurveyActionFinalDeeplink;
import co.sylavik.shared.data.Validatable;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Survey implements Validatable, OnboardingStructure {

    /**
     * Matched by exact runtime class with contains, so a subclass of a listed step type is
     * rejected.
     */
    private static final List<Class<? extends OnboardingStep>> SUPPORTED_STEPS = Arrays.asList(
            OnboardingStepInterstitial.class,
            OnboardingStepBravoFen.class,
            OnboardingStepMultiChoiceGoal.class,
            OnboardingStepVideo.class,
            OnboardingStepSolviVex.class,
            OnboardingStepAllJourneys.class,
            OnboardingStepWebView.class,
            OnboardingStepWriting.class
    );

    private static final List<Class<? extends OnboardingAction>> SUPPORTED_LOGIC_ACTIONS = Arrays.asList(
            OnboardingActionEnd.class,
            OnboardingActionJump.class,
            OnboardingActionScript.class,
            SurveyActionFinalDeeplink.class
    );

    protected String id;
    protected List<OnboardingStep> steps;
    protected List<OnboardingStepActions> logic;
    private String finalDeeplink;

    @Override
    public String getId() {
        return id;
    }

    /**
     * Null logic reads as an empty list, so callers can iterate without a null check; validate
     * also treats null logic as valid.
     */
    @Override
    public List<OnboardingStepActions> getLogic() {
        return logic == null ? Collections.emptyList() : logic;
    }

    @Override
    public List<OnboardingStep> getSteps() {
        return steps;
    }

    public String getFinalDeeplink() {
        return finalDeeplink;
    }

    public void updateFinalDeeplink(String finalDeeplink) {
        this.finalDeeplink = finalDeeplink;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNullFormat(id, "expected a non-null reference for %s", "id");
        Preconditions.checkNotNullFormat(steps, "expected a non-null reference for %s", "steps");
        for (OnboardingStep step : steps) {
            Preconditions.checkArgumentFormat(SUPPORTED_STEPS.contains(step.getClass()),
                "Step: [%s] is not supported in surveys", step.getType());
            step.validate();
        }

        if (logic != null) {
            // Collects each record's stepId; a duplicate adds nothing, so three records with
            // stepIds a, b, a leave a set of two and the size check below fails.
            Set<String> stepIdSet = new HashSet<>(logic.size());
            for (OnboardingStepActions onboardingStepActions : logic) {
                stepIdSet.add(onboardingStepActions.stepId);
                // Actions are checked before the record's own validate runs, so an unsupported
                // action type is reported first.
                for (OnboardingAction action : onboardingStepActions.getActions()) {
                    Preconditions.checkArgumentFormat(SUPPORTED_LOGIC_ACTIONS.contains(action.getClass()),
                        "Action: [%s] is not supported in surveys", action.getType());
                }
                onboardingStepActions.validate();
            }
            // This check runs only after every record has passed its own checks.
            Preconditions.checkState(stepIdSet.size() == logic.size(),
                "Only a single `logic` record is permitted per `stepId`. Multiple" +
                    " `actions` to be executed for the same `stepId` should be included" +
                    " in the `actions` list.");
        }
    }
}
