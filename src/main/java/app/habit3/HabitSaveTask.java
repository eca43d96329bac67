/*
 * Callable that does one of two jobs on the presenter's habitStore, chosen by kind, so both can
 * run through Task2.callInBackground.
 */
package app.habit3;

import co.sylavik.shared.data.Habit;
import app.repository.ItemRepository;

import java.util.concurrent.Callable;

public final class HabitSaveTask implements Callable {
    public final int kind;
    public final HabitRepositoryPresenter presenter;
    public final Habit habit;

    public HabitSaveTask(HabitRepositoryPresenter presenter, Habit habit, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.habit = habit;
    }

    @Override
    public final Object call() {
        HabitRepositoryPresenter presenter = this.presenter;
        int kind = this.kind;
        Habit ritual = this.habit;
        switch (kind) {
            // Kind 0 returns a Boolean from existsFor, keyed on the habit's name and uid.
            case 0:
                String name = ritual.getName();
                String uid = ritual.getUid();
                return presenter.habitStore.existsFor(name, uid);
            // Any kind other than 0, such as 1, calls isStored and then returns the habit, so the
            // chain carries it on.
            default:
                ItemRepository habitRepository = presenter.habitStore;
                habitRepository.isStored(ritual);
                return ritual;
        }
    }
}
