package app.ui.today;

import scroll.ScrollRequest;

/**
 * Scrolling of the Today list on request.
 */
public final class TodayScrollHelper {
    private TodayScrollHelper() {
    }

    /** Told each request to scroll the list (TodayRefreshHandler). */
    public interface ScrollCallback {
        void onScrollRequest(ScrollRequest scrollRequest);
    }
}
