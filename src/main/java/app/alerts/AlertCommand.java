package app.alerts;

import app.coaching.presenter.CoachingView;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view command answering a request that needs no work; {@code kind} selects the view call. Kind 29 ends the
 * coaching screen's loading when the reminder to schedule was already on (DailyCoachingPresenter.scheduleReminder).
 */
public final class AlertCommand implements BasePresenter.ViewAction {
    public final int kind;

    public AlertCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 29:
                ((CoachingView) view).stopLoading();
                return;
            default:
                throw new IllegalStateException("Unknown alert command kind " + kind);
        }
    }
}
