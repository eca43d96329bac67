/*
 * Uploads the photo of one journal entry and saves the result on that entry. call loads the entry
 * by id and stops quietly if that lookup throws IllegalArgumentException. It then picks a photo
 * source: with no local path it uses an empty Optional, a path that b2_2.z0 accepts is passed on
 * as is, and any other path is uploaded to a URL fetched from the link source. The chosen Optional
 * goes to saveUploadedPhoto, and the entry is updated with its old path and the saved result.
 * Equality and hash depend only on journalEntryId.
 */
package co.sylavik.shared.operation;

import androidx.compose.ui.platform.b2_2;

import app.content3.ContentBundle;
import app.content3.LinkPair;
import app.content3.PageRefHolderAlt;
import app.journal.JournalEntry;
import app.task.Task2;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Objects;
import java.util.Optional;

public class UploadJournalEntryOperation extends Operation {

    /**
     * The log tag and toString use the name UploadJournalEntryMediaOperation, not the class name,
     * so log searches must use that string.
     */
    private static final String TAG = "UploadJournalEntryMediaOperation";

    String journalEntryId;

    private transient PageRefHolderAlt getJournalEntryUseCase;
    private transient ContentBundle uploadJournalEntryUseCase;


    public UploadJournalEntryOperation(){
    }

    public UploadJournalEntryOperation(String journalEntryId) {
        this.journalEntryId = journalEntryId;
    }

    public void setDependencies(PageRefHolderAlt getJournalEntryUseCase,
                                ContentBundle uploadJournalEntryUseCase) {
        this.getJournalEntryUseCase = getJournalEntryUseCase;
        this.uploadJournalEntryUseCase = uploadJournalEntryUseCase;
    }

    @Override
    public void call() throws Exception {

        JournalEntry journalEntry;
        // If the lookup throws IllegalArgumentException, the operation logs and returns normally,
        // so it is treated as done and not rerun; other exceptions propagate out of call.
        try {
            journalEntry = CollectionUtils.awaitResult(
                    Task2.call(() -> getJournalEntryUseCase.getJournalEntry(journalEntryId)));
        } catch (IllegalArgumentException e) {
            Ln.i(TAG, "Getting entry failed with error: %s.", e.toString());
            return;
        }

        // photoPath keeps the entry's current path so it can be passed to updateJournalEntry next
        // to the new result.
        String photoPath = journalEntry.getPhotoPath();
        LinkPair linkPair = uploadJournalEntryUseCase.links;
        String localPhotoPath = journalEntry.getPhotoPath();
        // Each onSuccess step runs only if the step before it succeeded, so a failed URL fetch or
        // upload skips both the save and the update and leaves the awaited task faulted.
        CollectionUtils.awaitResult((localPhotoPath == null ? Task2.forResult(Optional.empty())
                : b2_2.z0(localPhotoPath) ? Task2.forResult(Optional.of(localPhotoPath))
                : linkPair.source.getJournalEntryPhotoUploadUrl()
                        .onSuccessTask(task -> linkPair.uploadPhoto(localPhotoPath, task.getResult()))
                        .onSuccess(task -> Optional.of(task.getResult())))
                .onSuccess(task -> uploadJournalEntryUseCase.saveUploadedPhoto(task.getResult()))
                .onSuccess(task -> uploadJournalEntryUseCase.updateJournalEntry(journalEntry, photoPath,
                        task.getResult())));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // A rerun happens only when ApiException.isRetryable accepts the error.
        return ApiException.isRetryable(throwable);
    }


    @Override
    public String toString() {
        return "UploadJournalEntryMediaOperation{" +
                "journalEntryId=" + journalEntryId +
                '}';
    }

    public String getJournalEntryId() {
        return journalEntryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UploadJournalEntryOperation)) return false;

        UploadJournalEntryOperation that = (UploadJournalEntryOperation) o;

        return Objects.equals(journalEntryId, that.journalEntryId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(journalEntryId);
    }
}
