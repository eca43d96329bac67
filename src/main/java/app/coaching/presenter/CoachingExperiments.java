package app.coaching.presenter;

import co.sylavik.shared.config.Feature;

/**
 * The daily coaching screen's experiments (app.async.PurchaseFlow). The label experiment's flag
 * name "daily_coaching_label" is derived from the call site, beside the screen's "daily_coaching"
 * flag (no constant held it).
 */
public final class CoachingExperiments {
    public final Feature feature;

    public CoachingExperiments(Feature feature) {
        this.feature = feature;
    }

    /** Whether a coaching's label is shown on its screen. */
    public boolean isLabelEnabled() {
        return feature.isEnabled("daily_coaching_label");
    }
}
