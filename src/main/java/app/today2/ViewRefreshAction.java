/*
 * View action that shows the tutorial step card with its flag on a HomeItemsView and then tells
 * the presenter the refresh resumed. Kind 0 and every other kind do the same, and
 * DeferredRefreshCallable builds it with kind 0.
 */
package app.today2;

import today.TodayPresenter;
import tutorialsteps.BaseTutorialStep;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class ViewRefreshAction implements BasePresenter.ViewAction {
    public final int kind;
    public final BaseTutorialStep callback;
    public final boolean flag;
    public final TodayPresenter presenter;

    public ViewRefreshAction(TodayPresenter presenter, BaseTutorialStep callback, boolean z, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.callback = callback;
        this.flag = z;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 0: {
                // The view must be a HomeItemsView, or this cast throws ClassCastException.
                final HomeItemsView homeView = (HomeItemsView) view;
                homeView.showCard(this.callback, this.flag);
                // This runs after showCard, so the presenter resumes only once the card has been
                // handed to the view.
                this.presenter.onRefreshResumed();
                return;
            }
            default: {
                final HomeItemsView homeView = (HomeItemsView) view;
                homeView.showCard(this.callback, this.flag);
                this.presenter.onRefreshResumed();
                return;
            }
        }
    }
}
