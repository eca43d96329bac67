package results;

import app.circles.create.CreateCircleView;

import circlemodel.CircleIdResult;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/** A view action about a saved result, chosen by kind: 21: a circle was created, the create screen goes on to invite members to it (showName with its id). */
public final class ResultDispatcher implements BasePresenter.ViewAction {
    public final Object result;
    public final int kind;

    public ResultDispatcher(Object result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 21:
                ((CreateCircleView) view).showName(((CircleIdResult) this.result).getCircleId());
                return;
            default:
                throw new IllegalStateException("Unknown result action " + this.kind);
        }
    }
}
