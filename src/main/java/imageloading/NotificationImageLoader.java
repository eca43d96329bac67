package imageloading;

import com.squareup.picasso.Target;

/**
 * Loads the image a notification shows.
 */
public interface NotificationImageLoader {
    void loadNotificationImage(String path, Target target);
}
