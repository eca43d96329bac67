/*
 * Callable that performs one ritual lookup picked by kind: kind 0 treats target as a
 * RitualRepository and returns findById(argument), and the default branch goes through a
 * TodayPresenter instead. All three fields are final, so each call repeats the same lookup.
 */
package app.repository;

import today.TodayPresenter;

import co.sylavik.shared.data.Ritual;

import java.util.concurrent.Callable;

public final class DeferredTask implements Callable {
    public final int kind;
    public final Object target;
    public final long argument;

    public DeferredTask(Object target, long argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // A target of the wrong type for its kind throws ClassCastException when call()
                // runs, not when the task is constructed.
                RitualRepository repo = (RitualRepository) this.target;
                long id = argument;

                Object ritual = repo.findById(id);

                Object result = ritual;
                return result;
            // Any kind other than 0 loads the ritual through the TodayPresenter's data source and
            // returns whether its to-do habits gate lets it through.
            default:
                TodayPresenter presenter = (TodayPresenter) this.target;
                long ritualId = argument;

                Ritual ritual2 = presenter.repositories.getRitualRepository().findById(ritualId);

                Object data = presenter.todoHabitsGate.isEligible(ritual2);

                Object result2 = data;
                return result2;
        }
    }
}
