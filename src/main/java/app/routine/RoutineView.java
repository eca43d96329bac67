package app.routine;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.AlarmType;

import java.util.ArrayList;

import presenter.ScreenNamed;
import app.skill2.DravoVioData;

public interface RoutineView extends ScreenNamed {
    void onRoutineLoaded(DravoVioData data);

    void onRoutineUpdated(Ritual routine, boolean pending);

    /**
     * isPending is the presenter's hasPending flag at the moment the view is notified.
     */
    void onItemsChanged(ArrayList<Alarm> itemList, boolean isPending);

    void close();

    /** Lets the user pick the time of a new alarm for the routine. */
    void showAddAlarm();

    /** Asks for the permission the alarm style needs (drawing over other apps). */
    void requestAlarmPermission(AlarmType alarmType);

    /** Explains the alarm styles. */
    void showAlarmModeInfo();

    /** Shows the screen's routine again (app.sections.model.RefreshDayCommand 26). */
    void showRoutine();
}
