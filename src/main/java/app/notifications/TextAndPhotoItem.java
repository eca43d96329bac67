package app.notifications;

import feed2.FeedItem;

/**
 * A notification of the notification feed shown as text beside a photo
 * (card_feed_notification_text_and_photo).
 */
public class TextAndPhotoItem extends FeedItem {
    public final String key;

    public TextAndPhotoItem(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }
}
