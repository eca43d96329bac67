package app.ritual3;

import app.habit.HabitModel;

import co.sylavik.shared.data.Ritual;

import presenter.ScreenNamed;

public interface RitualView extends ScreenNamed {
    void onRitualSkipped();

    void showRitualMessage(Ritual ritual, String message);

    void showRitualDetail(Ritual ritual);

    /**
     * Takes a HabitModel, the type fetchRitualById produces, not a Ritual.
     */
    void showSnoozeOptions(HabitModel ritual);

    /** The ritual was snoozed (RitualPresenter.snoozeRitual): the alarm screen closes. */
    void showSnoozed();
}
