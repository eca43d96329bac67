package app.actions;

import app.onboarding2.OnboardingPresenter;
import app.task.Continuation2;
import app.task.Task2;
import cancellation.CancellationHandle;
import livesession.SolneZoModel;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Onboarding callbacks selected by {@code kind} over a target and one captured value. A kind
 * without a branch in the called method throws IllegalStateException.
 */
public final class ActionDispatcher implements Continuation2, BasePresenter.ViewAction {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object continueWith(Task2 task) throws Exception {
        switch (this.kind) {
            case 6: {
                // The downloaded live challenge's content id, its skill track: its content config
                // is fetched like the other branches' ids, and the id is the download callable's result.
                OnboardingPresenter presenter = (OnboardingPresenter) this.target;
                String contentId = ((SolneZoModel) task.getResult()).dravoVioId;
                presenter.fetchContentConfig((CancellationHandle) this.argument, contentId);
                return Task2.forResult(contentId);
            }
            default:
                throw unhandled();
        }
    }

    @Override
    public final void accept2(ScreenNamed view) {
        throw unhandled();
    }

    private IllegalStateException unhandled() {
        return new IllegalStateException("ActionDispatcher: no branch for kind " + this.kind);
    }
}
