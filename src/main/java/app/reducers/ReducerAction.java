package app.reducers;

import app.mvi2.Reducer;
import app.streak.StreakCounterState;
import app.streak.StreakCounterStateValue;

/**
 * A state change chosen by kind, for the presenter it was built with. 4 (the streak counter, once
 * the delay after showing its state ran out; app.dispatch6.TaskDispatcher 7): the freeze
 * animation counts as played.
 */
public final class ReducerAction implements Reducer {
    public final Object owner;
    public final int kind;

    public ReducerAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object reduce2(Object state) {
        switch (kind) {
            case 4: {
                StreakCounterStateValue.Builder builder = ((StreakCounterState) state).toBuilder();
                builder.freezeAnimationPlayed = Boolean.TRUE;
                return builder.build();
            }
            default:
                throw new IllegalStateException("Unknown reducer " + kind);
        }
    }
}
