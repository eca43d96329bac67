/*
 * Operations a tutorial step handler calls to present congratulation steps: rewards, deeplinks,
 * cards, screens and popups.
 */
package app.today;

import co.sylavik.shared.ruleengine.data.congrat.Screen;

import tutorialsteps.BaseTutorialStep;
import tutorialsteps.DeeplinkTutorialStep;
import tutorialsteps.TutorialStepItem;
import tutorialsteps.TutorialStepItemData;

public interface CongratsView extends CongratsStepExecutor {

    void showReward(TutorialStepItem tutorialStepItem);

    void launchDeeplink(DeeplinkTutorialStep step);

    /**
     * CallbackHandler.accept computes shouldWarmUp from the next step's trigger and type and the
     * current step's warmUpFlag.
     */
    void showCard(BaseTutorialStep currentStep, boolean shouldWarmUp);

    void showScreen(Screen screen);

    void showPopup(TutorialStepItemData tutorialStepItemData);

}
