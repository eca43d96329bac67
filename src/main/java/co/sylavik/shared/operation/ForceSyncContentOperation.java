/*
 * Forces a sync of one content id by resolving its sync source and waiting on
 * sync(SyncMode.FORCE_UPDATE). Both transient dependencies are asserted non-null at the start of
 * call(). A contentId that fails the check or has no sync source is logged and ends the run
 * without throwing. Equality and hashing use contentId alone, and retries are delegated to
 * ApiException.isRetryable.
 */
package co.sylavik.shared.operation;

import app.camera.impl.ToStringHelper;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.Objects;

import sync.LastSyncUrlProvider;

import sync.HomeTabSource;
import app.sync.SyncMode;
import sync.SyncUseCaseCollectionProvider;

public class ForceSyncContentOperation extends Operation {
    private static final String TAG = "ForceSyncContentOperation";
    private String contentId;

    private transient SyncUseCaseCollectionProvider syncUseCaseCollectionProvider;
    private transient LastSyncUrlProvider lastSyncUrlProvider;

    public ForceSyncContentOperation(String contentId) {
        // Only this constructor asserts on contentId; the no-arg one leaves it null for call() to
        // catch.
        RuntimeAssert.assertFalse(b2_2.v0(contentId), "ForceSyncContentOperation called with empty contentId");
        this.contentId = contentId;
    }

    @SuppressWarnings("unused")
    public ForceSyncContentOperation() {

    }

    @Override
    public void call() throws Exception {
        // The dependencies are asserted before contentId is checked, so a missing dependency is
        // asserted even for an operation that would otherwise return early.
        RuntimeAssert.assertNonNull(syncUseCaseCollectionProvider, "missing ForceSyncContentOperation dependency");
        RuntimeAssert.assertNonNull(lastSyncUrlProvider, "missing ForceSyncContentOperation dependency");

        if (b2_2.v0(contentId)) {
            Ln.e(TAG, "Operation called with null contentId");
            return;
        }

        // A null result means no sync source exists for this id. It is logged with the id, and the
        // run returns without throwing.
        final HomeTabSource syncUseCase = syncUseCaseCollectionProvider.getSyncUseCase(this.contentId);
        if (syncUseCase == null) {
            Ln.e(TAG, "Unable to perform sync of a content: %s", contentId);
            return;
        }

        // FORCE_UPDATE is the only difference from a plain sync(), and no new-content snapshot or
        // check is made here.
        CollectionUtils.awaitResult(syncUseCase.sync(SyncMode.FORCE_UPDATE));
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
        return ToStringHelper.appendAndBuild(new StringBuilder("ForceSyncContentOperation{contentId='"), contentId, "'}");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ForceSyncContentOperation)) return false;
        ForceSyncContentOperation that = (ForceSyncContentOperation) o;
        return Objects.equals(contentId, that.contentId);
    }

    @Override
    public int hashCode() {
        return contentId != null ? contentId.hashCode() : 0;
    }

    public void setSyncUseCaseCollectionProvider(SyncUseCaseCollectionProvider syncUseCaseCollectionProvider) {
        this.syncUseCaseCollectionProvider = syncUseCaseCollectionProvider;
    }

    public void setLastSyncUrlProvider(LastSyncUrlProvider lastSyncUrlProvider) {
        this.lastSyncUrlProvider = lastSyncUrlProvider;
    }

    public String getContentId() {
        return contentId;
    }
}
