package app.state;

import app.mvi2.Action;
import app.mvi2.MviContainer;

/**
 * State steps built as {@code new StateTracker(kind, viewModel, value)}; kind picks the body. Kind 1
 * (GoalStepViewModel.load with a request id set) has no body any caller shows, so every kind
 * throws.
 */
@SuppressWarnings("rawtypes")
public final class StateTracker implements Action {
    public final int kind;
    public final Object target;
    public final Object value;

    public StateTracker(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void apply2(MviContainer container) {
        switch (kind) {
            default:
                throw new IllegalStateException("StateTracker: no branch for kind " + kind);
        }
    }
}
