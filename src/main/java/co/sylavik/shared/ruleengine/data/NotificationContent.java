package co.sylavik.shared.ruleengine.data;

/**
 * What a reminder notification shows: its title and body, and optionally a custom image, a large
 * icon, a deep link, a call to action, whether it is time sensitive, and the hour and minute it is
 * posted at. A reminder script gets an empty one and fills it through the setters.
 */
public class NotificationContent {
    private String title;
    private String body;
    private String customImage;
    private String icon;
    private String deepLink;
    private boolean timeSensitive;
    private String cta;
    private Integer hour;
    private Integer minute;

    public NotificationContent() {
    }

    public NotificationContent(String title, String body, String customImage, String icon, String deepLink,
                               boolean timeSensitive, String cta, Integer hour, Integer minute) {
        this.title = title;
        this.body = body;
        this.customImage = customImage;
        this.icon = icon;
        this.deepLink = deepLink;
        this.timeSensitive = timeSensitive;
        this.cta = cta;
        this.hour = hour;
        this.minute = minute;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCustomImage() {
        return customImage;
    }

    public void setCustomImage(String customImage) {
        this.customImage = customImage;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public boolean isTimeSensitive() {
        return timeSensitive;
    }

    public void setTimeSensitive(boolean timeSensitive) {
        this.timeSensitive = timeSensitive;
    }

    public String getCta() {
        return cta;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }
}
