package notificationbuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import co.sylavik.app.R;

import notificationcompat.BigTextStyle;
import notificationcompat.NotificationCompatBuilder;

/**
 * Builds a notification on the channel last chosen with {@link NotificationChannels#forChannel},
 * and posts it under its tag and id.
 */
public final class NotificationBuilder {
    public final Context context;
    public final NotificationCompatBuilder builder;
    public final Notification notification;
    public String tag;
    public int id;
    public CharSequence title;
    public CharSequence contentText;
    /**
     * The default icon; build() copies whatever this field holds at that time onto the
     * notification.
     */
    public int smallIcon = R.drawable.ic_launch_ritual_white;
    public boolean showWhen = true;
    public RemoteViews customContentView;
    public RemoteViews customBigContentView;
    public PendingIntent contentIntent;
    public int color;

    /**
     * Reads NotificationChannels.instance, so NotificationChannels.forChannel must have run first,
     * or this throws NullPointerException; the builder posts on whichever channel was chosen last.
     */
    public NotificationBuilder() {
        NotificationChannels channel = NotificationChannels.instance;
        this.context = channel.context;
        this.builder = new NotificationCompatBuilder(channel.context, channel.channelId);
        this.notification = builder.notification;
        // Set here and again in build(), so a change to smallIcon made after construction still
        // applies.
        notification.icon = smallIcon;
    }

    public NotificationBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public NotificationBuilder setTitle(CharSequence title) {
        this.title = title;
        builder.contentTitle = title;
        return this;
    }

    public NotificationBuilder setTicker(CharSequence ticker) {
        builder.ticker = ticker;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.contentText = text;
        builder.setContentText(text);
        return this;
    }

    public NotificationBuilder setBigText(CharSequence text) {
        builder.setStyle(new BigTextStyle().bigText(text));
        return this;
    }

    public NotificationBuilder setOnlyAlertOnce() {
        // Only sets a bit in notification.flags; NotificationCompatBuilder.build() reads it back
        // from there.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        return this;
    }

    /**
     * No sound, vibration or light beyond what the channel gives.
     */
    public NotificationBuilder disableDefaults() {
        // Passed on as the platform builder's defaults in NotificationCompatBuilder.build().
        notification.defaults = 0;
        return this;
    }

    public NotificationBuilder setLargeIcon(int drawableRes) {
        // The resource is decoded now, at the call, not when the notification is built.
        builder.largeIcon = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        return this;
    }

    public NotificationBuilder addAction(int icon, int titleRes, PendingIntent intent) {
        // The title is resolved from its string resource now, with the current context.
        builder.addAction(icon, context.getString(titleRes), intent);
        return this;
    }

    /**
     * Each call builds a new Notification from the same shared builder state, so calling it again
     * after more setters reflects those changes.
     */
    public Posted build() {
        notification.icon = smallIcon;
        builder.showWhen = showWhen;
        // The optional values are copied only when set, so anything assigned directly on builder
        // stays unless overridden here; a color of 0 counts as unset and can't be forced through
        // this field.
        if (contentIntent != null) {
            builder.contentIntent = contentIntent;
        }
        if (customContentView != null) {
            builder.customContentView = customContentView;
        }
        if (customBigContentView != null) {
            builder.customBigContentView = customBigContentView;
        }
        if (color != 0) {
            builder.color = color;
        }
        return new Posted(builder.build());
    }

    /**
     * A built notification, ready to be posted.
     */
    public final class Posted {
        public final Notification notification;

        Posted(Notification notification) {
            this.notification = notification;
        }

        /**
         * tag and id are read from the outer builder at this moment, so changing them after
         * build() changes where the notification is posted.
         */
        public void show() {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(tag, id, notification);
        }
    }
}
