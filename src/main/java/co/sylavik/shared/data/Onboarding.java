/*
 * Models an onboarding flow: journey and flow ids, an ordered list of steps, a manager config and
 * per-step action records. validate checks the steps first, grouping them by type so that repeated
 * types must carry distinct non-null stepIds, then requires the manager config, requires one logic
 * record per stepId, and validates the manager config last. createInstance assembles and validates
 * in one call.
 */
package co.sylavik.shared.data;

import co.sylavik.shared.Ln;
import validation.Preconditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Onboarding configuration that consists of many steps which can be navigated.
 */
public class Onboarding implements Serializable, Validatable, OnboardingStructure {
    private static final String TAG = "Onboarding";

    private String journeyId;

    private String id;

    private OnboardingManagerConfig managerConfig;

    private List<OnboardingStep> steps;

    private List<OnboardingStepActions> logic;

    /**
     * Marked transient, so Java serialization does not write it and it reads back as false after
     * deserialization.
     */
    private transient boolean isDefault;

    public boolean isSphereCongratsDialogHidden;

    public Onboarding() {
    }

    public static Onboarding createInstance(
            String journeyId,
            String id,
            List<OnboardingStep> steps,
            OnboardingManagerConfig managerConfig,
            List<OnboardingStepActions> logic) {
        Onboarding onboarding = new Onboarding();
        onboarding.journeyId = journeyId;
        onboarding.id = id;

        onboarding.steps = steps;
        onboarding.managerConfig = managerConfig;
        onboarding.logic = logic;

        // Validating before returning means createInstance throws instead of handing out an
        // invalid Onboarding.
        onboarding.validate();
        return onboarding;
    }


    @Override
    public String getId() {
        return id;
    }

    public String getJourneyId() {
        return journeyId;
    }

    @Override
    public List<OnboardingStepActions> getLogic() {
        // A missing logic list reads as an immutable empty list.
        return logic == null ? Collections.emptyList() : logic;
    }

    public OnboardingManagerConfig getManagerConfig() {
        return managerConfig;
    }

    @Override
    public List<OnboardingStep> getSteps() {
        return steps;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public String toString() {
        return "Onboarding{" +
                "journeyId='" + journeyId + '\'' +
                ", id='" + id + '\'' +
                ", stepsCount=" + steps.size() +
                '}';
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(id, "expected a non-null reference for %s", "id");
        {
            List<OnboardingStep> steps = this.steps;
            Preconditions.checkNotNull(steps, "expected a non-null reference for %s", "steps");
            Map<String, List<OnboardingStep>> stepsTypeMap = new HashMap<>();
            // Each step is validated while being grouped, so a failing step stops validation
            // before any duplicate checks run.
            for (OnboardingStep step : steps) {
                if (stepsTypeMap.containsKey(step.getType())) {
                    stepsTypeMap.get(step.getType()).add(step);
                } else {
                    List<OnboardingStep> list = new ArrayList<>();
                    list.add(step);
                    stepsTypeMap.put(step.getType(), list);
                }
                step.validate();
            }

            boolean isFirstStepDownload = false;

            // Guarded so an empty steps list passes with isFirstStepDownload false instead of
            // failing on get(0).
            if (steps.size() > 0) {
                isFirstStepDownload = steps.get(0).getType().equals("download");
            }
            // we want to check if more than 1 same type of steps exist, and if so, are they steps with id that can be referenced uniquely
            for (Map.Entry<String, List<OnboardingStep>> entry : stepsTypeMap.entrySet()) {

                List<OnboardingStep> list = entry.getValue();
                if (list.size() > 1) {
                    // Inside this branch the key equals download, so the checkState condition is
                    // false every time: it logs through Ln.wtf and then fails checkState. For
                    // example, steps [download, welcome, download] fail here because download
                    // repeats and comes first.
                    if (entry.getKey().equals("download") && isFirstStepDownload) {
                        Ln.wtf(TAG, "Cannot have 2 OnboardingStepDownload where one is the first step");
                        Preconditions.checkState(!entry.getKey().equals("download"), "Cannot have 2 OnboardingStepDownload where one is the first step");
                    }
                    List<String> stepFoundIds = new ArrayList<>();
                    for (OnboardingStep step : list) {
                        // stepId is expected
                        Preconditions.checkNotNull(step.stepId, "expected a non-null stepId for step type %s which occurs more than once in onboarding with id: %s", step.getType(), id);

                        // step ids are expected to be unique
                        Preconditions.checkArgument(!stepFoundIds.contains(step.stepId), "found duplicated stepId '%s' for step type %s in onboarding with id: %s", step.stepId, step.getType(), id);
                        stepFoundIds.add(step.stepId);
                    }
                }
            }
        }

        OnboardingManagerConfig managerConfig = this.managerConfig;
        Preconditions.checkNotNull(managerConfig, "expected a non-null reference for %s", "managerConfig");

        if (logic != null) {

            // Sized to the record count; since a set drops repeats, its size falls below
            // logic.size() whenever a stepId repeats.
            Set<String> stepIds = new HashSet<>(logic.size());

            for (OnboardingStepActions elem : logic) {
                stepIds.add(elem.stepId);
                elem.validate();
            }

            // For example, stepIds a, b, a give a set of 2 against 3 records, so the check fails.
            boolean isStepIdUnique = stepIds.size() == logic.size();
            Preconditions.checkState(isStepIdUnique, "Only a single `logic` record is permitted per `stepId`. Multiple `actions` to be executed for the same `stepId` should be included in the `actions` list.");
        }

        // Runs after the logic checks, so logic errors are reported before any manager config
        // error.
        managerConfig.validate();
    }
}
