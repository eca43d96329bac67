/*
 * Callable for a TodayPresenter. Kind 0 looks up the ritual whose id is stored under
 * lastChallengeRitualDeleted, and any other kind sets the champion section's animation-complete
 * flag in the today plan preferences.
 */
package app.today2;

import today.TodayPresenter;
import androidx.compose.ui.platform.b2_2;

import kotlin.Unit;
import today.plan.TodayPlanManager;

import java.util.concurrent.Callable;

public final class ChampionResetCallable implements Callable {
    public final int kind;
    public final TodayPresenter presenter;

    public ChampionResetCallable(TodayPresenter presenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object call() {
        TodayPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0: {
                // When the key is unset, or was reset by AlarmEnableCallable kind 1 or
                // RitualResetAction, the id looked up is -1.
                return presenter.repositories.getRitualRepository().findById(presenter.userStorage.store.getLong("lastChallengeRitualDeleted", -1L));
            }
            default: {
                // The flag key is the section name joined with the user's id, as TodayItemsLoader reads it.
                String[] keyParts = new String[2];
                keyParts[0] = "championSectionAnimationComplete";
                TodayPlanManager todayPlanManager = presenter.todayPlanManager;
                keyParts[1] = todayPlanManager.userSession.getUserId();
                todayPlanManager.preferences.getTodayPlan().putBoolean(b2_2.D0("_", keyParts), true);
                // Returns Unit, so the callable's result carries no data.
                return Unit.INSTANCE;
            }
        }
    }
}
