package app.rituals;

import co.sylavik.shared.data.Habit;

import presenter.BasePresenter;

/**
 * Presenter contract for the ritual view, driven by onStart and onStop.
 */
public abstract class RitualBasePresenter extends BasePresenter<RitualView> {
    public abstract void onStart();

    public abstract void onStop();

    public abstract void loadRitual(long ritualId, Habit habit);

    public abstract void updateTitle(long ritualId, String title);

    /** The user confirmed leaving the screen (HabitDetailDialogListener, on either dialog button). */
    public abstract void confirmExit();
}
