/*
 * Presenter behind the congratulation flow. It starts with DefaultCongratsState(null), meaning no
 * step is shown, and turns each view call into a state update, a side effect or a
 * ShowScreenAction. launchDeeplink also reports the step as completed to the tutorial step
 * handler, and canExecute reports the feature toggle.
 */
package app.today;

import app.congrat.scenes.DeeplinkLauncherImpl;
import co.sylavik.shared.ruleengine.data.congrat.Screen;


import app.congrat.scenes.DeeplinkLauncher;

import et.CongratsState;
import et.DefaultCongratsState;

import app.congrats.ShowScreenAction;

import tutorialsteps.BaseTutorialStep;
import tutorialsteps.DeeplinkTutorialStep;
import tutorialsteps.TutorialStepItem;
import tutorialsteps.TutorialStepItemData;

import app.mvi2.Presenter;

import app.language.FeatureToggle;

/**
 * The presenter implements CongratsView itself and turns each call into an action dispatched
 * through its container: rewards, popups and screens reach the screen collecting it as side effects.
 */
public final class CongratsPresenter extends Presenter<CongratsState, Object> implements CongratsView {

    public final TutorialStepHandler navigator;
    public final DeeplinkLauncher<?> deeplinkLauncher;
    public final FeatureToggle featureToggle;

    public CongratsPresenter(TutorialStepHandler congratsRepository, DeeplinkLauncherImpl deeplinkLauncher, FeatureToggle featureToggle) {
        super(new DefaultCongratsState(null));
        this.navigator = congratsRepository;
        this.deeplinkLauncher = deeplinkLauncher;
        this.featureToggle = featureToggle;
    }

    @Override
    public void showReward(TutorialStepItem tutorialStepItem) {
        // Rewards and popups are both posted as side effects, so a collector tells them apart by
        // type: TutorialStepItem versus TutorialStepItemData.
        dispatchAction(container -> container.postSideEffect(tutorialStepItem));
    }

    @Override
    public void launchDeeplink(DeeplinkTutorialStep step) {
        // The deeplink is launched first, then the step is completed with this presenter as the
        // view and false as the flag.
        deeplinkLauncher.launchDeeplink(step.deeplink);
        navigator.completeTutorialStep(step, this, false);
    }

    @Override
    public void showCard(BaseTutorialStep currentStep, boolean shouldWarmUp) {
        // The step becomes the state's shown step (the warm-up flag is not passed on).
        dispatchAction(container -> container.updateState(state -> new DefaultCongratsState(currentStep)));
    }

    @Override
    public void showScreen(Screen screen) {
        dispatchAction(new ShowScreenAction(screen));
    }

    @Override
    public boolean canExecute() {
        // Whether steps may run is decided only by the feature toggle.
        return featureToggle.isEnabled();
    }

    @Override
    public void showPopup(TutorialStepItemData tutorialStepItemData) {
        dispatchAction(container -> container.postSideEffect(tutorialStepItemData));
    }
}
