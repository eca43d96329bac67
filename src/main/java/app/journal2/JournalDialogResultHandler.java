/*
 * Turns a callback into an editor side effect. Kind 0 ignores its value and posts DISMISS, and any
 * other kind treats the value as a String and posts it inside JournalEntryStored.
 */
package app.journal2;

import app.functional.Callback;
import app.mvi2.Container;
import app.mvi2.MviContainer;

public final class JournalDialogResultHandler implements Callback {
    public final int kind;
    public final Container callback;

    public JournalDialogResultHandler(int i, MviContainer mviContainer) {
        this.kind = i;
        this.callback = mviContainer;
    }

    @Override // functional.Callback
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ((MviContainer) this.callback).postSideEffect(JournalEditorSideEffect.Simple.DISMISS);
            }
            break;
            default: {
                ((MviContainer) this.callback).postSideEffect(new JournalEntryStored((String) obj));
            }
            break;
        }
    }
}
