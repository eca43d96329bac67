/*
 * Serves the onboarding presenter both as a task callback and as a view action. As a callback,
 * mode 0 forwards a loaded list of sections to the view through ActionDispatcher2, and any other
 * mode treats the value as the joined count, updates the view and tracks the completion event with
 * it. As a view action the mode is ignored and the view is redrawn from the presenter's selection.
 */
package torteno;

import java.util.List;

import app.analytics.AnalyticsEvent;
import app.callbacks3.ActionDispatcher2;
import app.circles.create.CirclePresenterActions;
import app.functional.Callback;
import app.dorvoza.PresenterCallback;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class ViewStateListener implements Callback, BasePresenter.ViewAction {

    public final int mode;
    public final TorteNoPresenter presenter;

    public ViewStateListener(TorteNoPresenter torteNoPresenter, int i) {
        this.mode = i;
        this.presenter = torteNoPresenter;
    }

    @Override
    public final void accept(Object o) {
        switch (this.mode) {
            case 0: {
                List list = (List) o;
                this.presenter.withView(new ActionDispatcher2(24, this.presenter, list));
                return;
            }
            default: {
                Integer count = (Integer) o;
                this.presenter.withView(new CirclePresenterActions(7));
                AnalyticsEvent.EventParams property = new AnalyticsEvent.EventParams("Count", count);
                this.presenter.analytics.trackEventWithProperties("Circle Onboarding Complete", property);
                this.presenter.withView(new PresenterCallback(7));
                return;
            }
        }
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        TorteNoView torteNoView = (TorteNoView) screenNamed;
        torteNoView.showJoinedCircles(this.presenter.joinedCircles);
        // With maxCircles at 3 and 3 ids selected the all-joined state shows; with 2, the empty
        // state.
        if (this.presenter.joinedCircles.size() >= this.presenter.maxCircles) {
            torteNoView.showAllCirclesJoined();
        } else {
            torteNoView.showEmptyState();
        }
        torteNoView.showProgress(this.presenter.joinedCircles.size(), this.presenter.maxCircles);
    }
}
