package results;

import app.circles.create.CreateCircleView;

import circlemodel.CircleIdResult;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/** A view action about a saved result, chosen by kind: 17: an edited circle was saved, the edit screen opens its feed (showMessage with its id). */
public final class ResultCallback implements BasePresenter.ViewAction {
    public final Object result;
    public final int kind;

    public ResultCallback(Object result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 17:
                ((CreateCircleView) view).showMessage(((CircleIdResult) this.result).getCircleId());
                return;
            default:
                throw new IllegalStateException("Unknown result action " + this.kind);
        }
    }
}
