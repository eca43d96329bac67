package notificationfactory;

import android.content.Context;

import app.animation.RitualAssetsHelper;

import co.sylavik.app.R;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.ruleengine.data.NotificationContent;

import notificationbuilder.NotificationBuilder;
import notificationbuilder.NotificationChannels;

/**
 * Starts the notification of a ritual's reminder: its title and text, its ritual's image, and the
 * "ritual" tag under the given id. A first reminder goes on the "notification" channel, a repeated
 * one on "alarms".
 */
public final class NotificationBuilderFactory {
    public final Context context;

    public NotificationBuilderFactory(Context context) {
        this.context = context;
    }

    public NotificationBuilder create(Alarm alarm, boolean isFirstTime, int requestCode, NotificationContent content) {
        NotificationChannels.forChannel(context, isFirstTime ? "notification" : "alarms");
        NotificationBuilder builder = new NotificationBuilder();
        builder.setId(requestCode);
        builder.tag = "ritual";
        builder.setTicker(context.getString(R.string.notification_ritual_to_complete, alarm.getRitual().getName()));
        builder.setTitle(content.getTitle());
        builder.setContentText(content.getBody());
        builder.setOnlyAlertOnce();
        builder.setLargeIcon(RitualAssetsHelper.getImageResource(alarm.getRitual().getImage()));
        builder.disableDefaults();
        builder.builder.category = "alarm";
        return builder;
    }
}
