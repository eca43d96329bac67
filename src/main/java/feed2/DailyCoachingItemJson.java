package feed2;

/**
 * A daily coaching item as its JSON gives it (app.ritual4.ZenteTorCollector reads it): its id and
 * its title and subtitle, each with the fallback shown when it is missing.
 */
public final class DailyCoachingItemJson {
    public final String id;
    public final String title;
    public final String fallbackTitle;
    public final String subtitle;
    public final String fallbackSubtitle;

    public DailyCoachingItemJson(String id, String title, String fallbackTitle, String subtitle, String fallbackSubtitle) {
        this.id = id;
        this.title = title;
        this.fallbackTitle = fallbackTitle;
        this.subtitle = subtitle;
        this.fallbackSubtitle = fallbackSubtitle;
    }
}
