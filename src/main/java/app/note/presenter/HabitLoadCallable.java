/*
 * Callable that looks up a record by row id through the presenter's reminder repository;
 * HabitNotePresenter.loadHabitById starts its task chain with it.
 */
package app.note.presenter;

import java.util.concurrent.Callable;

public final class HabitLoadCallable implements Callable {
    public final HabitNotePresenter presenter;
    public final long habitId;

    public HabitLoadCallable(HabitNotePresenter habitNotePresenter, long habitId) {
        this.presenter = habitNotePresenter;
        this.habitId = habitId;
    }

    @Override
    public final Object call() {
        return this.presenter.reminderRepository.findById(this.habitId);
    }
}
