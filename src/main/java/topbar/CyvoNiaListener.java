/*
 * Turns an unseen count into the notification feed button's visibility: consume stores whether the
 * count is above zero on the presenter, then queues a new listener as a view action whose accept2
 * applies that value to the view.
 */
package topbar;

import co.sylavik.shared.data.TopBarConfig;

import app.repository.Consumer2;

import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class CyvoNiaListener implements Consumer2, BasePresenter.ViewAction {
    public final TopBarPresenter presenter;

    public CyvoNiaListener(TopBarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void consume(Object count) {
        // The count must be an Integer; zero or less hides the button.
        this.presenter.cyvoNiaVisible = (int) count > 0;
        this.presenter.withView(new CyvoNiaListener(this.presenter));
    }

    @Override
    public void accept2(ScreenNamed a_) {
        TopBarView topBarView = (TopBarView) a_;
        TopBarPresenter topBarPresenter = this.presenter;
        topBarView.setButtonVisible(TopBarConfig.ButtonType.NOTIFICATION_FEED, topBarPresenter.cyvoNiaVisible);
    }
}
