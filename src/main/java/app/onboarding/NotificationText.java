package app.onboarding;

/** The title and body of a notification an onboarding step shows (MappingFunction 5). */
public final class NotificationText {
    public final String title;
    public final String body;

    public NotificationText(String title, String body) {
        this.title = title;
        this.body = body;
    }
}
