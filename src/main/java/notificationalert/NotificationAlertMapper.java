package notificationalert;

import app.coaching.strings.StringProvider;
import text.TextFormatter;

/**
 * What the notification alert's reducer reads its texts through: string resources for the
 * defaults and the text resolver for the alert's own texts.
 */
public final class NotificationAlertMapper {
    public final StringProvider strings;
    public final TextFormatter textResolver;

    public NotificationAlertMapper(StringProvider strings, TextFormatter textResolver) {
        this.strings = strings;
        this.textResolver = textResolver;
    }
}
