/*
 * Callback and function for a TodayPresenter. As a function it resets the stored last deleted
 * challenge ritual id to -1 and returns Unit. As a callback it passes a Boolean result to the view
 * as CallbackHandler 22.
 */
package app.today2;

import today.TodayPresenter;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import kotlin.Unit;
import app.dailycheck2.CallbackHandler;

public final class RitualResetAction implements Callback, ThrowingFunction {
    public final TodayPresenter presenter;

    public RitualResetAction(TodayPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final Object apply3(final Object value) {
        final TodayPresenter presenter = this.presenter;
        // -1 matches the default that ChampionResetCallable reads when the key is missing.
        presenter.userStorage.store.putLong("lastChallengeRitualDeleted", -1L);
        return Unit.INSTANCE;
    }

    @Override
    public final void accept(final Object value) {
        // A value that is not a Boolean throws ClassCastException.
        final Boolean championChanged = (Boolean) value;
        final TodayPresenter presenter = this.presenter;
        presenter.withView(new CallbackHandler(championChanged, 22));
    }
}
