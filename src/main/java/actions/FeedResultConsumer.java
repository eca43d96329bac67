/*
 * Callback pair for circle feed results. Kind 0 stores the loaded membership on the presenter. Any
 * other kind treats the input as an Exception: it logs it at debug level, runs MultiCallback 27 on
 * the view and then calls loadPage(true, true).
 */
package actions;

import membership.CircleMembers;
import co.sylavik.shared.Ln;
import app.functional.Callback;
import app.callbacks3.MultiCallback;

public final class FeedResultConsumer implements Callback {
    public final CircleFeedPresenter presenter;
    public final int kind;

    public FeedResultConsumer(CircleFeedPresenter circleFeedPresenter, int i) {
        this.kind = i;
        this.presenter = circleFeedPresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.presenter.circle = (CircleMembers) obj;
                break;
            default:
                Exception exc = (Exception) obj;
                CircleFeedPresenter circleFeedPresenter = this.presenter;
                circleFeedPresenter.getClass();
                Ln.d("CircleFeedPresenter", exc, "load feed error");
                circleFeedPresenter.withView(new MultiCallback(27));
                circleFeedPresenter.loadPage(true, true);
                break;
        }
    }
}
