package alertstyle;

/**
 * One notification the alert animates in: its title and subtitle.
 */
public final class AnimatedNotificationItem {
    public final String title;
    public final String subtitle;

    public AnimatedNotificationItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
