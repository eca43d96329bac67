/*
 * Wraps a shared NotificationCompatBuilder to show a notification whose title and body sit over an
 * image in a custom view. The constructor fills that view with the title and text. show() asks
 * imageLoader to load imagePath into a Target, and both the loaded and the failed callbacks end in
 * post(). post() copies the icon, showWhen and the view onto the wrapped builder, then posts the
 * result under tag and id. The constructor leaves imageLoader and imagePath unset, so callers
 * assign them before show().
 */
package notificationbuilder;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import co.sylavik.app.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import imageloading.NotificationImageLoader;

import notificationcompat.NotificationCompatBuilder;

/**
 * A notification drawn over a background image: the title and text sit on the image in a custom
 * view. show() loads the image with the loader and posts the notification once it has loaded.
 */
public final class BackgroundImageBuilder {
    public final NotificationCompatBuilder builder;
    public final int id;
    public final CharSequence title;
    public final CharSequence contentText;
    public final int smallIcon;
    public final String tag;
    public final boolean showWhen;
    public final RemoteViews remoteViews;
    /**
     * Must be assigned before show(), which calls it without a null check.
     */
    public NotificationImageLoader imageLoader;
    public String imagePath;
    private Target target;

    public BackgroundImageBuilder(NotificationCompatBuilder builder, int id, CharSequence title, CharSequence contentText,
                                  int smallIcon, String tag, boolean showWhen) {
        this.builder = builder;
        this.id = id;
        this.title = title;
        this.contentText = contentText;
        this.smallIcon = smallIcon;
        this.tag = tag;
        this.showWhen = showWhen;
        Context context = builder.context;
        // One layout instance serves as both the collapsed and the expanded view in post().
        this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification_large);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.body, contentText);
    }

    public void show() {
        // The target is kept in a field, since the loader may hold it only weakly.
        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                remoteViews.setImageViewBitmap(R.id.notification_image, bitmap);
                // The bitmap is written into the view before posting, so the posted notification
                // already carries it.
                post();
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // A failed load still posts, so the notification appears with its text and without
                // the image.
                post();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        imageLoader.loadNotificationImage(imagePath, target);
    }

    private void post() {
        // These writes change the shared builder, so a second show() posts again under the same
        // tag and id and replaces the first.
        builder.notification.icon = smallIcon;
        builder.showWhen = showWhen;
        builder.customContentView = remoteViews;
        builder.customBigContentView = remoteViews;
        NotificationManager manager = (NotificationManager) builder.context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(tag, id, builder.build());
    }
}
