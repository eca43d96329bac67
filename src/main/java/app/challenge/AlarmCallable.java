package app.challenge;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import app.habit.HabitModel;
import app.ritual3.RitualPresenter;
import co.sylavik.shared.data.Alarm;

/**
 * Callable whose work is picked by index. Index 5 (app.content4.DispatchTask case 25) builds the
 * HabitModel of the alarm the presenter fetched, at the requested date; its ritual is the alarm's
 * own, else the presenter's, and becomes the presenter's.
 */
public final class AlarmCallable implements Callable<HabitModel> {
    public final int index;
    public final RitualPresenter presenter;
    public final Alarm alarm;
    public final DateTime date;

    public AlarmCallable(int index, RitualPresenter presenter, Alarm alarm, DateTime date) {
        this.index = index;
        this.presenter = presenter;
        this.alarm = alarm;
        this.date = date;
    }

    @Override
    public final HabitModel call() {
        HabitModel.Builder builder = new HabitModel.Builder();
        builder.habit = alarm;
        builder.alarm = alarm.getRitual() != null ? alarm.getRitual() : presenter.ritual;
        // The alarm's ritual is the one the presenter snoozes, quits or starts next.
        presenter.ritual = builder.alarm;
        // enabled shows the skill goal's progress card (its skill and goal); this model carries none.
        builder.enabled = builder.settings != null && builder.category != null;
        builder.dateTime = date;
        return new HabitModel(builder);
    }
}
