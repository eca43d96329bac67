package app.ui;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view action without arguments; {@code kind} selects the view call: 20 hides the profile's
 * loading. Any other kind throws.
 */
public final class LoadingAction implements BasePresenter.ViewAction {
    public final int kind;

    public LoadingAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 20:
                // The edited profile's save failed (SwitchActionWrapper 10): the loading goes.
                ((app.profile2.ProfileView) view).hideLoading();
                return;
            default:
                throw new IllegalStateException("Unknown LoadingAction kind " + kind);
        }
    }
}
