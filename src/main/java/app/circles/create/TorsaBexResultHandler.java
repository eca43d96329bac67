/*
 * Handles the results of wizard background work and also serves as a view action. Type 1 receives
 * the Optional outcome of posting the welcome text, and other types receive a Boolean, as from the
 * background task onStepCompleted starts for ordinal 4. As a view action, which
 * CreatePostResultHandler sends after a sync succeeds, it closes the active dialog, shows the text
 * as the description, and finishes the wizard when JOURNEY_INVITATION is last.
 */
package app.circles.create;

import app.continuations.ActionCallback;
import app.flow.FlowCallback;
import app.functional.Callback;
import circlemodel.CircleSetupConfig;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.List;
import java.util.Optional;

public final class TorsaBexResultHandler implements BasePresenter.ViewAction, Callback {
    public final TorsaBexPresenter presenter;
    public final String text;
    public final int type;

    public TorsaBexResultHandler(TorsaBexPresenter presenter, String text, int type) {
        this.type = type;
        this.presenter = presenter;
        this.text = text;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        String text = this.text;
        TorsaBexPresenter presenter = this.presenter;
        switch (type) {
            // Any type except 1 lands here and needs a Boolean. True sends ActionCallback and then
            // continues if JOURNEY_INVITATION is last; false stays on the step like type 1's empty
            // result (FlowCallback 3 with the same text).
            default:
                Boolean bool = (Boolean) obj;
                if (bool) {
                    presenter.withView(new ActionCallback(text, 3));
                    CircleSetupConfig.TorsaBexStep uid = CircleSetupConfig.TorsaBexStep.JOURNEY_INVITATION;
                    List<CircleSetupConfig.TorsaBexStep> steps = presenter.getStepList();
                    int count = steps.size();
                    if (steps.get(count - 1) == uid) {
                        presenter.onContinue();
                    }
                } else {
                    presenter.withView(new FlowCallback(text, 3));
                }
                break;
            case 1:
                Optional optional = (Optional) obj;
                // A present result leads to onContinue if WELCOME_POST ends the step list, and
                // otherwise moves the selection to the next step. An empty result shows
                // FlowCallback type 3 with the posted text and leaves the selection where it is.
                if (optional.isPresent()) {
                    CircleSetupConfig.TorsaBexStep uid2 = CircleSetupConfig.TorsaBexStep.WELCOME_POST;
                    List<CircleSetupConfig.TorsaBexStep> steps2 = presenter.getStepList();
                    int count2 = steps2.size();
                    if (steps2.get(count2 - 1) == uid2) {
                        presenter.onContinue();
                    } else {
                        presenter.advance();
                    }
                } else {
                    presenter.withView(new FlowCallback(text, 3));
                }
                break;
        }
    }

    @Override
    public final void accept2(ScreenNamed screen) {
        TorsaBexView view = (TorsaBexView) screen;
        TorsaBexPresenter presenter = this.presenter;

        view.dismissActiveDialog();
        view.showDescription(text);
        CircleSetupConfig.TorsaBexStep uid = CircleSetupConfig.TorsaBexStep.JOURNEY_INVITATION;
        List<CircleSetupConfig.TorsaBexStep> steps = presenter.getStepList();
        int count = steps.size();
        // getStepList throws IllegalStateException when no config is set, so this view action
        // needs a configured wizard as well as the text.
        if (steps.get(count - 1) == uid) {
            presenter.onContinue();
        }
    }
}
