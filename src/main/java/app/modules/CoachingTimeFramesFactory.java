/*
 * Builds a CoachingTimeFrames from six injected providers: the feature flags, the morning,
 * nightly, focus and healthy config providers, and the player series config. Nothing is cached
 * here, so every get() asks each provider for a value and passes the six results straight to the
 * constructor.
 */
package app.modules;

import app.coaching2.GarviDexPlayerConfig;
import app.coaching5.CoachingTimeFrames;
import app.coachingconfig.FocusConfigProvider;
import app.coachingconfig.HealthyConfigProvider;
import app.coachingconfig.MorningConfigProvider;
import app.coachingconfig.NightlyConfigProvider;

import co.sylavik.shared.config.Feature;

/**
 * Builds a new CoachingTimeFrames on each get() from the features and the five coaching configs.
 */
public final class CoachingTimeFramesFactory implements dagger.internal.Provider<CoachingTimeFrames> {
    public final javax.inject.Provider<Feature> featureProvider;
    public final javax.inject.Provider<MorningConfigProvider> morningProvider;
    public final javax.inject.Provider<NightlyConfigProvider> nightlyProvider;
    public final javax.inject.Provider<FocusConfigProvider> focusProvider;
    public final javax.inject.Provider<HealthyConfigProvider> healthyProvider;
    /**
     * Supplies the GarviDexPlayerConfig, which is the sixth and last constructor argument.
     */
    public final javax.inject.Provider<GarviDexPlayerConfig> seriesProvider;

    /**
     * Only the providers are stored, so no dependency is created before the first get().
     */
    public CoachingTimeFramesFactory(javax.inject.Provider<Feature> featureProvider, javax.inject.Provider<MorningConfigProvider> morningProvider,
            javax.inject.Provider<NightlyConfigProvider> nightlyProvider, javax.inject.Provider<FocusConfigProvider> focusProvider,
            javax.inject.Provider<HealthyConfigProvider> healthyProvider, javax.inject.Provider<GarviDexPlayerConfig> seriesProvider) {
        this.featureProvider = featureProvider;
        this.morningProvider = morningProvider;
        this.nightlyProvider = nightlyProvider;
        this.focusProvider = focusProvider;
        this.healthyProvider = healthyProvider;
        this.seriesProvider = seriesProvider;
    }

    @Override
    public CoachingTimeFrames get() {
        // Each provider is asked once per call, in argument order. Whether two calls receive the
        // same dependency instance depends on how that provider is bound.
        return new CoachingTimeFrames(featureProvider.get(), morningProvider.get(), nightlyProvider.get(),
                focusProvider.get(), healthyProvider.get(), seriesProvider.get());
    }
}
