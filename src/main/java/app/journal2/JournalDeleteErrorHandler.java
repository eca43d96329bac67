/*
 * Handles an editor failure by posting the ERROR side effect. Kind 0 first logs the exception as a
 * failed delete.
 */
package app.journal2;

import app.callbacks.SwitchCallback;
import app.functional.Callback;
import app.mvi2.Container;
import app.mvi2.MviContainer;

import co.sylavik.shared.Ln;

public final class JournalDeleteErrorHandler implements Callback {
    public final int kind;
    public final Container callback;

    public JournalDeleteErrorHandler(int i, MviContainer mviContainer) {
        this.kind = i;
        this.callback = mviContainer;
    }

    @Override // functional.Callback
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Ln.e("JournalEditorMviHost", (Exception) obj, "Failed to delete entry");
                ((MviContainer) this.callback).postSideEffect(JournalEditorSideEffect.Simple.ERROR);
            }
            break;
            default: {
                ((MviContainer) this.callback).updateState(new SwitchCallback(19));
                ((MviContainer) this.callback).postSideEffect(JournalEditorSideEffect.Simple.ERROR);
            }
            break;
        }
    }
}
