package app.ritual3;

import app.habit.HabitModel;
import app.task.Task;

import org.joda.time.DateTime;

import presenter.BasePresenter;

/**
 * Ritual screen actions; each returns a task that completes once the work and its view update have
 * run.
 */
public abstract class AbstractRitualPresenter extends BasePresenter<RitualView> {
    public abstract Task<Void> skipRitual();

    public abstract Task<Void> postponeRitual();

    public abstract Task<Void> loadRitual();

    public abstract Task<Void> snoozeRitual(int snoozeMinutes);

    public abstract Task<HabitModel> fetchRitualById(long habitId, DateTime date);

    /** The alarm's main button was tapped: the ritual starts. */
    public abstract void onButtonClicked();

    /** The alarm's toolbar close was tapped: the ritual is put off. */
    public abstract void onAlarmActionClicked();
}
