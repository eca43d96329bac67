/*
 * Runs one content sync as a queued operation: call() looks up the sync source for contentId,
 * refreshes the new-content snapshot, waits on the source's sync task through
 * CollectionUtils.awaitResult and then checks for new content. The two collaborators are transient
 * and are injected through the setters, which must run before call(). Equality and hashing use
 * contentId alone, and retry decisions are delegated to ApiException.isRetryable.
 */
package co.sylavik.shared.operation;

import app.camera.impl.ToStringHelper;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Objects;

import app.newcontent.NewContentTracker;

import sync.HomeTabSource;
import sync.SyncUseCaseCollectionProvider;

public class ContentUpdateOperation extends Operation {
    private static final String TAG = "ContentUpdateOperation";

    private String contentId;

    /**
     * Transient, so it is not kept when the operation is serialized. call() dereferences it
     * without a null check, so setContentSynchronizerCollectionProvider must run first.
     */
    private transient SyncUseCaseCollectionProvider contentSynchronizerCollectionProvider;
    private transient NewContentTracker newContentListener;

    public ContentUpdateOperation() {
    }

    public ContentUpdateOperation(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void call() throws Exception {

        // A null id, which the no-arg constructor leaves in place, ends the run without logging or
        // throwing.
        if (contentId == null) {
            return;
        }

        final HomeTabSource contentSynchronizer = contentSynchronizerCollectionProvider.getSyncUseCase(this.contentId);
        if (contentSynchronizer == null) {
            Ln.e(TAG, "Unable to perform ContentUpdateOperation for content: %s. The content is not supported.", contentId);
            return;
        }

        // The snapshot is refreshed before the sync, and checkForNewContent runs only after
        // awaitResult returns, so a sync that throws skips the check.
        newContentListener.refreshSnapshot();
        CollectionUtils.awaitResult(contentSynchronizer.sync());
        newContentListener.checkForNewContent();

    }

    @Override
    public Priority getPriority() {
        return Priority.SYNC;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return ApiException.isRetryable(throwable);
    }

    @Override
    public String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("ContentUpdateOperation{contentId='"), contentId, "'}");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentUpdateOperation)) return false;
        ContentUpdateOperation that = (ContentUpdateOperation) o;
        return Objects.equals(contentId, that.contentId);
    }

    @Override
    public int hashCode() {
        return contentId != null ? contentId.hashCode() : 0;
    }

    public void setContentSynchronizerCollectionProvider(
            SyncUseCaseCollectionProvider contentSynchronizerCollectionProvider) {
        this.contentSynchronizerCollectionProvider = contentSynchronizerCollectionProvider;
    }

    public void setNewContentListener(NewContentTracker newContentListener) {
        this.newContentListener = newContentListener;
    }
}
