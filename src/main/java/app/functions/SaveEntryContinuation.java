package app.functions;

import app.content3.OperationHolder;
import app.task.Continuation;
import app.task.Task;
import app.task.Task2;

import co.sylavik.shared.operation.UploadJournalEntryOperation;

/**
 * Runs after a journal entry is stored (JournalEditorPresenter.saveEntry). Kind 10: the stored
 * entry's id is queued for upload on the holder's operation scheduler and handed on.
 */
public final class SaveEntryContinuation implements Continuation<String, Task2<String>> {
    public final OperationHolder holder;
    public final int kind;

    public SaveEntryContinuation(OperationHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Task2<String> continueWith(Task<String> task) {
        String entryId = task.getResult();
        holder.operation.enqueue(new UploadJournalEntryOperation(entryId));
        return Task2.forResult(entryId);
    }
}
