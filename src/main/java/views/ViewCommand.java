package views;

import co.sylavik.shared.Ln;

import app.functional.Callback;
import coaching2.CoachingView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * An error callback of a presenter's task chain that holds nothing but its kind. Kind 8
 * (GarviDexPresenter.updateProgress): reloading the series' entries after a progress update
 * failed; the failure is logged. As a view action, kind 10 (ViewEventCallable 1, an entry row in a
 * state the presenter does not know): the retry state shows.
 */
public final class ViewCommand implements Callback, BasePresenter.ViewAction {
    public final int kind;

    public ViewCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 8:
                Ln.e("GarviDexPresenter", (Exception) value, "Failed to reload the entries after a progress update");
                return;
            default:
                throw new IllegalStateException("Unknown view command kind " + kind);
        }
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (kind) {
            case 10:
                ((CoachingView) screenNamed).showRetry();
                return;
            default:
                throw new IllegalStateException("Unknown view command kind " + kind);
        }
    }
}
