package app.purchase;

import android.content.SharedPreferences;

import app.features.FeatureFlags;

/**
 * Builds the preference-backed FeatureFlags (the fourth provider content4.ServiceFactory.create
 * hands to the challenge list use case) from the shared preferences its provider gives.
 */
public final class FeatureFlagsProvider implements pd0.d_2<FeatureFlags> {
    public final je0.a_2 preferencesProvider;

    public FeatureFlagsProvider(je0.a_2 preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final FeatureFlags get() {
        return new FeatureFlags((SharedPreferences) preferencesProvider.get());
    }
}
