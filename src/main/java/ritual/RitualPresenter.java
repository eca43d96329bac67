/*
 * Abstract presenter for a ritual screen; loadRitual returns a Task2 for the given ritual id.
 */
package ritual;

import presenter.BasePresenter;

import app.task.Task2;

public abstract class RitualPresenter extends BasePresenter<RitualView> {
    public abstract Task2<Void> loadRitual(long ritualId);

    public RitualPresenter() {
    }
}
