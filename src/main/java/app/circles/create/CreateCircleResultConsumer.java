/*
 * Receives a circle task's outcome for CreateCirclePresenter. Kind 0 takes a CircleIdResult and
 * picks the create or edit view action from the presenter's mode; any other kind ignores the value
 * and sends one fixed view action.
 */
package app.circles.create;

import app.functional.Callback;
import results.ResultCallback;
import results.ResultDispatcher;
import screenactions.IndexedCallback;

import circlemodel.CircleIdResult;

public final class CreateCircleResultConsumer implements Callback {
    public final CreateCirclePresenter presenter;
    public final int kind;

    public CreateCircleResultConsumer(final CreateCirclePresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                CircleIdResult membership = ((CircleIdResult)o);
                // mode is read when the result arrives, not when the task started.
                if (presenter.mode.isCreate()) {
                    presenter.withView(new ResultDispatcher(membership, 21));
                } else {
                    presenter.withView(new ResultCallback(membership, 17));
                }
                break;
            default:
                presenter.withView(new IndexedCallback(29));
                break;
        }
    }

}
