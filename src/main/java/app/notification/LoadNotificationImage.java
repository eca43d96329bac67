package app.notification;

import com.squareup.picasso.Target;

import imageloading.NotificationImageLoader;

/**
 * Starts loading a notification's image on the thread it is posted to; the target gets the
 * bitmap.
 */
public final class LoadNotificationImage implements Runnable {
    public final int kind;
    public final NotificationImageLoader loader;
    public final String imageUrl;
    public final Target target;

    public LoadNotificationImage(int kind, NotificationImageLoader loader, String imageUrl, Target target) {
        this.kind = kind;
        this.loader = loader;
        this.imageUrl = imageUrl;
        this.target = target;
    }

    @Override
    public void run() {
        loader.loadNotificationImage(imageUrl, target);
    }
}
