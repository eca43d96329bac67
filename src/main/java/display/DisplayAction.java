package display;

import co.sylavik.shared.Ln;

import app.functional.Callback;
import coaching2.CoachingView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * An error callback of a presenter's task chain that holds nothing but its kind. Kind 10
 * (GarviDexPresenter.preloadEntry): downloading a series entry failed; the failure is logged. As a
 * view action, kind 12 (ViewEventCallable 2, the series is being joined remotely): the progress shows.
 */
public final class DisplayAction implements Callback, BasePresenter.ViewAction {
    public final int kind;

    public DisplayAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 10:
                Ln.e("GarviDexPresenter", (Exception) value, "Failed to download the entry");
                return;
            default:
                throw new IllegalStateException("Unknown display action kind " + kind);
        }
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (kind) {
            case 12:
                ((CoachingView) screenNamed).showProgress();
                return;
            default:
                throw new IllegalStateException("Unknown display action kind " + kind);
        }
    }
}
