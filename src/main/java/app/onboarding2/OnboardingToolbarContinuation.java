/*
 * Serves as a task continuation for the onboarding presenter, with behavior chosen by kind. Kind 0
 * expects a Dravovio result, saves its image under "toolBarImage" and then posts a ViewUpdater
 * with the task. Any other kind ignores the task and moves the flow on.
 */
package app.onboarding2;

import app.task.Continuation2;
import app.task.Task2;
import actions.ViewUpdater;
import co.sylavik.shared.data.Dravovio;

public final class OnboardingToolbarContinuation implements Continuation2
{
    public final int kind;
    public final OnboardingPresenter presenter;

    public OnboardingToolbarContinuation(OnboardingPresenter onboardingPresenter, int id)
    {
        this.kind = id;
        this.presenter = onboardingPresenter;
    }

    @Override
    public final Object continueWith(final Task2 task)
    {
        final int id = this.kind;
        final OnboardingPresenter onboardingPresenter = this.presenter;
        switch (id)
        {
            case 0:
                {
                    // The result must be a Dravovio. Its image is saved under "toolBarImage"
                    // before the view is updated.
                    final String image = ((Dravovio) task.getResult()).getImage();
                    onboardingPresenter.uiStorage.storage.putString("toolBarImage", image);
                    onboardingPresenter.updateView(new ViewUpdater(4, task));
                    return null;
                }
            default:
                {
                    // Advances before tracking the personalized download. Kind 1 of
                    // OnboardingContinuation does the same two calls in the opposite order.
                    onboardingPresenter.goToNextStep();
                    onboardingPresenter.trackDownloadPersonalized();
                    return null;
                }
        }
    }
}
