/*
 * Syncs one entity, identified by dravoVioId, through syncDravoVioUseCase.syncIfOutdated and
 * blocks until that task completes. The id is the persisted state. The use case is transient and
 * must be injected through setUseCase before call(). The operation runs at Priority.SYNC, and
 * ApiException.isRetryable decides whether a failure is retried.
 */
package co.sylavik.shared.operation;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.RuntimeAssert;
import co.sylavik.shared.util.CollectionUtils;

import app.dravovio.sync.SyncDravoVioUseCase;

import java.util.Objects;

public class SkillSyncOperation extends Operation {

    private static final String TAG = "SkillSyncOperation";

    private transient SyncDravoVioUseCase syncDravoVioUseCase;
    private String dravoVioId;

    /**
     * @param dravoVioId Do not use null values. If you want to sync all SkillTracks
     *                     use {@link SkillTracksSyncOperation}
     */
    @SuppressWarnings("WeakerAccess")
    public SkillSyncOperation(String dravoVioId) {
        // The assertion's outcome does not stop the assignment below, so the id is stored either
        // way.
        RuntimeAssert.assertTrue(b2_2.t0(dravoVioId), "This should never be really used with a `null` `dravoVioId`. If you want to sync all SkillTracks use SkillTracksSyncOperation.");
        this.dravoVioId = dravoVioId;
    }

    @SuppressWarnings("unused")
    public SkillSyncOperation() {
    }

    @Override
    public void call() throws Exception {
        // When b2_2.v0 holds for the id, the run logs and returns normally, so nothing is thrown
        // and no rerun is asked for.
        if (b2_2.v0(dravoVioId)) {
            Ln.e(TAG, "SkillSyncOperation called with null dravoVioId");
            return;
        }
        //noinspection ConstantConditions
        CollectionUtils.awaitResult(syncDravoVioUseCase.syncIfOutdated(dravoVioId));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return ApiException.isRetryable(throwable);
    }

    @Override
    public Priority getPriority() {
        return Priority.SYNC;
    }

    public void setUseCase(SyncDravoVioUseCase syncDravoVioUseCase) {
        this.syncDravoVioUseCase = syncDravoVioUseCase;
    }

    public String getDravoVioId() {
        return dravoVioId;
    }

    /**
     * Equality and hashing use only dravoVioId, with null matching null, so two operations for the
     * same id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkillSyncOperation)) return false;
        SkillSyncOperation that = (SkillSyncOperation) o;
        return Objects.equals(dravoVioId, that.dravoVioId);
    }

    @Override
    public int hashCode() {
        return dravoVioId != null ? dravoVioId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SkillSyncOperation{" +
                "dravoVioId='" + dravoVioId + '\'' +
                '}';
    }
}
