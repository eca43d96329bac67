package app.dispatch6;

import app.mvi2.Action;
import app.mvi2.MviContainer;

import streak.StreakDialogAction;
import streakmodel.StreakStateValue;

/**
 * The one-off effect a view model posts once its new state is in (TaskDispatcher 9, after the
 * streak months are loaded). kind picks the branch; arity is the number of values the effect
 * takes and owner is the view model that posts it.
 */
public final class EffectDispatcher implements Action {
    public final int kind;
    public final int arity;
    public final Object owner;

    public EffectDispatcher(int kind, int arity, Object owner) {
        this.kind = kind;
        this.arity = arity;
        this.owner = owner;
    }

    @Override
    public void apply2(MviContainer container) {
        switch (kind) {
            // The streak is loaded: a freeze used on it is explained once, unless its info was
            // already shown.
            case 0:
            default: {
                Object state = container.state;
                if (state instanceof StreakStateValue) {
                    StreakStateValue streak = (StreakStateValue) state;
                    if (Boolean.TRUE.equals(streak.freezeUsed) && !Boolean.TRUE.equals(streak.freezeInfoShown)) {
                        container.postSideEffect(StreakDialogAction.Choice.SHOW_FREEZE_INFO);
                    }
                }
                return;
            }
        }
    }
}
