package homeview;

import app.today2.TodayView;

import presenter.BasePresenter;

/**
 * A step on the home (Today) view, chosen by kind. Kind 19 (a stats card's click, once its
 * interaction is stored: DayStateTask 1) tells the host the home content has changed.
 */
public final class HomeViewAction implements BasePresenter.ViewAction<TodayView> {
    public final int kind;

    public HomeViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(TodayView view) {
        switch (kind) {
            case 19:
                view.notifyContentUpdated();
                return;
            default:
                throw new IllegalStateException("Unknown HomeViewAction kind " + kind);
        }
    }
}
