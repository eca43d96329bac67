package ui;

import coaching2.CoachingView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A coaching screen step picked by kind. Kind 28 (SeriesResultHandler 0, the picked entry is the
 * series' first and is about to be preloaded): the progress shows. Kind 29 (SeriesErrorHandler 1,
 * an entry opened from the list could not be loaded): the retry state shows.
 */
public final class UiAction implements BasePresenter.ViewAction {
    public final int kind;

    public UiAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        CoachingView view = (CoachingView) screenNamed;
        switch (kind) {
            case 28:
                view.showProgress();
                return;
            case 29:
                view.showRetry();
                return;
            default:
                throw new IllegalStateException("UiAction: no step for kind " + kind);
        }
    }
}
