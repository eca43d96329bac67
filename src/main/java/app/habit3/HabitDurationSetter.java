/*
 * Consumer that applies a countdown duration to the habit passed to it, keeps that habit on the
 * presenter, and then refreshes the premium power-ups and the view.
 */
package app.habit3;

import co.sylavik.shared.data.Habit;
import app.journal2.ActionRouter;

import java.util.function.Consumer;

public final class HabitDurationSetter implements Consumer {
    public final CreateHabitPresenter presenter;
    public final int value;

    public HabitDurationSetter(CreateHabitPresenter presenter, int value) {
        this.presenter = presenter;
        this.value = value;
    }

    @Override
    public final void accept(Object object) {
        CreateHabitPresenter presenter = this.presenter;
        Habit ritual = (Habit) object;
        int seconds = this.value;
        // A duration of zero turns the countdown off; any other value, for example 300, is stored
        // as 300 with the countdown turned on.
        boolean flag = seconds != 0;
        ritual.set(Habit.countDownValue, seconds);
        ritual.set(Habit.countDownEnabled, flag);
        presenter.habit = ritual;
        presenter.showPremiumPowerUps();
        presenter.withView(new ActionRouter(25));
    }

}
