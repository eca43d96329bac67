/*
 * Dagger factory that builds one of two objects from the same eight providers, chosen by kind.
 * Kind 0 builds an AddHabitsPresenter and any other kind builds a StorePrefetcher. The providers
 * are read by position, so their field names fit neither case exactly, and the second case reads
 * each slot as a different type. create always yields kind 0.
 */
package app.ritual2;

import app.prefetch2.EventStore;
import app.prefetch2.StorePrefetcher;

import app.purchase.HabitLimitChecker;

import app.repository.ItemRepository;
import app.repository.RitualRepository;
import app.repository.UserHabitRepository;

import app.analytics.AnalyticsTracker;

import app.dailycheck2.OnboardingProvider;
import app.dailycheck2.RitualManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.language.OnboardingState;

import app.dravovio.config.OnboardingSkillTracksRemoteConfig;

import app.storage.BooleanPreference;
import app.storage.UserStorage;

import remoteconfig.RemoteConfig;

import co.sylavik.shared.billing.ProductIdCollector;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.util.JsonMapper;

public final class AddHabitsProvider
        implements Factory {
    public final int kind;
    public final Provider ritualServiceProvider;
    public final Provider habitServiceProvider;
    public final Provider configProvider;
    public final Provider billingProvider;
    public final Provider trackProvider;
    public final Provider limitProvider;
    public final Provider analyticsProvider;
    public final Provider featureProvider;

    /**
     * The argument order fixes what each slot must supply, so callers must pass providers in the
     * order that the chosen kind's get casts them.
     */
    public AddHabitsProvider(Provider ritualServiceProvider, Provider habitServiceProvider, Provider configProvider,
            Provider billingProvider, Provider trackProvider, Provider limitProvider, Provider analyticsProvider,
            Provider featureProvider, int kind) {
        this.kind = kind;
        this.ritualServiceProvider = ritualServiceProvider;
        this.habitServiceProvider = habitServiceProvider;
        this.configProvider = configProvider;
        this.billingProvider = billingProvider;
        this.trackProvider = trackProvider;
        this.limitProvider = limitProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureProvider = featureProvider;
    }

    public static AddHabitsProvider create(Provider ritualServiceProvider, Provider habitServiceProvider,
            Provider configProvider, Provider billingProvider, Provider trackProvider, Provider limitProvider,
            Provider analyticsProvider, Provider featureModule) {
        return new AddHabitsProvider(ritualServiceProvider, habitServiceProvider, configProvider, billingProvider,
                trackProvider, limitProvider, analyticsProvider, featureModule, 0);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:

                // The slots map to the presenter's constructor parameters in order, whatever their
                // field names say: billingProvider gives the RitualManager, trackProvider the
                // HabitLimitChecker, limitProvider the Feature and featureProvider the
                // UserStorage. A provider of another type fails its cast with ClassCastException.
                return new AddHabitsPresenter((RitualRepository)ritualServiceProvider.get(),
                        (UserHabitRepository)habitServiceProvider.get(),
                        (ItemRepository)configProvider.get(),
                        (RitualManager)billingProvider.get(),
                        (HabitLimitChecker)trackProvider.get(),
                        (Feature)limitProvider.get(),
                        (AnalyticsTracker)analyticsProvider.get(),
                        (UserStorage)featureProvider.get());
            default:
                // Here the same slots are cast to the prefetcher's inputs, from RemoteConfig in
                // the first slot to OnboardingSkillTracksRemoteConfig in the eighth.
                RemoteConfig remoteConfig = (RemoteConfig) this.ritualServiceProvider.get();
                EventStore eventStore = (EventStore) this.habitServiceProvider.get();
                JsonMapper jsonMapper = (JsonMapper) this.configProvider.get();
                ProductIdCollector productIdCollector = (ProductIdCollector) this.billingProvider.get();
                OnboardingProvider onboardingProvider = (OnboardingProvider) this.trackProvider.get();
                BooleanPreference booleanPreference = (BooleanPreference) this.limitProvider.get();
                OnboardingState onboardingState = (OnboardingState) this.analyticsProvider.get();
                OnboardingSkillTracksRemoteConfig skillTracksConfig =
                        (OnboardingSkillTracksRemoteConfig) this.featureProvider.get();
                return new StorePrefetcher(remoteConfig,
                        eventStore,
                        jsonMapper,
                        productIdCollector,
                        onboardingProvider,
                        booleanPreference,
                        onboardingState);
        }
    }
}
