/*
 * Carries one notification to be scheduled: an id and a timestamp, plus display content, a deep
 * link, a target device token, a sound and a large icon when built with the full constructor.
 * Getters expose every field, and toString prints all of them under the label Notification.
 */
package co.sylavik.shared.data.source.remote.model.functionapi;

public class ScheduledNotification {
    String notificationId;
    long timestamp;
    String title;
    String body;
    String deeplink;
    String deviceToken;
    String sound;
    String largeIcon;

    /**
     * Takes timestamp as the last argument even though it is the second field, so callers must
     * follow this parameter order rather than the field order.
     */
    public ScheduledNotification(String notificationId, String title, String body, String deeplink, String deviceToken, String sound, String largeIcon, long timestamp) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.deeplink = deeplink;
        this.deviceToken = deviceToken;
        this.timestamp = timestamp;
        this.sound = sound;
        this.largeIcon = largeIcon;
    }

    /**
     * Sets only the id and timestamp, so every other field stays null and getters such as getTitle
     * or getDeviceToken return null.
     */
    public ScheduledNotification(String notificationId, long timestamp) {
        this.notificationId = notificationId;
        this.timestamp = timestamp;
    }

    public String getBody() {
        return body;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getSound() {
        return sound;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "Notification{" +
                "notificationId='" + notificationId + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", deeplink='" + deeplink + '\'' +
                ", sound='" + sound + '\'' +
                ", largeIcon='" + largeIcon + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
