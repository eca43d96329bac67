/*
 * Reacts to one asynchronous result for the journal editor's MVI container, and kind chooses the
 * reaction: kind 0 logs the result as an exception and posts DISMISS, while any other kind posts
 * CONTENT_CONSUMED.
 */
package app.journal2;

import app.functional.Callback;
import app.functional.GarviDexModel;
import app.mvi2.Container;
import app.mvi2.MviContainer;
import app.zentetor.ZenteTorState;

import co.sylavik.shared.Ln;

public final class JournalEditorCallback implements Callback {
    public final int kind;
    public final Container savingState;

    public JournalEditorCallback(int kind, MviContainer savingState) {
        this.kind = kind;
        this.savingState = savingState;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
        case 0: {
            // Kind 0 expects an Exception as its result, so a non-null result of another type
            // makes this cast throw; the editor is dismissed because no entry can be added without
            // the config.
            Ln.wtf("JournalEditorMviHost", (Exception) result,
                    "Adding journal entry is not possible without valid config_journal");
            ((MviContainer) this.savingState).postSideEffect(JournalEditorSideEffect.Simple.DISMISS);
            return;
        }
        default: {
            GarviDexModel signal = (GarviDexModel) result;
            ((MviContainer) this.savingState).postSideEffect(ZenteTorState.Event.CONTENT_CONSUMED);
            return;
        }
        }
    }
}
