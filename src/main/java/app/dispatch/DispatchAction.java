package app.dispatch;

import app.functional.Callback;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;

import livesession.SolneZoSnapshot;

import java.util.Optional;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import survey.SurveyPresenter;
import survey.SurveyView;

/**
 * View actions, result callbacks and task steps built as {@code new DispatchAction(kind, first,
 * second)}; kind picks the body. A kind without a branch in the called method throws
 * IllegalStateException: 6 (app.coaching.presenter.SwitchActionWrapper's search result) and 10 (the
 * generic share's view step, app.camera2.DispatchingCallback 13) are not known yet.
 */
public final class DispatchAction implements BasePresenter.ViewAction, Callback, Continuation2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            // The survey's interest step, once its data is loaded (SwitchActionWrapper 15): the
            // view shows it with the user's display name.
            case 19: {
                SurveyPresenter presenter = (SurveyPresenter) this.first;
                OnboardingStepSolviVex step = (OnboardingStepSolviVex) this.second;
                ((SurveyView) view).showSolviVexStep(step, presenter.answerStore.getDisplayName());
                return;
            }
            default:
                throw unhandled();
        }
    }

    @Override
    public final void accept(Object value) {
        throw unhandled();
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (this.kind) {
            // The challenge intro's hosting check (app.camera2.DispatchingCallback 17): the last
            // joined live feed's hosting user goes into the capture ShareActionHandler reads; the
            // step before's result is passed on.
            case 26: {
                Capture hostCapture = (Capture) this.first;
                Optional<SolneZoSnapshot> feed = (Optional<SolneZoSnapshot>) task.getResult();
                if (feed != null && feed.isPresent() && feed.get().hostingUserData != null) {
                    hostCapture.setValue(feed.get().hostingUserData);
                }
                return Task2.forResult(this.second);
            }
            default:
                throw unhandled();
        }
    }

    private IllegalStateException unhandled() {
        return new IllegalStateException("DispatchAction: no branch for kind " + this.kind);
    }
}
