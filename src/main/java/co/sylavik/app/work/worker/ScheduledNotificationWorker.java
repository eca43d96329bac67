package co.sylavik.app.work.worker;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.notifications2.NotificationCallback;
import app.storage.UserStorage;

import co.sylavik.shared.ruleengine.data.PushNotificationConfig;

/**
 * Shows a push notification that was scheduled for later, when the work manager runs it at its
 * date. Built by ScheduledNotificationWorkerFactory from the config stored with the work.
 */
public final class ScheduledNotificationWorker extends Worker {
    public final PushNotificationConfig config;
    public final NotificationCallback notificationManager;
    public final UserStorage userStorage;
    public final AnalyticsTracker analytics;

    public ScheduledNotificationWorker(Context context, WorkerParameters workerParameters, PushNotificationConfig config,
                                       NotificationCallback notificationManager, UserStorage userStorage,
                                       AnalyticsTracker analytics) {
        super(context, workerParameters);
        this.config = config;
        this.notificationManager = notificationManager;
        this.userStorage = userStorage;
        this.analytics = analytics;
    }

    @Override
    public Result doWork() {
        // The notification manager posts the push under the name it gives that callback.
        notificationManager.onConfigCanceled(config);
        analytics.trackEventWithProperties("Scheduled Notification Shown", new AnalyticsEvent.EventParams("Id", config.getId()));
        return Result.success();
    }
}
