package notifications;

import android.content.res.Resources;

import app.notifications2.NotificationCallback;
import app.time.Clock;
import app.work.scheduling.WorkContext;
import app.work.scheduling.WorkScheduler;

import co.sylavik.shared.ruleengine.data.PushNotificationConfigBuilder;

import ellevel.ElleVelProvider;

import solnezo.AbstractSolneZoNotifier;

/**
 * The live challenge notifier: texts come from the resources, reminders go to the notification
 * scheduler and are cancelled through the work scheduler.
 */
public final class SolneZoNotifierImpl extends AbstractSolneZoNotifier {
    public final Resources resources;
    public final NotificationCallback notificationScheduler;
    public final WorkScheduler workScheduler;

    public SolneZoNotifierImpl(Resources resources, NotificationCallback notificationScheduler,
                               WorkContext workContext, Clock clock, ElleVelProvider notificationIds) {
        super(clock, notificationIds);
        this.resources = resources;
        this.notificationScheduler = notificationScheduler;
        this.workScheduler = workContext.getWorkManager();
    }

    /** A builder whose notification opens the given deep link. */
    public static PushNotificationConfigBuilder createNotificationBuilder(String deepLink) {
        PushNotificationConfigBuilder builder = new PushNotificationConfigBuilder();
        builder.deeplink = deepLink;
        return builder;
    }
}
