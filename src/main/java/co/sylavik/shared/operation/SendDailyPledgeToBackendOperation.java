/*
 * Tells the backend, through circlesFeedRepository.confirmPledge, that the user pledged to the
 * daily pledge post with the stored id, and blocks until that request completes. Only
 * dailyPledgePostId is persisted. The repository is transient and must be injected through
 * setCirclesFeedRepository before call().
 */
package co.sylavik.shared.operation;

import app.feed4.FeedRepository;

import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.util.Objects;

import app.task.Task2;

/**
 * Operation that informs circles service that the user has pledged to today's daily pledge.
 */
public class SendDailyPledgeToBackendOperation extends Operation {
    String dailyPledgePostId;

    transient FeedRepository circlesFeedRepository;

    /**
     * Leaves dailyPledgePostId null; in that case call() passes null to confirmPledge.
     */
    @SuppressWarnings("unused")
    public SendDailyPledgeToBackendOperation() {
    }

    public SendDailyPledgeToBackendOperation(String dailyPledgePostId) {
        this.dailyPledgePostId = dailyPledgePostId;
    }

    @Override
    public void call() throws Exception {
        app.task.Task<?> task = circlesFeedRepository.confirmPledge(dailyPledgePostId);

        // blocking wait for the result
        CollectionUtils.awaitResult(task);
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Backend errors ask for a rerun; any other throwable does not.
        return throwable instanceof ApiException;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    /////////////////////////////////////////////////
    // setters
    /////////////////////////////////////////////////

    public void setCirclesFeedRepository(FeedRepository circlesFeedRepository) {
        this.circlesFeedRepository = circlesFeedRepository;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Operations for the same post id are equal, with null matching null, so two pledges for
        // one post count as the same operation. hashCode uses only that id to stay consistent with
        // this.
        if (!(o instanceof SendDailyPledgeToBackendOperation)) return false;
        SendDailyPledgeToBackendOperation that = (SendDailyPledgeToBackendOperation) o;
        return Objects.equals(dailyPledgePostId, that.dailyPledgePostId);
    }

    @Override
    public int hashCode() {
        return dailyPledgePostId != null ? dailyPledgePostId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SendDailyPledgeToBackendOperation{" +
                "dailyPledgePostId='" + dailyPledgePostId + '\'' +
                '}';
    }
}
