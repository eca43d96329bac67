package feedheader;

/**
 * Taps on the aggregated feed's header: one of its deep links, and the discover circles entry.
 */
public interface FeedClickListener {
    void onDeeplinkClicked(String deepLink);

    void onDiscoverCirclesClicked();
}
