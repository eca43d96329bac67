package cyvonia;

import co.sylavik.shared.config.Feature;

/**
 * Whether the notification feed is on: its feature flag "notification_feed" (named after the top
 * bar's NOTIFICATION_FEED button, whose visibility FilterPredicate decides by it).
 */
public final class CyvoNiaFeature {
    public final Feature feature;

    public CyvoNiaFeature(Feature feature) {
        this.feature = feature;
    }

    public boolean isEnabled() {
        return feature.evaluateFlag("notification_feed");
    }
}
