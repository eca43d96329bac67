package results;

import app.circles.create.CreateCircleView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/** A view action about a saved result, chosen by kind: 17 tells the edit screen the circle's changes are saved. */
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
                ((CreateCircleView) view).showCircleSaved();
                return;
            default:
                throw new IllegalStateException("Unknown result action " + this.kind);
        }
    }
}
