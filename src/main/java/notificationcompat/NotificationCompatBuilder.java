/*
 * Collects a notification's settings in public fields and the embedded notification, then turns
 * them into a platform Notification in build(). The small icon, the time, the delete intent, the
 * defaults and the flags are read from that embedded notification; the other values come from the
 * fields. build() first creates the channel if it is missing on Android 8.0 and later. Afterwards
 * it ORs the stored flags onto the result.
 */
package notificationcompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a notification on a channel, created the first time it is used. The small icon, the
 * time, the flags and the delete intent are read from {@link #notification}.
 */
public final class NotificationCompatBuilder {
    public final Context context;
    public final String channelId;
    /**
     * Serves only as a holder for fields; build() returns a different Notification object.
     */
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public boolean localOnly;
    public String category;
    public int priority = Notification.PRIORITY_DEFAULT;
    public int foregroundServiceBehavior;
    public String groupKey;
    public boolean groupSummary;
    public int visibility = Notification.VISIBILITY_PRIVATE;
    public int color;
    public RemoteViews customContentView;
    public RemoteViews customBigContentView;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence ticker;
    public Bitmap largeIcon;
    public NotificationStyle style;
    public boolean showWhen = true;
    public final List<Notification.Action> actions = new ArrayList<>();

    public NotificationCompatBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The time is fixed when the builder is created, not when build() runs.
        notification.when = System.currentTimeMillis();
    }

    /**
     * Only the given bits change: with flags 0, setFlag(FLAG_AUTO_CANCEL, true) sets that bit, and
     * a later call with false clears only it.
     */
    public NotificationCompatBuilder setFlag(int flag, boolean value) {
        if (value) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
        return this;
    }

    public NotificationCompatBuilder setAutoCancel(boolean autoCancel) {
        return setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
    }

    public NotificationCompatBuilder setOngoing(boolean ongoing) {
        return setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
    }

    public NotificationCompatBuilder setContentTitle(CharSequence title) {
        this.contentTitle = title;
        return this;
    }

    public NotificationCompatBuilder setContentText(CharSequence text) {
        this.contentText = text;
        return this;
    }

    public NotificationCompatBuilder setLargeIcon(Bitmap bitmap) {
        this.largeIcon = bitmap;
        return this;
    }

    public NotificationCompatBuilder setStyle(NotificationStyle style) {
        this.style = style;
        return this;
    }

    public NotificationCompatBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new Notification.Action.Builder(icon, title, intent).build());
        return this;
    }

    public Notification build() {
        Notification.Builder builder;
        // The missing-channel check is repeated here, so build() works even when no channel was
        // created beforehand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setShowWhen(showWhen)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(ticker)
                .setLargeIcon(largeIcon)
                .setContentIntent(contentIntent)
                .setLocalOnly(localOnly)
                .setPriority(priority)
                .setDeleteIntent(notification.deleteIntent)
                .setCategory(category)
                .setGroup(groupKey)
                .setGroupSummary(groupSummary)
                .setVisibility(visibility)
                .setColor(color)
                .setDefaults(notification.defaults)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Without a custom view the platform's standard layout is used.
        if (customContentView != null) {
            builder.setCustomContentView(customContentView);
        }
        if (customBigContentView != null) {
            builder.setCustomBigContentView(customBigContentView);
        }
        if (style != null) {
            builder.setStyle(style.toStyle());
        }
        // Actions are added in the order addAction was called.
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        // The foreground service behavior setter exists only from Android 12 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(foregroundServiceBehavior);
        }
        Notification built = builder.build();
        // The OR adds flags that have no setter above but never clears flags the platform builder
        // set itself.
        built.flags |= notification.flags;
        return built;
    }
}
