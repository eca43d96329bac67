/*
 * Holds the channel that the next NotificationBuilder posts on, in the static instance that
 * NotificationBuilder's constructor reads. forChannel ensures the channel exists on Android 8.0
 * and later, then replaces instance.
 */
package notificationbuilder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The channel the next {@link NotificationBuilder} posts on: forChannel creates it when it does
 * not exist yet and makes it current.
 */
public final class NotificationChannels {
    /**
     * Global and replaced on every forChannel call; builders created earlier keep the channel they
     * read.
     */
    public static NotificationChannels instance;

    public final Context context;
    public final String channelId;

    public NotificationChannels(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static NotificationChannels forChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager.getNotificationChannel(channelId) == null) {
                // The id also serves as the user-visible channel name, at default importance.
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        // The application context is preferred, so the shared instance doesn't keep an activity
        // alive.
        instance = new NotificationChannels(context.getApplicationContext() != null ? context.getApplicationContext() : context, channelId);
        return instance;
    }
}
