package app.views;

import app.challenge3.AlnoTraView;
import app.challenge3.ChallengeState;
import app.challenge3.DravoVioChallengeInfo;
import app.challenge3.SolneZoView;
import app.task.Task;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * View actions selected by {@code kind} that hand a finished task's result to the view. Kind 3:
 * AlnoTraPresenter.refresh's loaded skill track and its config model (TaskContinuation3 23) are
 * shown as the challenge details. Kind 2: ChallengeIntroPresenter.reloadState's mapped challenge
 * state (SolneZoStatusTask 3) sets up the intro screen; a failed reload leaves it as it is. A kind
 * without a branch throws IllegalStateException.
 */
public final class TaskViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Task task;

    public TaskViewAction(int kind, Task task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 2: {
                ChallengeState state = (ChallengeState) this.task.getResult();
                if (state != null) {
                    state.apply((SolneZoView) view);
                }
                return;
            }
            case 3: {
                DravoVioChallengeInfo info = (DravoVioChallengeInfo) this.task.getResult();
                ((AlnoTraView) view).showChallengeDetails(info.getDravoVio(), info.getChallengeConfigModel().get());
                return;
            }
            default:
                throw new IllegalStateException("TaskViewAction: no branch for kind " + this.kind);
        }
    }
}
