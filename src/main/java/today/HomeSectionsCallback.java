package today;

import app.task.Continuation;
import app.task.Task;

/**
 * Ends the home sections chains of TodayPresenter. After a home sections click the result says
 * whether the user may add a custom ritual (the sphere limits, DeferredTask 23): the view shows all
 * routines, or why they are locked. After a sections refresh the host's data is refreshed. A
 * failed or cancelled chain changes nothing.
 */
public final class HomeSectionsCallback implements Continuation {
    public final TodayPresenter presenter;

    public HomeSectionsCallback(TodayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object continueWith(Task task) {
        if (task.isFaulted() || task.isCancelled()) {
            return null;
        }
        Object result = task.getResult();
        if (Boolean.TRUE.equals(result)) {
            presenter.withView(view -> view.showAllRoutines());
        } else if (Boolean.FALSE.equals(result)) {
            presenter.withView(view -> view.showLockedCardDialog());
        } else {
            presenter.withView(view -> view.refreshHostData());
        }
        return null;
    }
}
