/*
 * Ends a successful mark-all-read in two hops: as a result callback it logs and schedules a fresh
 * instance on the view, and as a view action it reloads notifications with false.
 */
package notifications2;

import co.sylavik.shared.Ln;

import app.functional.Callback;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class MarkAllAsReadCallback implements Callback, BasePresenter.ViewAction {

    public final CyvoNiaPresenter presenter;

    public MarkAllAsReadCallback(CyvoNiaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept2(ScreenNamed screen) {
        presenter.loadNotifications(false);
    }

    @Override
    public void accept(Object obj) {
        CyvoNiaPresenter cyvoNiaPresenter = presenter;
        Ln.d("CyvoNiaPresenter", "markAllAsRead() finished");
        cyvoNiaPresenter.runOnView(new notifications2.MarkAllAsReadCallback(cyvoNiaPresenter));
    }
}
