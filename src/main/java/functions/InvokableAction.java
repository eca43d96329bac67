package functions;

import co.sylavik.shared.util.Action;

/**
 * An action wrapped for a later call, picked by kind. Kind 1 invokes the wrapped action.
 */
public final class InvokableAction implements Action {
    public final Object action;
    public final int kind;

    public InvokableAction(Object action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override // co.sylavik.shared.util.Action
    public final void invoke() {
        switch (kind) {
            case 1:
                ((Action) action).invoke();
                return;
            default:
                throw new IllegalStateException("Unknown InvokableAction kind " + kind);
        }
    }
}
