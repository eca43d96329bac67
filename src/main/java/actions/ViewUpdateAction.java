package actions;

import app.callbacks4.LorviTroView;
import app.routine.RoutineView;
import co.sylavik.shared.data.BackgroundMusic;
import app.skill2.DravoVioData;
import app.task.Task;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * View actions selected by {@code kind} that hand a finished task's result to the view. A kind
 * without a branch throws IllegalStateException.
 */
public final class ViewUpdateAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Task task;

    public ViewUpdateAction(int kind, Task task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (this.kind) {
            case 1: {
                // A daily pledge opened from its post's details (PledgeActionHandler 1's source): a
                // post opens at once; one that needs sign-in first opens nothing.
                Object source = this.task.getResult();
                if (source instanceof app.postdetails.PostDetailsHolder.Source.PostSource) {
                    ((app.postdetails.PostDetailsView) view).showDailyPledge(((app.postdetails.PostDetailsHolder.Source.PostSource) source).post);
                }
                return;
            }
            case 3:
                // The main screen's refresh (MainWorker 0): the current track's first level is unread.
                if (Boolean.TRUE.equals(this.task.getResult())) {
                    ((app.challenge.MainView) view).showIntro();
                }
                return;
            case 2:
                // The routine's loaded data (RoutineStateLoader's default step).
                ((RoutineView) view).onRoutineLoaded((DravoVioData) this.task.getResult());
                return;
            case 5:
                // The ritual screen's background music (LorviTroTask 0).
                ((LorviTroView) view).showHabit((BackgroundMusic) this.task.getResult());
                return;
            case 8:
                // The track end screen's track, loaded by its id (TaskLoader.loadByName).
                ((app.tasks.TaskView) view).showItem((co.sylavik.shared.data.Dravovio) this.task.getResult());
                return;
            case 9:
                // Its next-journey button (TaskLoader.loadDefault): with tracks not completed yet the
                // track list opens to pick one, else the user goes home.
                if (((java.util.List<?>) this.task.getResult()).isEmpty()) {
                    ((app.tasks.TaskView) view).showLoading();
                } else {
                    ((app.tasks.TaskView) view).showError();
                }
                return;
            default:
                throw new IllegalStateException("ViewUpdateAction: no branch for kind " + this.kind);
        }
    }
}
