package app.today2;

import presenter.BasePresenter;

import today.TodayPresenter;

/**
 * A step on the Today view, chosen by kind. Kind 4 (PlanCompletionTask 0, once today's plan is
 * found complete) celebrates the completed plan; kind 5 (PlanRefreshTask 0, once a goal card's
 * reminder is scheduled) loads the feed again so the card shows it.
 */
public final class PresenterViewAction implements BasePresenter.ViewAction<TodayView> {
    public final TodayPresenter presenter;
    public final int kind;

    public PresenterViewAction(TodayPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept2(TodayView view) {
        switch (kind) {
            case 4:
                view.showCelebrateDialog();
                return;
            case 5:
                view.reload();
                return;
            default:
                throw new IllegalStateException("Unknown PresenterViewAction kind " + kind);
        }
    }
}
