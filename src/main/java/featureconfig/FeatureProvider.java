package featureconfig;

import co.sylavik.shared.config.Feature;

/**
 * Built by app.factories.AppServiceFactory (case 2) from the feature config; no line of the
 * program calls a member of it yet.
 */
public final class FeatureProvider {
    public final Feature feature;

    public FeatureProvider(Feature feature) {
        this.feature = feature;
    }
}
