package app.journal2;

import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.task.Continuation;
import app.task.Task;
import app.task.Task2;

/**
 * Runs once a journal entry is stored and queued for upload (JournalEditorPresenter.saveEntry).
 * Kind 1: the save mark that saveEntry set on the editor's state (isSaveInProgress) is cleared,
 * and the stored entry's id is handed on.
 */
public final class JournalStateContinuation implements Continuation<String, Task2<String>>, Reducer<JournalEditorState2> {
    public final int kind;
    public final MviContainer container;

    public JournalStateContinuation(int kind, MviContainer container) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public Task2<String> continueWith(Task<String> task) {
        container.updateState(this);
        return Task2.forResult(task.getResult());
    }

    @Override
    public JournalEditorState2 reduce2(JournalEditorState2 state) {
        JournalEditorState.Builder builder = state.toBuilder();
        builder.isSaveInProgress = Boolean.FALSE;
        return builder.build();
    }
}
