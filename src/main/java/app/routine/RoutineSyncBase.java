package app.routine;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.AlarmType;
import co.sylavik.shared.data.enums.RitualType;

import com.google.common.collect.b0_2;

import java.util.ArrayList;

import presenter.BasePresenter;
import app.task.Task2;

/**
 * Abstract contract for the routine screen presenter. Every operation returns a Task2, so callers
 * can chain work after it finishes.
 */
public abstract class RoutineSyncBase extends BasePresenter<RoutineView> {

    public abstract Task2<Void> fetchRoutine(Ritual ritual);

    public abstract Task2<Void> refreshRoutine(Ritual ritual);

    /**
     * All three load methods take the same items, name overrides and default name.
     * RoutinePresenter keeps them as fields before loading starts.
     */
    public abstract Task2 loadRoutinesByType(
        RitualType ritualType,
        ArrayList items,
        b0_2 nameOverrides,
        String defaultRitualName);

    public abstract Task2 loadRoutineById(long id,
        ArrayList items,
        b0_2 nameOverrides,
        String defaultRitualName);

    public abstract Task2 loadRoutineByName(String name,
        ArrayList items,
        b0_2 nameOverrides,
        String defaultRitualName);

    public abstract Task2<Void> deleteItem(Alarm alarm);

    public abstract Task2<Void> updateItem(Alarm alarm);

    public abstract Task2<Void> setAllItemsEnabled(boolean enabled);

    public abstract Task2<Void> saveItem(Alarm alarm);

    /** Whether the alarm says the habit's name (the routine's voice alarm). */
    public abstract Task2<Void> updateSayNameOnAlarm(boolean enabled);

    /** Whether the alarm rings in silent mode. */
    public abstract Task2<Void> updateForceSpeakerOnAlarm(boolean enabled);

    public abstract Task2<Void> updateAlarmType(AlarmType alarmType);

    /** Deletes the routine; the view closes once it is told the routine is deleted. */
    public abstract Task2<Void> deleteRitual();

    /** The add-alarm button: the view lets the user pick the new alarm's time. */
    public abstract void addAlarm();

    /** The alarm style needs a permission: the view asks for it. */
    public abstract void requestAlarmPermission(AlarmType alarmType);

    /** The alarm styles' info button: the view explains them. */
    public abstract void showAlarmModeInfo();
}
