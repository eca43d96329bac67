/*
 * Declares the Task2-returning operations of a presenter bound to a HabitRepositoryView: checking
 * whether a habit exists, building and scheduling a new one, loading and selecting items from a
 * CallbackDispatcher, and saving a habit with alarm and item lists.
 */
package app.habit3;

import app.camera.CallbackDispatcher;
import co.sylavik.shared.data.Habit;
import presenter.BasePresenter;
import app.task.Task2;

import java.util.ArrayList;

public abstract class BaseHabitRepositoryPresenter extends BasePresenter<HabitRepositoryView> {

    public abstract Task2<Boolean> checkHabitExists(Habit ritual);

    public abstract Task2<Void> scheduleHabit(String title, String habitId, CallbackDispatcher habitSource);

    public abstract Task2 loadHabitItems(CallbackDispatcher habitSource, String habitId);

    public abstract void selectHabitItem(CallbackDispatcher habitSource, String habitId);

    public abstract Task2 saveHabitWithSlots(Habit ritual, ArrayList alarms, ArrayList items);
}
