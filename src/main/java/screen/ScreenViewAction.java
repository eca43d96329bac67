package screen;

import coaching2.CoachingView;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A coaching screen step picked by kind. Kind 6 (GarviDexPresenter.refresh): the content shows
 * again. Kind 7 (SeriesErrorHandler 0, the entry the user picked could not be loaded): the retry
 * state shows.
 */
public final class ScreenViewAction implements BasePresenter.ViewAction {
    public final int kind;

    public ScreenViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        CoachingView view = (CoachingView) screenNamed;
        switch (kind) {
            case 6:
                view.showContent();
                return;
            case 7:
                view.showRetry();
                return;
            default:
                throw new IllegalStateException("ScreenViewAction: no step for kind " + kind);
        }
    }
}
