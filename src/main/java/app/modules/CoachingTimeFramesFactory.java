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
public final class CoachingTimeFramesFactory implements pd0.d_2<CoachingTimeFrames> {
    public final je0.a_2<Feature> featureProvider;
    public final je0.a_2<MorningConfigProvider> morningProvider;
    public final je0.a_2<NightlyConfigProvider> nightlyProvider;
    public final je0.a_2<FocusConfigProvider> focusProvider;
    public final je0.a_2<HealthyConfigProvider> healthyProvider;
    public final je0.a_2<GarviDexPlayerConfig> seriesProvider;

    public CoachingTimeFramesFactory(je0.a_2<Feature> featureProvider, je0.a_2<MorningConfigProvider> morningProvider,
            je0.a_2<NightlyConfigProvider> nightlyProvider, je0.a_2<FocusConfigProvider> focusProvider,
            je0.a_2<HealthyConfigProvider> healthyProvider, je0.a_2<GarviDexPlayerConfig> seriesProvider) {
        this.featureProvider = featureProvider;
        this.morningProvider = morningProvider;
        this.nightlyProvider = nightlyProvider;
        this.focusProvider = focusProvider;
        this.healthyProvider = healthyProvider;
        this.seriesProvider = seriesProvider;
    }

    @Override
    public CoachingTimeFrames get() {
        return new CoachingTimeFrames(featureProvider.get(), morningProvider.get(), nightlyProvider.get(),
                focusProvider.get(), healthyProvider.get(), seriesProvider.get());
    }
}
