/*
 * Turns a list of push notification configs paired with fire times into one
 * BatchScheduleNotificationOperation and hands it to the OperationScheduler. Each pair is checked
 * and converted to a ScheduledNotificationConfig that carries the time as epoch milliseconds.
 * Pairs that fail a check are dropped, and nothing is enqueued when none are left.
 */
package app.notifications2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.operation.BatchScheduleNotificationOperation;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.ruleengine.data.PushNotificationConfig;
import co.sylavik.shared.util.ImmutablePair;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class BatchNotificationScheduler {

    private final static String TAG = "RemoteNotificationManager";

    /**
     * Receives the single operation built by each scheduleBatch call that has at least one valid
     * pair.
     */
    public final OperationScheduler operations;

    public BatchNotificationScheduler(OperationScheduler operations) {
        this.operations = operations;
    }

    /**
     * Elements must be ImmutablePair instances with a PushNotificationConfig first and a DateTime
     * second. Any other element type throws ClassCastException at the loop cast, and a null list
     * throws NullPointerException.
     */
    public final void scheduleBatch(ArrayList pushNotifications) {

        // Convert PushNotificationConfig to BatchScheduleNotificationOperation.ScheduledNotificationConfig
        ArrayList<BatchScheduleNotificationOperation.ScheduledNotificationConfig> notificationsConfig = new ArrayList<>();
        for (ImmutablePair pushNotification : (ArrayList<ImmutablePair>) pushNotifications) {
            PushNotificationConfig pushConfig = (PushNotificationConfig) pushNotification.first;
            DateTime when = (DateTime) pushNotification.second;
            // A pair missing either side is skipped without logging, unlike the id check below,
            // which logs an error.
            if (pushConfig != null && when != null) {
                if (b2_2.v0(pushConfig.getId())) {
                    Ln.e(TAG, "Attempted to schedule notification without ID, provided push config: " + pushConfig.toString());
                    continue;
                }
                BatchScheduleNotificationOperation.ScheduledNotificationConfig scheduledNotificationConfig = new BatchScheduleNotificationOperation.ScheduledNotificationConfig(
                        pushConfig.getId(),
                        pushConfig.getTitle(),
                        pushConfig.getSummary(),
                        pushConfig.getExclusionCondition(),
                        pushConfig.getDeeplink(),
                        pushConfig.getSound(),
                        pushConfig.getLargeIcon(),
                        when.getMillis()
                );
                notificationsConfig.add(scheduledNotificationConfig);
            }
        }

        // Keeps an empty batch from being enqueued. For example, with three pairs where one has a
        // null time and two fail the id check, the list ends empty and the method returns after a
        // debug log.
        if (notificationsConfig.isEmpty()) {
            Ln.d(TAG, "Attempted to batch schedule notifications but empty notifications config provided");
            return;
        }

        // Create operation
        BatchScheduleNotificationOperation.ScheduleParams params = new BatchScheduleNotificationOperation.ScheduleParams();
        params.notificationsConfig = notificationsConfig;
        BatchScheduleNotificationOperation operation = new BatchScheduleNotificationOperation(params);

        // Enqueue operation
        operations.enqueue(operation);
    }
}
