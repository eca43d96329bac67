/*
 * Routes the outcome of a circle update back to the view. Type 1 receives the CircleIdResult of a
 * successful updateCircle and queues ReloadCircleIdAction. Every other type treats its input as an
 * Exception and queues ShowJourneyInviteAction. Used as a view action, it shows the current circle
 * id, which onContinue does through type 0 for an unchanged draft in single-step COVER mode.
 */
package app.circles.create;

import app.functional.Callback;
import circlemodel.CircleIdResult;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class TorsaBexLoadHandler implements BasePresenter.ViewAction, Callback {
    public final TorsaBexPresenter presenter;
    public final int type;

    public TorsaBexLoadHandler(TorsaBexPresenter presenter, int i) {
        this.type = i;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        TorsaBexPresenter presenter = this.presenter;
        switch (type) {
            // The default label comes first but still matches only types other than 1, since
            // switch labels are not tried in order.
            default:

                Exception exception = (Exception) obj;

                presenter.withView(new ShowJourneyInviteAction(presenter));
                break;
            case 1:
                CircleIdResult circle = (CircleIdResult) obj;

                presenter.withView(new ReloadCircleIdAction(presenter));
                break;
        }
    }

    @Override
    public final void accept2(ScreenNamed screen) {
        TorsaBexView view = (TorsaBexView) screen;
        // Throws IllegalStateException if no circle id has been set.
        String text = presenter.getCircleId();
        view.showCircleId(text);
    }
}
