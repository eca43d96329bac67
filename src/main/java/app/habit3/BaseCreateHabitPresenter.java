/*
 * Declares what a presenter for a habit create-and-edit screen offers its CreateHabitView:
 * single-field edits for duration, suggestion, title and description, and power-up loading. It
 * also covers loading, creating, updating and completing a habit, where the load, create and
 * update calls take two item sources.
 */
package app.habit3;

import app.callbacks.MultiCallback;
import app.decoration.MixedActionDispatcher;
import app.habit.flags.HabitFlags;
import presenter.BasePresenter;

public abstract class BaseCreateHabitPresenter extends BasePresenter<CreateHabitView> {

    public abstract void setDuration(int duration);

    public abstract void loadPowerUps();

    public abstract void setSuggestion(HabitFlags flags);

    public abstract void setTitle(String title);

    public abstract void setDescription(String description);

    /**
     * In CreateHabitPresenter, habitId is looked up with observeByUuid, and both item sources are
     * handed on to the UI-thread step.
     */
    public abstract void loadHabit(MultiCallback habitSource, MixedActionDispatcher durationHabitSource, String habitId);

    public abstract void createHabit(String name, String description, MultiCallback habitSource, MixedActionDispatcher durationHabitSource);

    public abstract void completeHabit();

    public abstract void updateHabit(MultiCallback habitSource, MixedActionDispatcher durationHabitSource, String habitId);
}
