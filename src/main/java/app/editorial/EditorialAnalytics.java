package app.editorial;

import app.analytics.AnalyticsEvent;
import app.editorial3.EditorialCardStack;

/**
 * The analytics handle app.editorial2.EditorialDataProvider is built with and EditorialHost
 * tracks opened card stacks through.
 */
public class EditorialAnalytics {
    public void trackStackOpened(EditorialCardStack stack) {
        AnalyticsEvent.track("Editorial Stack Opened", new AnalyticsEvent.EventParams("Title", stack.title), true);
    }
}
