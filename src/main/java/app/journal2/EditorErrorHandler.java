package app.journal2;

import app.functional.Callback;
import app.mvi2.MviContainer;

import co.sylavik.shared.Ln;

/**
 * Failure side of a stored journal entry's action in the editor (JournalEditorHost 0): the error is
 * logged and the ERROR side effect posted. The kind is kept as given.
 */
public final class EditorErrorHandler implements Callback<Exception> {
    public final int kind;
    public final MviContainer container;

    public EditorErrorHandler(int kind, MviContainer container) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void accept(Exception error) {
        Ln.e("JournalEditorMviHost", error, "Unable to delete journal entry");
        container.postSideEffect(JournalEditorSideEffect.Simple.ERROR);
    }
}
