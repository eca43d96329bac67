package app.challenge3;

import presenter.BasePresenter;

/**
 * A step of the challenge onboarding that the presenter hands to its view; kind picks it, as
 * coaching2.ActionDispatcher 25-27 do: kind 25 (past the last step) and kind 26 (the
 * hosted challenge is created, its feed known) have the view send the chosen ritual config
 * (showOnboarding, which calls showRitualConfig); kind 27 (the ritual is set up for a regular join,
 * or a hosted path is past its created screen) ends the screen loading (setLoading(true): the
 * result is OK and the app returns home).
 */
public final class IndexedViewAction implements BasePresenter.ViewAction<AlnoTraView> {
    public final int kind;

    public IndexedViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(AlnoTraView view) {
        switch (kind) {
            case 25:
                view.showOnboarding();
                return;
            case 26:
                view.showOnboarding();
                return;
            case 27:
                view.setLoading(true);
                return;
            default:
                throw new IllegalStateException("Unknown view action kind " + kind);
        }
    }
}
