package app.bubble;

import app.analytics.Analytics;

import co.sylavik.shared.Hints;
import co.sylavik.shared.config.Feature;

/**
 * Presenter of the ritual bubble: what a tap does depends on the timed-offer hint and a feature flag.
 */
public class BubblePresenter {
    public final Hints hints;
    public final Analytics analytics;
    public final Feature features;

    public BubblePresenter(Hints hints, Analytics analytics, Feature features) {
        this.hints = hints;
        this.analytics = analytics;
        this.features = features;
    }
}
