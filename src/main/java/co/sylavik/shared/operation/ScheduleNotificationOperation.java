/*
 * Schedules a notification through the backend for this device and then records it locally. call()
 * reads a device token from the injected LanguageSource and stops with MissingDeviceTokenException
 * when b2_2.v0 reports true for it. Otherwise it sends the id, title and body with the token
 * through functionApi.submitReferral and waits for the result. It then stores a
 * PendingNotification marked DataSource.REMOTE and tracks an analytics event. The four
 * collaborators are transient and so left out of serialized state, which means each must be
 * injected through its setter before call() runs.
 */
package co.sylavik.shared.operation;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.enums.DataSource;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.PendingNotification;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import app.language.LanguageSource;

import app.repository.ValueStore;

public class ScheduleNotificationOperation extends Operation {
    // persisted fields
    private String notificationId;
    private String title;
    private String body;
    private String deeplink;
    private String sound;
    private String exclusionCondition;
    /**
     * Copied into the stored PendingNotification along with notificationId and exclusionCondition.
     */
    private long timestamp;

    // non-persisted fields
    private transient BackendFunctionsApi functionApi;
    private transient LanguageSource deviceTokenProvider;
    private transient ValueStore pendingNotificationRepository;
    private transient AnalyticsTracker analytics;

    @Override
    public void call() throws Exception {
        String deviceToken = deviceTokenProvider.getLanguageName();
        // A failed token check ends the run before any backend call, and shouldReRunOnThrowable
        // asks for a rerun, so a token that becomes available later can still be used.
        if (b2_2.v0(deviceToken)) {
            throw new MissingDeviceTokenException();
        }
        // Blocks on the backend task. If awaitResult throws, the local record and the analytics
        // event below are skipped, so a pending notification is stored only after this call has
        // returned.
        CollectionUtils.awaitResult(functionApi.submitReferral(notificationId, title, body, deviceToken));
        pendingNotificationRepository.update(new PendingNotification(notificationId, exclusionCondition, timestamp, DataSource.REMOTE));

        analytics.trackEventWithProperties("Notification Scheduled", new AnalyticsEvent.EventParams("Id", notificationId));
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Only backend errors and a missing token ask for another run; any other throwable gives
        // false.
        return throwable instanceof ApiException || throwable instanceof MissingDeviceTokenException;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    public void setFunctionApi(BackendFunctionsApi functionApi) {
        this.functionApi = functionApi;
    }

    public void setDeviceTokenProvider(LanguageSource deviceTokenProvider) {
        this.deviceTokenProvider = deviceTokenProvider;
    }

    public void setPendingNotificationRepository(ValueStore pendingNotificationRepository) {
        this.pendingNotificationRepository = pendingNotificationRepository;
    }

    public void setAnalytics(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    /**
     * Private, so instances come from Builder.build() or the no-argument constructor. The
     * builder's values are copied here once, so later changes to the builder do not reach a built
     * operation.
     */
    private ScheduleNotificationOperation(Builder builder) {
        notificationId = builder.notificationId;
        title = builder.title;
        body = builder.body;
        deeplink = builder.deeplink;
        sound = builder.sound;
        exclusionCondition = builder.exclusionCondition;
        timestamp = builder.timestamp;
    }

    public ScheduleNotificationOperation() {
    }

    public static final class Builder {
        public String notificationId;
        public String title;
        public String body;
        public String deeplink;
        public String sound;
        public String exclusionCondition;
        public long timestamp;

        public Builder() {
        }

        public ScheduleNotificationOperation build() {
            return new ScheduleNotificationOperation(this);
        }

    }

    /**
     * Thrown by call() when the token check fails; shouldReRunOnThrowable treats it as retryable.
     */
    public static final class MissingDeviceTokenException extends Exception {
    }

    @Override
    public String toString() {
        return "ScheduleNotificationOperation{" +
                "notificationId='" + notificationId + '\'' +
                ", title=" + title +
                ", body=" + body +
                ", deeplink=" + deeplink +
                ", sound=" + sound +
                ", exclusionCondition=" + exclusionCondition +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Two operations are equal only when they have the same runtime class and all seven content
     * fields match, with null matching null. The transient collaborators take no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScheduleNotificationOperation that = (ScheduleNotificationOperation) o;

        if (timestamp != that.timestamp) return false;
        if (notificationId != null ? !notificationId.equals(that.notificationId) : that.notificationId != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null)
            return false;
        if (body != null ? !body.equals(that.body) : that.body != null)
            return false;
        if (exclusionCondition != null ? !exclusionCondition.equals(that.exclusionCondition) : that.exclusionCondition != null)
            return false;
        if (deeplink != null ? !deeplink.equals(that.deeplink) : that.deeplink != null)
            return false;
        return sound != null ? sound.equals(that.sound) : that.sound == null;

    }

    @Override
    public int hashCode() {
        // Combines the same seven fields as equals in a multiply-by-31 chain, with a null field
        // adding 0, so equal operations hash alike.
        int result = notificationId != null ? notificationId.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (exclusionCondition != null ? exclusionCondition.hashCode() : 0);
        result = 31 * result + (deeplink != null ? deeplink.hashCode() : 0);
        result = 31 * result + (sound != null ? sound.hashCode() : 0);
        // Folds the long into an int by XOR-ing its high and low halves. For example, timestamp
        // 4294967301 (2^32 + 5) gives 4294967301 ^ 1 = 4294967300, which casts to 4.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }


}
