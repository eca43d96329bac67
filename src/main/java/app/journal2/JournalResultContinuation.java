package app.journal2;

import app.mvi2.MviContainer;
import app.task.Continuation;
import app.task.Task;

/**
 * The last step of JournalEditorPresenter.saveEntry. Kind 1: the editor's screen is told which
 * entry was stored (a JournalEntryStored side effect with the stored id).
 */
public final class JournalResultContinuation implements Continuation<String, Void> {
    public final int kind;
    public final MviContainer container;

    public JournalResultContinuation(int kind, MviContainer container) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public Void continueWith(Task<String> task) {
        container.postSideEffect(new JournalEntryStored(task.getResult()));
        return null;
    }
}
