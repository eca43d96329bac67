package app.coachingui;

import app.coaching.presenter.CoachingView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view command of DailyCoachingPresenter on its coaching screen; {@code kind} selects the view call. Kind 13 tells
 * the screen the coaching is done (onCoachingCompleted); kind 15 ends the screen's loading when the notifications
 * to disable were already off.
 */
public final class CoachingViewCommand implements BasePresenter.ViewAction {
    public final int kind;

    public CoachingViewCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 13:
                ((CoachingView) view).onRitualDone();
                return;
            case 15:
                ((CoachingView) view).stopLoading();
                return;
            default:
                throw new IllegalStateException("Unknown coaching view command kind " + kind);
        }
    }
}
