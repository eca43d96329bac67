package app.journal2;

import app.functional.Callback;
import app.mvi2.MviContainer;

/**
 * Success side of a stored journal entry's action in the editor (JournalEditorHost 0: the entry
 * was deleted): the editor is told to close with the DISMISS side effect. The kind is kept as
 * given.
 */
public final class EditorResultHandler implements Callback<Object> {
    public final int kind;
    public final MviContainer container;

    public EditorResultHandler(int kind, MviContainer container) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void accept(Object value) {
        container.postSideEffect(JournalEditorSideEffect.Simple.DISMISS);
    }
}
