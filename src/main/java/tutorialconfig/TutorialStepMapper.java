package tutorialconfig;

import co.sylavik.shared.feature.tutorial.data.model.BubbleTutorialStepConfigJson;
import co.sylavik.shared.feature.tutorial.data.model.DeeplinkTutorialStepConfigJson;
import co.sylavik.shared.feature.tutorial.data.model.FullScreenTutorialStepConfigJson;
import co.sylavik.shared.feature.tutorial.data.model.TutorialStepConfigJson;
import java.util.Optional;
import tutorial.BubbleStep;
import tutorial.FullScreenStep;
import tutorial.PassiveStep;
import tutorialsteps.BaseTutorialStep;
import tutorialsteps.DeeplinkTutorialStep;

/**
 * Turns a tutorial step of the remote config into the step a screen runs: its id, target element,
 * target id, delay and dismiss time, plus what its type carries (a deeplink step its deeplink, a
 * bubble its text, a full-screen step its title). Primary-action and script steps show nothing
 * themselves.
 */
public final class TutorialStepMapper {

    public static Optional<BaseTutorialStep> map(TutorialStepConfigJson json) {
        Optional<BaseTutorialStep> step = mapType(json);
        step.get().trigger = json.trigger;
        return step;
    }

    private static Optional<BaseTutorialStep> mapType(TutorialStepConfigJson json) {
        switch (json.getType()) {
            case DEEP_LINK: {
                DeeplinkTutorialStepConfigJson deeplinkJson = (DeeplinkTutorialStepConfigJson) json;
                return Optional.of(new DeeplinkTutorialStep(json.stepId, json.targetElement, json.targetElementId,
                        json.delay, json.dismissAfter, deeplinkJson.deeplink, deeplinkJson.shouldScrollToTarget));
            }
            case BUBBLE: {
                BubbleTutorialStepConfigJson bubbleJson = (BubbleTutorialStepConfigJson) json;
                return Optional.of(new BubbleStep(json.stepId, json.targetElement, json.targetElementId, json.delay,
                        json.dismissAfter, bubbleJson.text, bubbleJson.transparency, bubbleJson.dismissOnClick));
            }
            case FULL_SCREEN:
                return Optional.of(new FullScreenStep(json.stepId, json.targetElement, json.targetElementId, json.delay,
                        json.dismissAfter, ((FullScreenTutorialStepConfigJson) json).title));
            default:
                return Optional.of(new PassiveStep(json.stepId, json.targetElement, json.getType(),
                        json.targetElementId, json.delay, json.dismissAfter));
        }
    }
}
