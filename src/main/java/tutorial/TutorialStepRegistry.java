/*
 * Chooses the next tutorial step to show for a screen, target element and trigger. Two static
 * tables say which target elements belong to which screen and which screens have primary-action
 * steps. Regular steps come from a config whose key can be overridden through storage, and a step
 * stays pending until its SHAPE_TUTORIAL_ flag is set. When no regular step is pending and the
 * trigger is not a click, the search moves on to primary-action steps. Their done and trigger
 * states come from rule-engine conditions.
 */
package tutorial;

import tutorialsteps.BaseTutorialStep;
import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.feature.tutorial.data.model.PrimaryActionTutorialStepConfigJson;
import co.sylavik.shared.feature.tutorial.data.model.TutorialStepConfigJson;
import co.sylavik.shared.ruleengine.RuleEngine;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import app.content3.MappingFunction;

import app.random.ValueMap;

import app.today.ShapeTutorialStore;

import app.storage.Storage;

import tutorialconfig.TutorialConfigDependencies;
import tutorialconfig.TutorialConfigProvider;
import tutorialconfig.TutorialStepMapper;

import tutorialmodel.TutorialScreen;
import tutorialmodel.TutorialTargetElement;
import tutorialmodel.TutorialTrigger;


public final class TutorialStepRegistry {

    /**
     * In these tables each element is listed under one screen only, so findScreenForElement has a
     * single answer for any listed element.
     */
    public static final HashMap<TutorialScreen, List<TutorialTargetElement>> screenElements = new HashMap<>();

    /**
     * Only HOME has primary-action elements, so findPrimaryActionStep returns empty for every
     * other screen.
     */
    public static final HashMap<TutorialScreen, List<TutorialTargetElement>> primaryActionElements;

    static {
        screenElements.put(TutorialScreen.HOME, Arrays.asList(TutorialTargetElement.LETTER, TutorialTargetElement.STACKED_CARD, TutorialTargetElement.HOME_SECTION, TutorialTargetElement.CURRENT_RITUAL, TutorialTargetElement.EDITORIAL_NUMBERED_CARD, TutorialTargetElement.PLEDGE));
        screenElements.put(TutorialScreen.JOURNAL_TAKE_PICTURE, Arrays.asList(TutorialTargetElement.LOG_FOOD_INTRO, TutorialTargetElement.TEXTUAL_NOTE));
        screenElements.put(TutorialScreen.JOURNAL_DETAILS, Arrays.asList(TutorialTargetElement.JOURNAL_DETAILS_MEAL_TYPE, TutorialTargetElement.JOURNAL_DETAILS_SAVE, TutorialTargetElement.JOURNAL_DETAILS_INTRO, TutorialTargetElement.JOURNAL_DETAILS_NEXT));
        primaryActionElements = new HashMap<>();
        primaryActionElements.put(TutorialScreen.HOME, Arrays.asList(TutorialTargetElement.LETTER, TutorialTargetElement.STACKED_CARD, TutorialTargetElement.CURRENT_RITUAL, TutorialTargetElement.EDITORIAL_NUMBERED_CARD));
    }

    public final TutorialConfigProvider primaryActionConfig;
    public final TutorialConfigDependencies configProvider;
    /**
     * Not final: findTutorialStep replaces it with the default config once the last step is
     * reached.
     */
    public TutorialConfigProvider stepConfig;
    public final ShapeTutorialStore tutorialRules;
    public final TutorialStepMapper stepMapper;
    public final Storage storage;

    public TutorialStepRegistry(TutorialConfigDependencies configProvider, ShapeTutorialStore tutorialRules, TutorialStepMapper stepMapper, Storage storage) {
        this.configProvider = configProvider;
        this.tutorialRules = tutorialRules;
        this.stepMapper = stepMapper;
        this.storage = storage;
        // A priority key in storage selects another steps config; without it, the default key is
        // used.
        String stepsConfigKey = storage.getString("priority_config_tutorial_steps", "config_tutorial_steps");
        stepConfig = new TutorialConfigProvider(configProvider.configSource, configProvider.deserializer, stepsConfigKey);
        primaryActionConfig = new TutorialConfigProvider(configProvider.configSource, configProvider.deserializer, "config_primary_actions");
    }

    public static Optional<TutorialScreen> findScreenForElement(TutorialTargetElement element) {
        for (TutorialScreen key : screenElements.keySet()) {
            if (screenElements.get(key).contains(element)) {
                return Optional.of(key);
            }
        }
        return Optional.empty();
    }

    public final Optional<BaseTutorialStep> findPrimaryActionStep(TutorialScreen screen, TutorialTargetElement element) {
        List<TutorialTargetElement> elements = primaryActionElements.get(screen);
        if (elements != null) {
            // A null element means any element, while a non-null element must belong to this
            // screen.
            if (primaryActionConfig.getConfig().isPresent() && (element == null || elements.contains(element))) {
                // The steps are passed through MappingFunction and cast to the primary-action
                // config type.
                List<PrimaryActionTutorialStepConfigJson> primarySteps = (List<PrimaryActionTutorialStepConfigJson>) primaryActionConfig.getConfig().get().steps
                        .stream().map(new MappingFunction(9)).collect(Collectors.toList());
                for (PrimaryActionTutorialStepConfigJson json : primarySteps) {
                    boolean isTargetOnScreen = elements.contains(json.targetElement);
                    String doneCondition = json.doneCondition;
                    // Both conditions are evaluated against an empty ValueMap.
                    ValueMap doneContext = new ValueMap(Collections.emptyMap());
                    RuleEngine ruleEngine = tutorialRules.ruleEngine;
                    boolean isDone = ruleEngine.evaluate(doneCondition, doneContext);
                    boolean isTriggered = true;
                    String triggerCondition = json.triggerCondition;
                    // A missing trigger condition counts as triggered
                    if (b2_2.t0(triggerCondition)) {
                        isTriggered = ruleEngine.evaluate(triggerCondition, new ValueMap(Collections.emptyMap()));
                    }
                    // The first step in config order that passes every check is returned.
                    if (isTargetOnScreen && !isDone && isTriggered && (element == null || json.targetElement == element)) {
                        return TutorialStepMapper.map(json);
                    }
                }
                return Optional.empty();
            }
        }
        return Optional.empty();
    }

    /**
     * Scans the regular steps of this screen in config order and returns the first pending step
     * that matches the element and trigger.
     */
    public final Optional<BaseTutorialStep> findTutorialStep(TutorialScreen screen, TutorialTargetElement element, TutorialTrigger trigger) {
        List<TutorialTargetElement> elements = screenElements.get(screen);
        TutorialTrigger click = TutorialTrigger.CLICK;
        if (elements != null && stepConfig.getConfig().isPresent() && (element == null || elements.contains(element))) {
            List<TutorialStepConfigJson> steps = stepConfig.getConfig().get().steps;
            boolean allStepsDone = true;
            for (TutorialStepConfigJson json : steps) {
                // Steps for other screens are ignored. Any pending step on this screen, matching
                // or not, sets allStepsDone to false.
                if (elements.contains(json.targetElement)) {
                    String stepDoneKey = "SHAPE_TUTORIAL_" + json.stepId;
                    if (!tutorialRules.shapeTutorials.getBoolean(stepDoneKey, false)) {
                        if ((element == null || json.targetElement == element) && json.trigger == trigger) {
                            // Once the last step is reached, fall back to the default steps config
                            if (steps.indexOf(json) == steps.size() - 1) {
                                storage.remove("priority_config_tutorial_steps");
                                stepConfig = new TutorialConfigProvider(configProvider.configSource, configProvider.deserializer, "config_tutorial_steps");
                            }
                            // When b2_2.t0 returns false for the step id, nothing is returned for
                            // this step and the scan continues.
                            if (b2_2.t0(json.stepId)) {
                                return TutorialStepMapper.map(json);
                            }
                        }
                        allStepsDone = false;
                    }
                }
            }
            // Primary-action steps are offered only after every regular step on this screen is
            // done, and never for a click trigger.
            return allStepsDone && trigger != click ? findPrimaryActionStep(screen, element) : Optional.empty();
        }
        // An unknown screen, a missing config or an element not on this screen skips the regular
        // steps, but non-click triggers still try the primary actions.
        return trigger != click ? findPrimaryActionStep(screen, element) : Optional.empty();
    }
}
