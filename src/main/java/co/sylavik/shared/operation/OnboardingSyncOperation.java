/*
 * Runs the onboarding sync for one content id through the HomeTabSource that the injected provider
 * returns for it. call follows the initial sync operation's sequence without the last-sync-URL
 * update: look up the loader, snapshot the new-content tracker, await the onboarding sync, then
 * check for new content. Both dependencies come from setters and must be set before call, since
 * neither is serialized. Equality and hashing use only contentId, so two operations for the same
 * id compare equal.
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

import sync.HomeTabSource;
import sync.SyncUseCaseCollectionProvider;

public class OnboardingSyncOperation extends Operation {
    private static final String TAG = "OnboardingSyncOperation";

    private transient SyncUseCaseCollectionProvider syncUseCaseCollectionProvider;
    private transient NewContentTracker newContentListener;
    private String contentId;

    public OnboardingSyncOperation() {
    }

    public OnboardingSyncOperation(String contentId) {
        RuntimeAssert.assertFalse(b2_2.v0(contentId),
                "OnboardingSyncOperation called with empty contentId");
        this.contentId = contentId;
    }

    @Override
    public void call() throws Exception {
        RuntimeAssert.assertNonNull(syncUseCaseCollectionProvider,
                "missing OnboardingSyncOperation dependency");
        // Repeats the constructor's check because the no-argument constructor leaves contentId
        // unset. Logging and returning ends the operation without an exception, so no re-run is
        // considered.
        if (b2_2.v0(contentId)) {
            Ln.e(TAG, "OnboardingSyncOperation called with null contentId");
            return;
        }
        HomeTabSource loader = this.syncUseCaseCollectionProvider.get(contentId);
        // An id with no loader is logged and treated as finished rather than failed.
        if(loader == null){
            Ln.e(TAG, "Unable to perform an onboarding sync of a content: %s", contentId);
            return;
        }

        // checkForNewContent is reached only after the onboarding sync has been awaited.
        newContentListener.refreshSnapshot();
        // A failure here propagates from awaitResult, skips checkForNewContent, and is then judged
        // by ApiException.isRetryable.
        CollectionUtils.awaitResult(loader.onboardingSync());
        newContentListener.checkForNewContent();
    }

    @Override
    public Priority getPriority() {
        return Priority.SYNC;
    }

    public void setSyncUseCaseCollectionProvider(SyncUseCaseCollectionProvider syncUseCaseCollectionProvider) {
        this.syncUseCaseCollectionProvider = syncUseCaseCollectionProvider;
    }

    public void setNewContentListener(NewContentTracker newContentListener) {
        this.newContentListener = newContentListener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingSyncOperation)) {
            return false;
        }

        OnboardingSyncOperation that = (OnboardingSyncOperation) o;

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
        return "OnboardingSyncOperation{" +
                "contentId='" + contentId + '\'' +
                '}';
    }
}
