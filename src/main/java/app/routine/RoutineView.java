package app.routine;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;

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
}
