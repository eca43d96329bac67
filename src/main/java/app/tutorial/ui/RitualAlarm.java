package app.tutorial.ui;

import app.mvi2.Reducer;
import app.trainingitem.presentation.ItemState;

import training.TrainingItem;

/**
 * Reducer that opens a resolved training item in an ItemState (postdetails.SwitchTask default
 * apply2 branch).
 */
public final class RitualAlarm implements Reducer {
    public final TrainingItem item;

    public RitualAlarm(TrainingItem item) {
        this.item = item;
    }

    @Override
    public Object reduce2(Object state) {
        return ((ItemState) state).withOpenedItem(this.item);
    }
}
