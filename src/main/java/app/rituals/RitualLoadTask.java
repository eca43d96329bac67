/*
 * Loads a ritual and its user habits on whatever thread calls it and stores both on the presenter
 * as side effects. Then it reports, as a Boolean, whether the DeeplinkFilterPredicate built from
 * the given habit and 2 accepts any loaded habit.
 */
package app.rituals;

import co.sylavik.app.deeplink.handler.DeeplinkFilterPredicate;
import co.sylavik.shared.data.Habit;

import app.repository.RitualRepository;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class RitualLoadTask implements Callable {
    public final RitualPresenter presenter;
    public final long ritualId;
    public final Habit habit;

    public RitualLoadTask(RitualPresenter presenter, long ritualId, Habit habit) {
        this.presenter = presenter;
        this.ritualId = ritualId;
        this.habit = habit;
    }

    @Override
    public final Object call() {
        RitualPresenter ritualPresenter = presenter;
        RitualRepository ritualRepository = ritualPresenter.appComponent.getRitualRepository();
        long id = ritualId;
        ritualPresenter.ritual = ritualRepository.findById(id);
        List habits = ritualPresenter.habits = ritualPresenter.appComponent.getUserHabitRepository().findByRitual(id);
        DeeplinkFilterPredicate predicate = new DeeplinkFilterPredicate(habit, 2);
        Iterator iterator = habits.iterator();
        // Looks for the first loaded habit matching the given one.
        int index = 0;
        // index counts the non-matching habits before the first match and becomes -1 when the list
        // runs out. For example, habits [a, b] with only b matching stop at 1 and return true,
        // while an empty list returns false.
        while (true) {
            if (iterator.hasNext()) {
                if (!predicate.apply(iterator.next())) {
                    index++;
                    continue;
                }
            } else {
                index = -1;
            }
            return index != -1;
        }
    }
}
