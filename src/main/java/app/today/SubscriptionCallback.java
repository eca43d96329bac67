package app.today;

import tutorialsteps.SubscriptionTutorialStep;

/**
 * A tutorial step executor that offers the subscription and is told when its step is done.
 */
public interface SubscriptionCallback extends StepExecutor {

    void showSubscription(SubscriptionTutorialStep step);

    void onFinished();
}
