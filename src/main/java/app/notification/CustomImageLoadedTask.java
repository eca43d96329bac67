/*
 * Runs once a notification image has loaded. It puts the same bitmap into the notification_image
 * view of both the small and the large RemoteViews, and only then builds the notification and
 * posts it through the helper under its id.
 */
package app.notification;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import co.sylavik.app.R;

import notificationcompat.NotificationCompatBuilder;
import notificationcompat.NotificationHelper;

/**
 * Puts a loaded image in both views of a custom-image notification and posts it.
 */
public final class CustomImageLoadedTask implements Runnable {
    public final RemoteViews smallView;
    public final Bitmap bitmap;
    public final RemoteViews largeView;
    public final NotificationHelper notificationHelper;
    public final int notificationId;
    public final NotificationCompatBuilder builder;

    public CustomImageLoadedTask(RemoteViews smallView, Bitmap bitmap, RemoteViews largeView,
                                 NotificationHelper notificationHelper, int notificationId,
                                 NotificationCompatBuilder builder) {
        this.smallView = smallView;
        this.bitmap = bitmap;
        this.largeView = largeView;
        this.notificationHelper = notificationHelper;
        this.notificationId = notificationId;
        this.builder = builder;
    }

    @Override
    public void run() {
        // Both views get the bitmap before build() runs below, so the posted notification carries
        // the image in either layout.
        smallView.setImageViewBitmap(R.id.notification_image, bitmap);
        largeView.setImageViewBitmap(R.id.notification_image, bitmap);
        // build() is called here, after the views are updated, rather than in the constructor.
        notificationHelper.notify(notificationId, builder.build());
    }
}
