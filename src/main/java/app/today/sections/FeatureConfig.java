/*
 * Holds a feature switch together with a habit limit checker so both can be passed as one value.
 */
package app.today.sections;

import co.sylavik.shared.config.Feature;

import app.purchase.HabitLimitChecker;

public final class FeatureConfig {

    public final Feature feature;
    public final HabitLimitChecker config;
    public FeatureConfig(Feature feature, HabitLimitChecker habitLimitChecker) {
        this.feature = feature;
        this.config = habitLimitChecker;
    }

}
