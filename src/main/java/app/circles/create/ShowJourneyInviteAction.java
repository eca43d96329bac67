/*
 * Acts as a view action and an error callback around wizard saves. As an action it hides progress
 * and finishes the wizard when JOURNEY_INVITATION is the last configured step. As the failure
 * handler of onContinue's updateCircle it shows MultiCallback(26).
 */
package app.circles.create;

import app.callbacks.MultiCallback;
import app.functional.Callback;
import circlemodel.CircleSetupConfig;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.List;

public final class ShowJourneyInviteAction implements BasePresenter.ViewAction, Callback {
    public final TorsaBexPresenter presenter;

    public ShowJourneyInviteAction(TorsaBexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept2(ScreenNamed screen) {
        TorsaBexView view = (TorsaBexView) screen;
        TorsaBexPresenter presenter = this.presenter;

        view.hideProgress();
        CircleSetupConfig.TorsaBexStep uid = CircleSetupConfig.TorsaBexStep.JOURNEY_INVITATION;
        List<CircleSetupConfig.TorsaBexStep> steps = presenter.getStepList();
        int count = steps.size();
        // count - 1 indexes the last step. getStepList throws IllegalStateException when no config
        // is set, so this action needs a configured wizard.
        if (steps.get(count - 1) == uid) {
            presenter.onContinue();
        }
    }

    @Override
    public final void accept(Object obj) {
        Exception e = (Exception) obj;
        TorsaBexPresenter presenter = this.presenter;

        presenter.withView(new MultiCallback(26));
    }
}
