/*
 * Schedules a batch of notifications on the backend as one queued operation and records them
 * locally. call() reads a device token and builds a request for each config that has an id and no
 * repository entry at its timestamp. It sends the batch through the function API and waits, then
 * writes a REMOTE PendingNotification and an analytics event for each such config. The config list
 * is the only persisted state, and equals and hashCode treat it as a set. The four collaborators
 * are transient and must be injected through the setters before call().
 */
package co.sylavik.shared.operation;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.enums.DataSource;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.source.remote.model.functionapi.ScheduledNotification;
import co.sylavik.shared.data.PendingNotification;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.util.CollectionUtils;

import app.language.LanguageSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import org.joda.time.DateTime;

import app.repository.ValueStore;

public class BatchScheduleNotificationOperation extends Operation {

    /**
     * Compared as a set in equals and hashCode, so neither order nor duplicates affect the
     * operation's identity.
     */
    private List<ScheduledNotificationConfig> notificationsConfig;
    private transient BackendFunctionsApi functionApi;
    /**
     * call() takes the device token from this provider's getLanguageName().
     */
    private transient LanguageSource deviceTokenProvider;
    private transient ValueStore pendingNotificationRepository;
    private transient AnalyticsTracker analytics;

    public BatchScheduleNotificationOperation() {

    }

    public BatchScheduleNotificationOperation(ScheduleParams builder) {
        this.notificationsConfig = builder.notificationsConfig;
    }

    /**
     * Returns empty for a config with a null id, or for one the repository already has an entry
     * for at the config's timestamp turned into a DateTime. Otherwise it maps the config's fields
     * plus the device token into a request; exclusionCondition is not part of it. For example, an
     * id already stored at that timestamp yields empty and is not sent again.
     */
    private Optional<ScheduledNotification> getFunctionApiNotification(String deviceToken, ScheduledNotificationConfig configItem) {

        String notificationId = configItem.notificationId;

        if (notificationId == null || pendingNotificationRepository.hasEntryOn(notificationId, new DateTime(configItem.timestamp))) {
            return Optional.empty();
        }

        return Optional.of(
                new ScheduledNotification(
                        configItem.notificationId,
                        configItem.title,
                        configItem.body,
                        configItem.deeplink,
                        deviceToken,
                        configItem.sound,
                        configItem.largeIcon,
                        configItem.timestamp
                )
        );

    }

    @Override
    public void call() throws Exception {

        // The token is read once per run and goes into every request of the batch.
        String deviceToken = deviceTokenProvider.getLanguageName();

        // When b2_2.v0 returns true for the token, the run stops before any network or repository
        // work. It throws MissingDeviceTokenException, which shouldReRunOnThrowable treats as
        // retryable.
        if (b2_2.v0(deviceToken)) {
            throw new MissingDeviceTokenException();
        }

        ArrayList<ScheduledNotification> details = new ArrayList<>();

        for (ScheduledNotificationConfig configItem : notificationsConfig) {

            Optional<ScheduledNotification> notifDetail = getFunctionApiNotification(deviceToken, configItem);

            if (notifDetail.isPresent()) {
                details.add(notifDetail.get());
            }
        }

        // With nothing new to send, the run ends with no backend call, repository write or
        // analytics event; an empty config list also ends here.
        if (details.isEmpty()) {
            return;
        }

        // Waits for the backend call and ignores its result. If this throws, the recording loop is
        // skipped, so the entries stay absent and a rerun sends the same notifications again.
        CollectionUtils.awaitResult(functionApi.fetchRequests(details));

        for (ScheduledNotificationConfig configItem : notificationsConfig) {

            String notificationId = configItem.notificationId;
            long timestamp = configItem.timestamp;

            // Repeats the filter of getFunctionApiNotification, so the configs recorded are the
            // ones that were sent, as long as the repository did not change during the backend
            // call.
            if (notificationId == null || pendingNotificationRepository.hasEntryOn(notificationId, new DateTime(timestamp))) {
                continue;
            }

            final PendingNotification notification = new PendingNotification(notificationId, configItem.exclusionCondition, timestamp, DataSource.REMOTE);

            pendingNotificationRepository.update(notification);
            // Each recorded entry gets one Notification Scheduled event, carrying its id under the
            // key Id, after the repository write.
            analytics.trackEventWithProperties("Notification Scheduled", new AnalyticsEvent.EventParams("Id", notificationId));
        }

    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // A backend ApiException and a missing device token both count as retryable; other
        // throwables do not.
        return throwable instanceof ApiException || throwable instanceof MissingDeviceTokenException;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BatchScheduleNotificationOperation that = (BatchScheduleNotificationOperation) o;
        // Each list is deduplicated through a HashSet before comparing, so order and repeats are
        // ignored; for example, [a, a, b] equals [b, a]. With equal sizes and every element of one
        // set found in the other, the sets are equal.
        List<ScheduledNotificationConfig> thizList = new ArrayList<>(new HashSet<>(notificationsConfig));
        List<ScheduledNotificationConfig> thatList = new ArrayList<>(new HashSet<>(that.notificationsConfig));
        if (thizList.size() != thatList.size()) {
            return false;
        }
        for (int i = 0; i < thizList.size(); i++) {
            if (!thatList.contains(thizList.get(i))) {
                return false;
            }
        }
        return true;
    }


    @Override
    public int hashCode() {
        // A set's hash is the sum of its element hashes, so it ignores order and duplicates just
        // as equals does.
        return new HashSet<>(notificationsConfig).hashCode();
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    public String toString() {
        return "BatchScheduleNotificationOperation{" +
                "notificationsConfig=" + notificationsConfig +
                '}';
    }

    public List<ScheduledNotificationConfig> getNotificationsConfig() {
        return notificationsConfig;
    }

    /**
     * Checked exception thrown by call() when b2_2.v0 returns true for the device token.
     */
    public static final class MissingDeviceTokenException extends Exception {
    }

    /**
     * Holds everything needed for one scheduled notification. exclusionCondition is not sent to
     * the backend; call() only stores it in the PendingNotification.
     */
    public static final class ScheduledNotificationConfig {

        public final String notificationId;
        public final String title;
        public final String body;
        public final String exclusionCondition;
        public final String deeplink;
        public final String sound;
        public final String largeIcon;
        public final long timestamp;

        public ScheduledNotificationConfig(String notificationId, String title, String body,
                                           String exclusionCondition, String deeplink, String sound,
                                           String largeIcon, long timeStamp) {
            this.notificationId = notificationId;
            // A null title becomes a fixed default, and a null body becomes an empty string, so
            // these two fields are never null and every backend request carries text for both.
            if (title == null) {
                this.title = "Fabulous";
            } else {
                this.title = title;
            }

            if (body == null) {
                this.body = "";
            } else {
                this.body = body;
            }
            this.exclusionCondition = exclusionCondition;
            this.deeplink = deeplink;
            this.sound = sound;
            this.largeIcon = largeIcon;
            this.timestamp = timeStamp;

        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || ScheduledNotificationConfig.class != o.getClass()) {
                return false;
            }
            ScheduledNotificationConfig config = (ScheduledNotificationConfig) o;
            // Compares all eight fields, the same ones hashCode mixes, and treats null as equal
            // only to null.
            if (timestamp != config.timestamp) {
                return false;
            }
            if (notificationId != null ? !notificationId.equals(config.notificationId) : config.notificationId != null) {
                return false;
            }
            if (title != null ? !title.equals(config.title) : config.title != null) {
                return false;
            }
            if (body != null ? !body.equals(config.body) : config.body != null) {
                return false;
            }
            if (exclusionCondition != null ? !exclusionCondition.equals(config.exclusionCondition) : config.exclusionCondition != null) {
                return false;
            }
            if (sound != null ? !sound.equals(config.sound) : config.sound != null) {
                return false;
            }
            if (largeIcon != null ? !largeIcon.equals(config.largeIcon) : config.largeIcon != null) {
                return false;
            }
            return deeplink != null ? deeplink.equals(config.deeplink) : config.deeplink == null;
        }

        @Override
        public final int hashCode() {
            int result = notificationId != null ? notificationId.hashCode() : 0;
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (body != null ? body.hashCode() : 0);
            result = 31 * result + (exclusionCondition != null ? exclusionCondition.hashCode() : 0);
            result = 31 * result + (deeplink != null ? deeplink.hashCode() : 0);
            result = 31 * result + (sound != null ? sound.hashCode() : 0);
            result = 31 * result + (largeIcon != null ? largeIcon.hashCode() : 0);
            // Uses the same high/low XOR fold as Long.hashCode; for example, timestamp 5 gives 5 ^
            // 0 = 5.
            result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
            return result;
        }

        @Override
        public final String toString() {
            return "Config{" +
                    "notificationId='" + notificationId + '\'' +
                    ", title='" + title + '\'' +
                    ", body='" + body + '\'' +
                    ", exclusionCondition='" + exclusionCondition + '\'' +
                    ", deeplink='" + deeplink + '\'' +
                    ", sound='" + sound + '\'' +
                    ", largeIcon='" + largeIcon + '\'' +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }

    /**
     * Mutable input for the constructor. The list starts empty and is shared with the
     * built operation.
     */
    public static final class ScheduleParams {

        public List<ScheduledNotificationConfig> notificationsConfig;

        public ScheduleParams() {
            this.notificationsConfig = new ArrayList<>();
        }
    }

}
