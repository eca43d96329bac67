/*
 * Declares the operations the ritual detail screen calls on its presenter. Event handlers return
 * nothing, while loaders return a Task so callers can chain work on their completion. The concrete
 * presenter implements each of them over ritual state that it shares with helper classes.
 */
package app.ritual.detail;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.RitualType;

import org.joda.time.DateTime;

import dayitem.DayItem;
import kotlin.Unit;
import presenter.BasePresenter;
import app.task.Task;

public abstract class BaseRitualDetailPresenter extends BasePresenter<RitualDetailView> {
    /**
     * In the concrete presenter this saves the ritual's alarm at the given hour and minute and
     * then shows the stored alarm, so the parameters are a time of day.
     */
    public abstract Task<Unit> loadWeek(int hour, int minute);

    public abstract void onAddHabitRequested();

    public abstract void onHabitCheckChanged(DayItem dayItem, boolean checked);

    public abstract void onHabitUncheckDialogDismissed();

    public abstract void onHabitUnchecked(UserHabit userHabit, DateTime dateTime);

    public abstract void onLaunchRitual(UserHabit userHabit);

    public abstract void onPlayTutorialDismissed();

    public abstract void onRitualAlarmTutorialShown();

    public abstract void onRitualDetailShown();

    public abstract void onRitualIdChanged(String str);

    public abstract void onRitualPlayClicked();

    public abstract void refreshRitualStatus();

    public abstract Task<Unit> loadRitual(Ritual ritual);

    public abstract Task<Unit> loadRitualByKey(String str);

    public abstract Task<Unit> loadRitualById(long id);

    public abstract Task<Unit> loadRitualsByType(RitualType ritualType);

    public abstract Task<Unit> reloadRitualData();
}
