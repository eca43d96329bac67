/*
 * Cancels one scheduled notification through the backend function API. call() rejects a
 * notification id for which b2_2.v0 returns true, then waits for fetchCustomAuth with that id. It
 * inserts a REMOTE PendingNotification built from the id, exclusion condition and timestamp, and
 * picks the analytics event from the response message. Only the id, exclusion condition and
 * timestamp are persisted state; the three collaborators are transient and are injected through
 * the setters.
 */
package co.sylavik.shared.operation;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.enums.DataSource;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.source.remote.model.ApiResponse;
import co.sylavik.shared.data.PendingNotification;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import app.repository.ValueStore;

public class CancelNotificationOperation extends Operation {

    private String notificationId;
    private String exclusionCondition;
    private long timestamp;
    private transient BackendFunctionsApi functionApi;
    private transient ValueStore pendingNotificationRepository;
    private transient AnalyticsTracker analytics;

    /**
     * Exact, case-sensitive text; BatchCancelNotificationOperation checks for the same message.
     */
    private static final String NOTIFICATION_ALREADY_DELIVERED = "Already Delivered";

    public CancelNotificationOperation() {

    }

    private CancelNotificationOperation(CancelParams builder) {
        throw null;
    }

    @Override
    public void call() throws Exception {

        // This check runs before any backend call, so a rejected id causes no network work.
        if (b2_2.v0(notificationId)) {
            throw new MissingNotificationIdException();
        }

        // If the awaited call throws, no repository entry or analytics event is written.
        ApiResponse apiResponse = (ApiResponse) CollectionUtils.awaitResult(functionApi.fetchCustomAuth(notificationId));

        String respMsg = apiResponse.getMessage();

        final PendingNotification notification =
                new PendingNotification(notificationId, exclusionCondition, timestamp, DataSource.REMOTE);

        // The entry is inserted whatever the response says; only the choice of analytics event
        // depends on the message.
        pendingNotificationRepository.insert(notification);

        // respMsg is null-checked first, so a response without a message counts as canceled rather
        // than delivered.
        if (respMsg != null && respMsg.equals(NOTIFICATION_ALREADY_DELIVERED)) {
            analytics.trackEventWithProperties("Canceled Notification Was Delivered", new AnalyticsEvent.EventParams("Id", notificationId));
        } else {
            analytics.trackEventWithProperties("Scheduled Notification Canceled", new AnalyticsEvent.EventParams("Id", notificationId));
        }
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        return throwable instanceof ApiException;
    }

    public void setFunctionApi(BackendFunctionsApi functionApi) {
        this.functionApi = functionApi;
    }

    public void setPendingNotificationRepository(ValueStore pendingNotificationRepository) {
        this.pendingNotificationRepository = pendingNotificationRepository;
    }

    public void setAnalytics(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CancelNotificationOperation that = (CancelNotificationOperation) o;
        // Compares timestamp, id and exclusion condition, the same three fields hashCode mixes,
        // and ignores the collaborators.
        if (timestamp != that.timestamp) return false;
        if (notificationId != null ? !notificationId.equals(that.notificationId) : that.notificationId != null)
            return false;
        return exclusionCondition != null ? exclusionCondition.equals(that.exclusionCondition) : that.exclusionCondition == null;

    }

    @Override
    public int hashCode() {
        int result = notificationId != null ? notificationId.hashCode() : 0;
        result = 31 * result + (exclusionCondition != null ? exclusionCondition.hashCode() : 0);
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public String toString() {
        return "CancelNotificationOperation{" +
                "notificationId='" + notificationId + '\'' +
                "timestamp='" + timestamp + '\'' +
                '}';
    }


    /**
     * shouldReRunOnThrowable returns false for this exception, so a rejected id is not retried.
     */
    public static final class MissingNotificationIdException extends Exception {
    }

    public static final class CancelParams {

    }

}
