/*
 * Cancels a batch of scheduled notifications as one queued operation. call() sends every config's
 * id and timestamp to the backend function API and waits for the responses. Then, for each config
 * with a non-null id, it deletes or inserts a REMOTE PendingNotification, depending on
 * deleteEntityOnCancel. It also tracks an analytics event that tells whether the backend had
 * already delivered that notification. Only the flag and the config list are persisted state; the
 * API, repository and tracker are transient and must be injected through the setters before
 * call().
 */
package co.sylavik.shared.operation;

import co.sylavik.shared.data.enums.DataSource;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.source.remote.model.ApiResponse;
import co.sylavik.shared.data.source.remote.model.functionapi.ScheduledNotification;
import co.sylavik.shared.data.PendingNotification;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import app.repository.ValueStore;

public class BatchCancelNotificationOperation extends Operation {

    /**
     * Chooses the repository action in call(): true deletes the PendingNotification built from
     * each config, false inserts it.
     */
    private boolean deleteEntityOnCancel;
    private List<CancelNotificationConfig> notificationsConfig;
    /**
     * These collaborators are transient, so Java serialization of the operation skips them, and
     * they are null after deserialization until the setters run.
     */
    private transient BackendFunctionsApi functionApi;
    private transient ValueStore pendingNotificationRepository;
    private transient AnalyticsTracker analytics;

    /**
     * Exact, case-sensitive response message that marks a notification the backend had already
     * delivered.
     */
    private static final String NOTIFICATION_ALREADY_DELIVERED = "Already Delivered";

    public BatchCancelNotificationOperation() {

    }

    /**
     * The flag is copied, but the list is kept by reference, so later edits to the builder's list
     * change this operation's work and its equals and hashCode.
     */
    public BatchCancelNotificationOperation(CancelParams builder) {
        this.deleteEntityOnCancel = builder.deleteEntityOnCancel;
        this.notificationsConfig = builder.notificationsConfig;
    }

    /**
     * Extracts the ids of the notifications already delivered from the data in the response
     *
     * @param apiResponseList A list of the backend function api's response
     * @return A list of ids of the already delivered notifications
     */
    private List<String> getNotificationIdsAlreadyDelivered(List<ApiResponse> apiResponseList) {

        List<String> alreadyDeliveredIdentifierList = new ArrayList<>();

        for (ApiResponse apiResponse : apiResponseList) {

            String respMsg = apiResponse.getMessage();
            String associatedIdentifier = apiResponse.getAssociatedIdentifier();

            // A response counts only when both its identifier and its message are non-null and the
            // message matches. For example, responses (a, Already Delivered), (b, null) and (null,
            // Already Delivered) yield [a]. Repeated ids are kept.
            if (associatedIdentifier != null && respMsg != null && respMsg.equals
                    (NOTIFICATION_ALREADY_DELIVERED)) {
                alreadyDeliveredIdentifierList.add(associatedIdentifier);
            }
        }

        return alreadyDeliveredIdentifierList;
    }

    @Override
    public void call() throws Exception {

        //Prepare the data with the required structure to be sent to the function api
        ArrayList<ScheduledNotification> details = new ArrayList<>();

        // Every config is sent, including one with a null notificationId, which the update loop
        // below skips.
        for (CancelNotificationConfig configItem : notificationsConfig) {
            details.add(new ScheduledNotification(configItem.notificationId, configItem.timestamp));
        }

        //Fetch the notifications already delivered data
        List<ApiResponse> fetchedPurchases = (List<ApiResponse>) CollectionUtils.awaitResult(functionApi.fetchPurchases(details));

        // If the awaited fetch throws, nothing below runs, so the repository is untouched; an
        // ApiException makes shouldReRunOnThrowable return true.
        List<String> notificationIdsAlreadyDelivered = getNotificationIdsAlreadyDelivered(fetchedPurchases);

        //Update pending notification table
        for (CancelNotificationConfig configItem : notificationsConfig) {
            String notificationId = configItem.notificationId;
            // A config without an id gets neither a repository change nor an analytics event.
            if (notificationId == null) {
                continue;
            }

            final PendingNotification notification =
                    new PendingNotification(notificationId, configItem.exclusionCondition, configItem.timestamp, DataSource.REMOTE);

            if (deleteEntityOnCancel) {
                pendingNotificationRepository.delete(notification);
            } else {
                pendingNotificationRepository.insert(notification);
            }

            // The event name depends on whether the backend reported this id as already delivered;
            // both events carry the id under the key Id.
            if (notificationIdsAlreadyDelivered.contains(notificationId)) {
                analytics.trackEventWithProperties("Canceled Notification Was Delivered", new AnalyticsEvent.EventParams("Id", notificationId));
            } else {
                analytics.trackEventWithProperties("Scheduled Notification Canceled", new AnalyticsEvent.EventParams("Id", notificationId));
            }
        }
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returns true only for ApiException; any other throwable, such as a NullPointerException
        // from an unset collaborator, is not marked for rerun.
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

    /**
     * Equality uses only the flag and the config list, matching hashCode, and ignores the
     * transient collaborators. Both methods dereference notificationsConfig, so they throw on an
     * instance whose list is still null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BatchCancelNotificationOperation that = (BatchCancelNotificationOperation) o;
        if (deleteEntityOnCancel != that.deleteEntityOnCancel) {
            return false;
        }
        return notificationsConfig.equals(that.notificationsConfig);
    }

    @Override
    public int hashCode() {
        // Combines the two fields with a multiplier of 31; for example, flag true and a list hash
        // of 5 give 31 * 1 + 5 = 36.
        int result = deleteEntityOnCancel ? 1 : 0;
        result = 31 * result + notificationsConfig.hashCode();
        return result;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public String toString() {
        return "BatchCancelNotificationOperation{" +
                "deleteEntityOnCancel=" + deleteEntityOnCancel +
                ", notificationsConfig=" + notificationsConfig +
                '}';
    }

    public List<CancelNotificationConfig> getNotificationsConfig() {
        return notificationsConfig;
    }

    /**
     * One notification to cancel. It is immutable and value-compared, so lists of these can be
     * compared in the operation's equals.
     */
    public static final class CancelNotificationConfig {

        public final String notificationId;
        public final String exclusionCondition;
        public final long timestamp;

        public CancelNotificationConfig(long timestamp, String notificationId, String exclusionCondition) {
            this.notificationId = notificationId;
            this.exclusionCondition = exclusionCondition;
            this.timestamp = timestamp;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Uses instanceof rather than a getClass check; the class is final, so the two agree.
            if (!(o instanceof CancelNotificationConfig)) {
                return false;
            }
            CancelNotificationConfig that = (CancelNotificationConfig) o;
            return timestamp == that.timestamp &&
                    Objects.equals(notificationId, that.notificationId) &&
                    Objects.equals(exclusionCondition, that.exclusionCondition);
        }

        @Override
        public final int hashCode() {
            int result = notificationId != null ? notificationId.hashCode() : 0;
            result = 31 * result + (exclusionCondition != null ? exclusionCondition.hashCode() : 0);
            // Folds the 64-bit timestamp into an int by XOR-ing its high and low halves. For
            // example, 2^32 + 1 becomes (2^32 + 1) ^ 1 = 2^32, whose low 32 bits are 0.
            result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
            return result;
        }

        @Override
        public final String toString() {
            return "Config{" +
                    "notificationId='" + notificationId + '\'' +
                    ", exclusionCondition='" + exclusionCondition + '\'' +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }

    /**
     * Mutable input for the constructor. The list starts empty, so an operation built from
     * it always has a non-null list.
     */
    public static final class CancelParams {

        /**
         * Copied by value into the operation, so changing it after construction has no effect on
         * that operation.
         */
        public boolean deleteEntityOnCancel;
        /**
         * Passed by reference, unlike the flag, so configs added after construction show up in the
         * operation.
         */
        public List<CancelNotificationConfig> notificationsConfig;

        public CancelParams() {
            this.notificationsConfig = new ArrayList<>();
        }
    }

}
