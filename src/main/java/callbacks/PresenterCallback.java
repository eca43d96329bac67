package callbacks;

import app.functional.Callback;
import co.sylavik.shared.Ln;
import joincircle.JoinCirclePresenter;

/**
 * A presenter's failure handler, picked by kind. Kind 25: restoring the purchases of a user joining
 * a circle failed (backup.ActionDispatcher 9); it is logged, loading stops and the screen offers a
 * retry.
 */
public final class PresenterCallback implements Callback<Exception> {
    public final Object presenter;
    public final int kind;

    public PresenterCallback(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Exception error) {
        switch (kind) {
            case 25: {
                JoinCirclePresenter joinPresenter = (JoinCirclePresenter) presenter;
                Ln.w("JoinCirclePresenter", error, "Restoring purchases failed");
                joinPresenter.withView(view -> {
                    view.hideLoading();
                    view.showRetry();
                });
                return;
            }
            default:
                throw new IllegalStateException("PresenterCallback: no step for kind " + kind);
        }
    }
}
