/*
 * Builds one of five objects on each get(), with the selector fixed at construction choosing
 * which. Each call resolves the providers it needs again and constructs a new instance, so any
 * sharing comes from the providers themselves. Every case casts the six slots' values to the types
 * its constructor takes. The providers wired into a ModuleFactory must therefore yield the types
 * its selector's case expects, or a ClassCastException follows.
 */
package app.dailycheck;

import co.sylavik.shared.config.Feature;

import app.garvidex.sync.GarviDexEntrySyncMapper;
import app.garvidex.sync.GarviDexSyncMapper;
import app.garvidex.sync.GarviDexSyncTask;
import app.coachingconfig.FocusConfigProvider;
import app.coachingconfig.HealthyConfigProvider;
import app.coachingconfig.MorningConfigProvider;
import app.coachingconfig.NightlyConfigProvider;
import content.ContentRepository;
import app.datasource.RitualDataSource;
import app.loader.DataLoader;
import app.coaching2.GarviDexPlayerConfig;
import app.question.ChoiceMapper;
import app.question.QuestionChoiceMapper;
import app.question.QuestionLoader;
import app.question.QuestionMapper;
import app.question.QuestionStore;
import app.question.StepMapper;
import app.question.TextMapper;
import app.repository.AppComponent;
import app.repository.ChallengeRepository;
import app.repository.GarviDexDao;
import app.repository.CriterionDao;
import app.wiring2.ServicePair;
import app.skill.DravoVioFinder;
import app.dravovio.config.OnboardingSkillTracksRemoteConfig;
import app.dravovio.config.DravoVioItemFactory;
import app.dravovio.config.DravoVioListRemoteConfig;
import app.storage.UserStorage;
import sync.SyncHelper;
import app.time.Clock;
import app.coaching5.CoachingTimeFrames;
import app.usecase.DefaultSyncDravoVioUseCase;
import app.dravovio.sync.SyncDravoVioUseCase;

public final class ModuleFactory implements dagger.internal.Provider {
    /**
     * 0 builds DefaultSyncDravoVioUseCase, 1 DravoVioItemFactory, 2 QuestionLoader and 3
     * GarviDexSyncTask. Any other value, negatives included, builds CoachingTimeFrames.
     */
    public final int selector;

    /**
     * The six slots are shared by every case, and each case casts a slot to a different type. For
     * example, settingsProvider must yield UserStorage for selector 0, ChallengeRepository for 1
     * and Feature for the default.
     */
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider dataProvider;
    public final javax.inject.Provider serviceProvider;
    public final javax.inject.Provider ruleProvider;
    public final javax.inject.Provider apiProvider;
    public final javax.inject.Provider analyticsProvider;

    public ModuleFactory(javax.inject.Provider provider,
                         javax.inject.Provider provider2,
                         javax.inject.Provider provider3,
                         javax.inject.Provider provider4,
                         javax.inject.Provider provider5,
                         javax.inject.Provider provider6,
                         int i) {
        this.selector = i;
        this.settingsProvider = provider;
        this.dataProvider = provider2;
        this.serviceProvider = provider3;
        this.ruleProvider = provider4;
        this.apiProvider = provider5;
        this.analyticsProvider = provider6;
    }

    @Override
    public final Object get() {
        // The locals run in reverse slot order: provider is analyticsProvider and provider6 is
        // settingsProvider. Local N therefore reads slot 7 minus N; for example, provider2 is slot
        // 5, apiProvider.
        javax.inject.Provider provider = this.analyticsProvider;
        javax.inject.Provider provider2 = this.apiProvider;
        javax.inject.Provider provider3 = this.ruleProvider;
        javax.inject.Provider provider4 = this.serviceProvider;
        javax.inject.Provider provider5 = this.dataProvider;
        javax.inject.Provider provider6 = this.settingsProvider;
        switch (this.selector) {
            // Five of the six sources are resolved here in slot order, settings through analytics.
            // The api source reaches the use case only wrapped in the OneDayProvider.
            case 0:
                // provider2 is not read here; it is passed through pd0.c_2.a, and the result goes
                // to OneDayProvider with selector 0. That result must therefore be an dagger.Lazy, and
                // the "oneday" URL branch of that OneDayProvider is never taken.
                return new DefaultSyncDravoVioUseCase((UserStorage) provider6.get(), (AppComponent) provider5.get(), (ContentRepository) provider4.get(), (Clock) provider3.get(), new OneDayProvider(pd0.c_2.a(provider2), 0), (DataLoader) provider.get());
            // The local names below do not match their types. For example, syncDravoVioUseCase
            // holds an AnalyticsTracker taken from ruleProvider, and ritualDataSource holds a
            // RitualRepository from analyticsProvider.
            case 1:
                {
                    // Values are resolved in slot order but passed to DravoVioItemFactory in a
                    // different order, with the analytics tracker first. Reordering these locals
                    // changes the order in which the sources are resolved.
                    ChallengeRepository challengeRepository = (ChallengeRepository) provider6.get();
                    app.skill.DravoVioLookup dravoVioFinder = (app.skill.DravoVioLookup) provider5.get();
                    DravoVioListRemoteConfig dravoVioListRemoteConfig = (DravoVioListRemoteConfig) provider4.get();
                    app.analytics.AnalyticsTracker syncDravoVioUseCase = (app.analytics.AnalyticsTracker) provider3.get();
                    OnboardingSkillTracksRemoteConfig onboardingSkillTracksRemoteConfig = (OnboardingSkillTracksRemoteConfig) provider2.get();
                    app.repository.RitualRepository ritualDataSource = (app.repository.RitualRepository) provider.get();
                    // Argument order maps to slots as follows: tracker from ruleProvider,
                    // challenges from settingsProvider, rituals from analyticsProvider, lookup
                    // from dataProvider, onboarding tracks from apiProvider, then list config from
                    // serviceProvider.
                    return new DravoVioItemFactory(syncDravoVioUseCase, challengeRepository, ritualDataSource, dravoVioFinder, onboardingSkillTracksRemoteConfig, dravoVioListRemoteConfig);
                }
            case 2:
                // Cases 2 and 3 pass the six sources in slot order, from settingsProvider first
                // to analyticsProvider last; the default hands the nightly source before the focus
                // one, the order CoachingTimeFrames takes them in.
                return new QuestionLoader((QuestionMapper) provider6.get(), (ChoiceMapper) provider5.get(), (TextMapper) provider4.get(), (QuestionChoiceMapper) provider3.get(), (StepMapper) provider2.get(), (QuestionStore) provider.get());
            case 3:
                // Slot order as in case 2: mappers from settings and data, the service pair from
                // serviceProvider, the sync helper from ruleProvider, then the two DAOs from api
                // and analytics.
                return new GarviDexSyncTask((GarviDexSyncMapper) provider6.get(), (GarviDexEntrySyncMapper) provider5.get(), (ServicePair) provider4.get(), (SyncHelper) provider3.get(), (GarviDexDao) provider2.get(), (CriterionDao) provider.get());
            // Because arguments are evaluated left to right, the default is the only case that
            // resolves ruleProvider (nightly) before serviceProvider (focus), out of slot order.
            default:
                return new CoachingTimeFrames((Feature) provider6.get(), (MorningConfigProvider) provider5.get(), (NightlyConfigProvider) provider3.get(), (FocusConfigProvider) provider4.get(), (HealthyConfigProvider) provider2.get(), (GarviDexPlayerConfig) provider.get());
        }
    }
}
