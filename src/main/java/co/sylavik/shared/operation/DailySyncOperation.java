/*
 * Performs a daily sync for one content id, choosing between a first sync and a subsequent sync.
 * call() resolves the sync source and refreshes the new-content snapshot. It then reads the flag
 * "firstDailySync_<id>" from syncMetadataStorage's store and runs performSubsequentSync when that
 * flag is true and forceFirstSync is off, otherwise performFirstSync, and finally checks for new
 * content. The three transient collaborators come from setters and must be set before call().
 * Equality covers both contentId and forceFirstSync, and getRetryLimit reports
 * DAILY_SYNC_RETRY_LIMIT.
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

import app.newcontent.NewContentTracker;

import app.features.FeatureFlags;

import sync.HomeTabSource;
import sync.SyncUseCaseCollectionProvider;

/**
 * This operation triggers a daily sync for a content with a given content id
 * It will try to perform first sync if its the first time user syncs this feature,
 * otherwise, it will do a subsequent sync
 */
public class DailySyncOperation extends Operation {
    private static final String TAG = "DailySyncOperation";
    private static final int DAILY_SYNC_RETRY_LIMIT = 10;

    private String contentId;
    /**
     * When true, call() takes the first-sync path even if the stored flag says the first sync
     * already happened.
     */
    private boolean forceFirstSync;

    private transient NewContentTracker newContentListener;
    private transient SyncUseCaseCollectionProvider syncUseCaseCollectionProvider;
    private transient FeatureFlags syncMetadataStorage;

    public DailySyncOperation() {

    }

    public DailySyncOperation(String contentId) {
        // The no-arg constructor skips this assertion and leaves contentId null, which is why
        // call() repeats the same check.
        RuntimeAssert.assertFalse(b2_2.v0(contentId), "DailySyncOperation called with empty contentId");
        this.contentId = contentId;
        this.forceFirstSync = false;
    }

    public DailySyncOperation(String contentId, boolean forceFirstSync) {
        RuntimeAssert.assertFalse(b2_2.v0(contentId), "DailySyncOperation called with empty contentId");
        this.contentId = contentId;
        this.forceFirstSync = forceFirstSync;
    }

    private void performFirstSync(HomeTabSource syncUseCase) throws Exception {
        if (syncUseCase.isFirstSyncSupported()) {
            CollectionUtils.awaitResult(syncUseCase.firstSync());
        } else {
            Ln.e(TAG, "Trying to execute First Daily Sync for %s, but it is not supported", syncUseCase.getContentId());
        }
        // Runs whether or not firstSync was supported. It is skipped if awaitResult throws, so a
        // failed first sync is not marked done.
        syncMetadataStorage.markFirstSyncDone(syncUseCase.getContentId());
    }

    private void performSubsequentSync(HomeTabSource syncUseCase) throws Exception {
        if (syncUseCase.isSubsequentSyncSupported()) {
            CollectionUtils.awaitResult(syncUseCase.subsequentSync());
            // On this path checkForNewContent runs here and again at the end of call().
            newContentListener.checkForNewContent();
        } else {
            Ln.e(TAG, "Trying to execute Subsequent Daily Sync for %s, but it is not supported", syncUseCase.getContentId());
        }
    }

    @Override
    public void call() throws Exception {
        if (b2_2.v0(contentId)) {
            Ln.e(TAG, "DailySyncOperation called with null contentId");
            return;
        }

        final HomeTabSource syncUseCase = syncUseCaseCollectionProvider.getSyncUseCase(this.contentId);
        if (syncUseCase == null) {
            Ln.e(TAG, "Unable to perform an daily sync of a content: %s. The content is not supported.", contentId);
            return;
        }

        newContentListener.refreshSnapshot();
        // Example: for contentId "news" the key is "firstDailySync_news". A missing key reads as
        // false, so a content never synced before goes to performFirstSync.
        if (!forceFirstSync && syncMetadataStorage.getStore().getBoolean("firstDailySync_" + syncUseCase.getContentId(), false)) {
            performSubsequentSync(syncUseCase);
        } else {
            performFirstSync(syncUseCase);
        }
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
    public int getRetryLimit() {
        return DAILY_SYNC_RETRY_LIMIT;
    }

    @Override
    public String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("DailySyncOperation{contentId='"), contentId, "'}");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DailySyncOperation)) return false;
        DailySyncOperation that = (DailySyncOperation) o;
        // A forced and an unforced operation for the same content are not equal, so they count as
        // distinct operations.
        if (forceFirstSync != that.forceFirstSync) return false;
        return Objects.equals(contentId, that.contentId);
    }

    @Override
    public int hashCode() {
        int result = contentId != null ? contentId.hashCode() : 0;
        // Mixes in forceFirstSync to match equals: with h as the id's hash, a forced operation
        // hashes to 31*h+1 and an unforced one to 31*h.
        result = 31 * result + (forceFirstSync ? 1 : 0);
        return result;
    }

    public void setNewContentListener(NewContentTracker newContentListener) {
        this.newContentListener = newContentListener;
    }

    public void setSyncUseCaseCollectionProvider(SyncUseCaseCollectionProvider syncUseCaseCollectionProvider) {
        this.syncUseCaseCollectionProvider = syncUseCaseCollectionProvider;
    }

    public void setSyncMetadataStorage(FeatureFlags syncMetadataStorage) {
        this.syncMetadataStorage = syncMetadataStorage;
    }

    public String getContentId() {
        return contentId;
    }
}
