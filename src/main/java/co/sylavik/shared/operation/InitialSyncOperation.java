/*
 * Runs the initial sync for one content id and then records the last sync URL. Dependencies are
 * injected by the three setters before call. call looks up a HomeTabSource for the id, brackets
 * its initial sync with the new-content tracker's snapshot and check, and finally awaits the URL
 * update. Instances compare by content id only, run at SYNC priority, and leave the re-run
 * decision to ApiException.isRetryable.
 */
package co.sylavik.shared.operation;

import androidx.compose.ui.platform.b2_2;

import app.newcontent.NewContentTracker;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.Objects;

import sync.LastSyncUrlProvider;

import sync.HomeTabSource;
import sync.SyncUseCaseCollectionProvider;

public class InitialSyncOperation extends Operation {
    private static final String TAG = "InitialSyncOperation";

    /**
     * The three transient dependencies are not kept by Java serialization and must be set again on
     * a restored instance before call.
     */
    private transient SyncUseCaseCollectionProvider syncUseCaseCollectionProvider;
    private transient LastSyncUrlProvider lastSyncUrlProvider;
    private transient NewContentTracker newContentListener;
    private String contentId;

    public InitialSyncOperation() {
    }

    public InitialSyncOperation(String contentId) {
        RuntimeAssert.assertFalse(b2_2.v0(contentId),
                "InitialSyncOperation called with empty contentId");
        this.contentId = contentId;
    }

    @Override
    public void call() throws Exception {
        RuntimeAssert.assertNonNull(syncUseCaseCollectionProvider,
                "missing InitialSyncOperation dependency");
        RuntimeAssert.assertNonNull(lastSyncUrlProvider,
                "missing InitialSyncOperation dependency");
        // Repeats the check the constructor asserts, because the no-argument constructor leaves
        // contentId unset. Returning instead of throwing ends the operation without an exception,
        // so shouldReRunOnThrowable is not consulted.
        if (b2_2.v0(contentId)) {
            Ln.e(TAG, "InitialSyncOperation called with null contentId");
            return;
        }
        HomeTabSource loader = syncUseCaseCollectionProvider.get(contentId);
        // A content id with no loader is likewise logged and treated as done rather than as a
        // failure.
        if (loader == null) {
            Ln.e(TAG, "Unable to perform an initial sync of a content: %s", contentId);
            return;
        }

        // The snapshot is taken before the sync and the check is made after awaiting it, so the
        // check compares against state from before this sync. If initialSync fails, awaitResult
        // throws, and both checkForNewContent and the URL update are skipped.
        newContentListener.refreshSnapshot();
        CollectionUtils.awaitResult(loader.initialSync());
        newContentListener.checkForNewContent();
        // The last sync URL is updated only after a completed initial sync, as the final step.
        CollectionUtils.awaitResult(lastSyncUrlProvider.update());
    }

    @Override
    public Priority getPriority() {
        return Priority.SYNC;
    }

    public void setSyncUseCaseCollectionProvider(SyncUseCaseCollectionProvider syncUseCaseCollectionProvider) {
        this.syncUseCaseCollectionProvider = syncUseCaseCollectionProvider;
    }

    public void setLastSyncUrlProvider(LastSyncUrlProvider lastSyncUrlProvider) {
        this.lastSyncUrlProvider = lastSyncUrlProvider;
    }

    public void setNewContentListener(NewContentTracker newContentListener) {
        this.newContentListener = newContentListener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InitialSyncOperation)) {
            return false;
        }

        InitialSyncOperation that = (InitialSyncOperation) o;

        return Objects.equals(contentId, that.contentId);

    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public int hashCode() {
        return contentId != null ? contentId.hashCode() : 0;
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable t) {
        return ApiException.isRetryable(t);
    }

    @Override
    public String toString() {
        return "InitialSyncOperation{" +
                "contentId='" + contentId + '\'' +
                '}';
    }
}
