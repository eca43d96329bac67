package app.decoration;

import app.circles.create.CreateCircleView;
import app.circles.create.TorsaBexView;
import actions.AggregatedFeedView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import app.task.Continuation;
import app.task.Task;

/**
 * Built by app.factories2.DispatchCallable with the dependencies it keeps. As a view action, the
 * value names the step: 16 finishes the circle setup wizard (wizard feature off), 17 shows its
 * progress while the welcome post is created, 18 shows its error, 20 closes the circle editor, 22 shows the aggregated feed empty.
 * As a continuation, 15 turns a finished remote config fetch into true, the "a fetch ran" result
 * that ConfigSourceImpl.handleFetchTask reads after activate().
 */
public class SpacingDecorationFactory implements BasePresenter.ViewAction, Continuation {
    private final int value;

    public SpacingDecorationFactory(int value) {
        this.value = value;
    }

    @Override
    public void accept2(ScreenNamed view) {
        switch (this.value) {
            case 16:
                ((TorsaBexView) view).showFinish();
                return;
            case 17:
                ((TorsaBexView) view).showProgress();
                return;
            case 18:
                ((TorsaBexView) view).showError();
                return;
            case 20:
                ((CreateCircleView) view).closeScreen();
                return;
            case 22:
                // No circle to show the aggregated feed of (app.callback.CallbackDispatcher 22).
                ((AggregatedFeedView) view).showEmptyFeed();
                return;
            default:
                throw new IllegalStateException("SpacingDecorationFactory: no view action for " + this.value);
        }
    }

    @Override
    public Object continueWith(Task task) {
        if (this.value == 15) {
            return Boolean.TRUE;
        }
        throw new IllegalStateException("SpacingDecorationFactory: no continuation for " + this.value);
    }
}
