/*
 * Result callback for CyvoNiaPresenter streams, with kind choosing the handler; each branch casts
 * the incoming object and forwards work to the view through runOnView.
 */
package notifications2;

import co.sylavik.shared.Ln;

import app.functional.Callback;
import app.postdetails.SwitchTask;

import java.util.List;

public final class CyvoNiaCallback implements Callback {
    // 0: shows loaded notifications, otherwise: handles a failed mark-all-as-read
    public final int kind;
    public final CyvoNiaPresenter presenter;

    public CyvoNiaCallback(CyvoNiaPresenter cyvoNiaPresenter, int i) {
        this.kind = i;
        this.presenter = cyvoNiaPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CyvoNiaPresenter cyvoNiaPresenter = this.presenter;
                // Kind 0 expects the loaded list; any other type throws ClassCastException here.
                List list = (List) obj;
                cyvoNiaPresenter.runOnView(new SwitchTask(4, cyvoNiaPresenter, list));
                return;
            default:
                CyvoNiaPresenter cyvoNiaPresenter2 = this.presenter;
                Exception exc = (Exception) obj;
                Ln.w("CyvoNiaPresenter", exc, "markAllAsRead() failed");
                // After the failure is logged the feed is reloaded, because MarkAllAsReadCallback
                // run on the view calls loadNotifications(false).
                cyvoNiaPresenter2.runOnView(new notifications2.MarkAllAsReadCallback(cyvoNiaPresenter2));
                return;
        }
    }
}
