/*
 * Declares the settings sync operations that a presenter for SettingsSyncView must offer. Four of
 * them run as Task2 chains yielding no value, while swapItems acts at once.
 */
package settings.sync;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;

import app.task.Task2;

import presenter.BasePresenter;

public abstract class SettingsSyncPresenter extends BasePresenter<SettingsSyncView> {

    public abstract Task2<Void> removeById(long id);

    public abstract Task2<Void> uploadSettings(Ritual ritual);

    public abstract Task2<Void> uploadItem(UserHabit userHabit);

    public abstract Task2<Void> deleteItem(UserHabit userHabit);

    public abstract void swapItems(int fromPosition, int toPosition);
}
