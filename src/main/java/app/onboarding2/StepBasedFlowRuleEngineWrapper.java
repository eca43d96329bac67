/*
 * Evaluates onboarding rule engine expressions and runs step scripts. Every entry point builds its
 * variables through buildContext, which resolves the flow input from the structure's "challenge"
 * step and exposes it under "onboarding", alongside a blank "triggeredEvent" and, when a step is
 * given, a "step" entry. evaluateCondition decides step visibility. saveProgress stores a resume
 * step id from a "progress" action. runScript and runActions execute every script action of a
 * step's logic.
 */
package app.onboarding2;

import androidx.compose.ui.platform.b2_2;

import app.content3.MappingFunction;
import dispatch.CallbackDispatcher;
import app.flow.FlowCallback;
import editorial3.CaseMapper;
import editorial3.ContentItem;
import app.random.RandomProviders;
import app.random.ValueMap;
import app.result.Attempt;
import app.result.Failure;
import app.result.Success;
import app.stepcontext.StepContext;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.OnboardingActionSaveProgress;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepActions;
import co.sylavik.shared.data.OnboardingStructure;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.context.OnboardingSolneZoContext;
import onboarding4.AlnoTraDependencies;
import onboarding4.AlnoTraVerifier;
import onboarding4.OnboardingStateStore;
import onboarding4.OnboardingStepFinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Wraps RuleEngine responsible for evaluating rule engine expressions for
 * steps and executing actions
 * specified in a {@link
 * OnboardingStructure}
 */
public final class StepBasedFlowRuleEngineWrapper
{
    public final RuleEngine ruleEngine;
    public final AlnoTraVerifier flowResolver;
    public final OnboardingStepFinder stepActions;
    public final RandomProviders contextFactory;
    public final OnboardingStateStore progressStore;

    public StepBasedFlowRuleEngineWrapper(AlnoTraVerifier flowResolver, OnboardingStateStore progressStore,
                    OnboardingStepFinder stepActions, RuleEngine ruleEngine, RandomProviders contextFactory)
    {
        this.ruleEngine = ruleEngine;
        this.flowResolver = flowResolver;
        this.stepActions = stepActions;
        this.contextFactory = contextFactory;
        this.progressStore = progressStore;
    }

    /**
     * Evaluates whether OnboardingStep is available or not.
     *
     * @param step                 The step to evaluate.
     * @param onboardingStructure  The step owning structure.
     * @param condition            The rule engine expression of the step.
     * @return true in case there isn't an expression or if the expression dictates
     *         to show the step or false otherwise.
     */
    public Boolean evaluateCondition(OnboardingStep step, OnboardingStructure onboardingStructure, String condition)
    {
        Attempt attempt;
        try
        {
            final Boolean evaluated;
            // When the check on the condition passes, no context is built and the step counts as
            // available.
            if (b2_2.v0(condition))
                evaluated = true;
            else
            {
                ValueMap context = buildContext(onboardingStructure, step);
                evaluated = ruleEngine.evaluate(condition, context);
            }

            // Any Throwable, including one from building the context, becomes a Failure instead of
            // escaping here.
            attempt = new Success<>(evaluated);
        }
        catch (Throwable e)
        {
            attempt = new Failure<>(e);
        }
        // A failure goes to the FlowCallback recovery for this condition. getOrThrow then returns
        // the recovered value, or throws if recovery did not produce one.
        return (Boolean) attempt.recover(new FlowCallback(condition, 7))
                        .getOrThrow();
    }

    /**
     * Evaluates and dispatches the save progress action
     */
    public void saveProgress(OnboardingStructure onboardingStructure, OnboardingStep step)
    {
        // A step without logic in the structure saves nothing and leaves stored progress
        // untouched.
        Optional<OnboardingStepActions> stepLogicOptional = stepActions
                        .findLogic(onboardingStructure, step.getStepId());
        if (stepLogicOptional.isPresent())
        {
            // Looks for the "progress" action, filtered through a CallbackDispatcher bound to this
            // wrapper, structure and step, and maps it to the save progress type.
            Optional<OnboardingActionSaveProgress> saveProgressAction = stepActions
                            .findAction(stepLogicOptional.get(),
                                            new CallbackDispatcher(28, this, onboardingStructure, step), "progress")
                            .map(new ContentItem(8));
            if (saveProgressAction.isPresent())
            {
                final String nextStepId = saveProgressAction.get()
                                .getTo();
                // The stored id is the action's target, which the log below calls the first step
                // after a restart.
                progressStore.setSavedProgressStepId(nextStepId);
                Ln.i("StepBasedFlowRuleEngineWrapper",
                                "Progress saved during step: " + step + " First step ID after restart: " + nextStepId);
            }
        }
    }

    public void runScript(OnboardingStructure onboardingStructure, OnboardingStep step)
    {
        Optional<OnboardingStepActions> stepLogicOptional = stepActions.findLogic(onboardingStructure,
                        step.getStepId());
        // Only logs when logic exists; runActions also does nothing for an empty Optional.
        if (stepLogicOptional.isPresent())
            Ln.i("StepBasedFlowRuleEngineWrapper", "Executing script for: %s", step);
        runActions(onboardingStructure, stepLogicOptional);
    }

    public void runActions(OnboardingStructure onboardingStructure, Optional<OnboardingStepActions> stepLogicOptional)
    {
        if (stepLogicOptional.isPresent())
        {
            // Filters the step's actions to the script kind and maps each one to its script text,
            // keeping the order from getActions.
            List<String> scripts = (List<String>) stepLogicOptional.get()
                            .getActions()
                            .stream()
                            .filter(new OnboardingActionPredicate(0))
                            .map(new CaseMapper(9))
                            .map(new MappingFunction(25))
                            .collect(Collectors.toList());

            // Built without a step, so scripts see no "step" entry, only "triggeredEvent" and
            // "onboarding".
            ValueMap context = buildContext(onboardingStructure, null);
            for (String script : scripts)
                try
                {
                    ruleEngine.executeScript(script, context, ruleEngine.context);
                }
                catch (Exception e)
                {
                    Ln.wtf("StepBasedFlowRuleEngineWrapper", e, "Failed to execute logic for step=[%1s], script=[%2s]",
                                    stepLogicOptional.get()
                                                    .getStepId(),
                                    script);
                }
        }
    }

    /**
     * Builds up {@link ValueMap} with {@link OnboardingSolneZoContext}
     */
    public ValueMap buildContext(OnboardingStructure onboardingStructure, OnboardingStep currentStep)
    {
        final String programId = onboardingStructure.getId();
        // The flow input is keyed by the structure id and the "challenge" step found in its steps,
        // whichever step is being evaluated.
        final Optional<AlnoTraDependencies.AlnoTraInputBase> input = flowResolver.getOrResolveInput(programId,
                        stepActions.findStep("challenge", null, onboardingStructure.getSteps()));
        final OnboardingSolneZoContext solneZoContext = new OnboardingSolneZoContext(
                        contextFactory.configProvider.get(),
                        input);

        // Onboarding has no triggering event, so the blank event fills the slot that expressions
        // reference.
        TriggeredEvent triggeredEvent = TriggeredEvent.BLANK;

        final Map<String, Object> context = new HashMap<>();
        context.put("triggeredEvent", triggeredEvent);
        context.put("onboarding", solneZoContext);

        // Only condition evaluation passes a step. Script runs pass null and get no "step"
        // variable.
        if (currentStep != null)
        {
            context.put("step", new StepContext(5, currentStep,
                            contextFactory.userProvider.get()));
        }

        return new ValueMap(context);
    }
}
