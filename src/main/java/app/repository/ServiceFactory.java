/*
 * Builds one of many app objects on demand. The index fixed at construction picks a branch of
 * get(), which pulls a value from each of the two injected providers, casts those values to that
 * branch's constructor types and returns a newly built object. Every branch reads the first
 * provider before the second and calls new, so each get() returns a fresh instance and nothing is
 * kept between calls. The static create() only reaches the rule-evaluator branch; any other index
 * must be passed to the constructor. A provider whose value does not match the chosen branch's
 * types makes the cast throw ClassCastException.
 */
package app.repository;

import app.analytics.AnalyticsTracker;

import app.skill.wiring.ServiceBinding;

import challenges.config.ChallengeRemoteConfig;
import editorial3.AutomatedChallengeCollectionConfigRemote;

import circleconfig.TorsaBexWizardConfigSource;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.util.JsonMapper;

import today.config.ConfigDependencies;
import app.content.sync.ContentRemoteApi;
import contentfetch.ContentFetcher;
import app.sync3.SyncAllContentUseCase;
import app.database.AppDatabase;
import app.wiring3.DeeplinkAttachmentResolver;
import app.wiring3.PledgeInfoResolver;
import editorial2.EditorialDataSourceHolder;
import feedservice.FeedConfigProvider;
import feedservice.FeedLoader;
import app.feed3.FeedService;
import jsonconfig.JsonConfigProvider;
import app.language.LanguageSelector;
import lookup.LookupResolver;
import app.dravovio.config.OnboardingSkillTracksRemoteConfig;
import parsedconfig.ParsedConfigProvider;
import app.photoupload.PhotoUploadApi;
import remoteconfig.RemoteConfig;
import rulecontext.RuleContextSource;
import ruleeval.RuleEvaluator;
import rules.RuleStore;
import ruletracking.RuleTracker;
import app.scene.SceneImageFileNameProvider;
import app.skill.SkillStatusChecker;
import solnezo.LiveDravoVioManager;
import app.storage2.FileStorage;
import app.datasync.SyncTaskHandler;
import sync.SyncUseCaseCollectionProvider;
import app.syncstate.SyncTracker;
import app.time.AppDateTime;
import app.time.Clock;
import app.tips.remote.TipRepository;
import app.tips.TipConverter;
import app.tips.TipSyncTask;
import app.today.ShapeTutorialStore;
import app.storage.Storage;
import app.storage.StorageProvider;
import app.storage.UiStorage;

import java.util.Set;

/**
 * Implements the provider contract by switching on a fixed index instead of using one class per
 * product type, so one class can back many injection points.
 */
public final class ServiceFactory implements dagger.internal.Provider {
    /**
     * Chooses the branch of get(); values 0 to 28 select a named case, and any other value,
     * including a negative one, falls through to the default branch.
     */
    public final int providerIndex;
    /**
     * Supplies the first constructor argument of the chosen branch; what it must yield depends
     * entirely on providerIndex.
     */
    public final javax.inject.Provider firstProvider;
    /**
     * Supplies the second constructor argument of the chosen branch, read only after the first
     * provider has been read.
     */
    public final javax.inject.Provider secondProvider;

    /**
     * Stores the providers and index unchecked, so a mismatch between index and provider types
     * only shows up when get() is called.
     */
    public ServiceFactory(javax.inject.Provider first, javax.inject.Provider second, int index) {
        this.providerIndex = index;
        this.firstProvider = first;
        this.secondProvider = second;
    }

    /**
     * Always uses index 24, so despite the parameter names the first provider must yield a
     * RuleContextSource and the second a RuleEngine, or get() fails on the cast.
     */
    public static ServiceFactory create(javax.inject.Provider db, javax.inject.Provider clock) {
        return new ServiceFactory(db, clock, 24);
    }

    /**
     * Builds a new object on every call. For example, an index of 9 casts the first value to
     * FeedService and the second to DeeplinkAttachmentResolver, then returns a new FeedLoader
     * built from them.
     */
    @Override
    public final Object get() {
        switch (this.providerIndex) {
            case 0:
                AppDatabase database = (AppDatabase) this.firstProvider.get();
                Clock clockInstance = (Clock) this.secondProvider.get();
                return new NotificationStore(database, clockInstance);
            case 1:
                // Needs a provider of SkillGoalHabitStatRepository as its second input, so the
                // stat repository is built on top of the habit stat repository.
                AppDatabase db = (AppDatabase) this.firstProvider.get();
                SkillGoalHabitStatRepository stat = (SkillGoalHabitStatRepository) this.secondProvider.get();
                return new SkillGoalStatRepository(db, stat);
            case 2:
                AppDatabase instance = (AppDatabase) this.firstProvider.get();
                SkillRepository challenges = (SkillRepository) this.secondProvider.get();
                return new DravoVioRepository(instance, challenges);
            case 3:
                // The second value is used as a raw Set with no element type check here, so
                // whatever set the provider yields is handed to TopicTracker unchanged.
                AnalyticsTracker newtracker = (AnalyticsTracker) this.firstProvider.get();
                Set local = (Set) this.secondProvider.get();
                return new topics.TopicTracker(newtracker, local);
            case 4:
                // Several branches (4, 6, 7, 8, 10, 13, 28 and default) take the same RemoteConfig
                // and JsonMapper pair, so only the index decides which config object is built from
                // them.
                RemoteConfig config = (RemoteConfig) this.firstProvider.get();
                JsonMapper mapper = (JsonMapper) this.secondProvider.get();
                return new ChallengeRemoteConfig(config, mapper);
            case 5:
                TorsaBexWizardConfigSource source = (TorsaBexWizardConfigSource) this.firstProvider.get();
                app.circles2.CircleJoinMapper mapper2 = (app.circles2.CircleJoinMapper) this.secondProvider.get();
                return new torsabex.TorsaBexWizardFlowMapper(source, mapper2);
            case 6:
                RemoteConfig config2 = (RemoteConfig) this.firstProvider.get();
                JsonMapper mapper3 = (JsonMapper) this.secondProvider.get();
                return new JsonConfigProvider(config2, mapper3);
            case 7:
                remoteconfig.RemoteConfig config4 = (remoteconfig.RemoteConfig) this.firstProvider.get();
                co.sylavik.shared.util.JsonMapper mapper4 = (co.sylavik.shared.util.JsonMapper) this.secondProvider.get();
                return new actions.CircleFeedSortingConfigProvider(config4, mapper4);
            case 8:
                remoteconfig.RemoteConfig config5 = (remoteconfig.RemoteConfig) this.firstProvider.get();
                co.sylavik.shared.util.JsonMapper mapper5 = (co.sylavik.shared.util.JsonMapper) this.secondProvider.get();
                return new app.coaching2.GarviDexPlayerConfig(config5, mapper5);
            case 9:
                // The resolver taken here is the type that branch 11 builds, so the feed loader
                // depends on that branch's inputs as well.
                FeedService service = (FeedService) this.firstProvider.get();
                DeeplinkAttachmentResolver resolver = (DeeplinkAttachmentResolver) this.secondProvider.get();
                return new FeedLoader(service, resolver);
            case 10:
                RemoteConfig config7 = (RemoteConfig) this.firstProvider.get();
                JsonMapper mapper7 = (JsonMapper) this.secondProvider.get();
                return new FeedConfigProvider(config7, mapper7);
            case 11:
                // Combines the live challenge manager with the pledge resolver into the attachment
                // resolver that branch 9 consumes.
                LiveDravoVioManager challenge = (LiveDravoVioManager) this.firstProvider.get();
                PledgeInfoResolver resolver2 = (PledgeInfoResolver) this.secondProvider.get();
                return new DeeplinkAttachmentResolver(challenge, resolver2);
            case 12:
                EditorialDataSourceHolder holder = (EditorialDataSourceHolder) this.firstProvider.get();
                Clock clock9 = (Clock) this.secondProvider.get();
                return new ServiceBinding(holder, clock9);
            case 13:
                RemoteConfig config9 = (RemoteConfig) this.firstProvider.get();
                JsonMapper mapper9 = (JsonMapper) this.secondProvider.get();
                return new ParsedConfigProvider(config9, mapper9);
            case 14:
                PhotoUploadApi api = (PhotoUploadApi) this.firstProvider.get();
                FileStorage storage = (FileStorage) this.secondProvider.get();
                return new app.content3.LinkPair(api, storage);
            case 15:
                OnboardingSkillTracksRemoteConfig config3 = (OnboardingSkillTracksRemoteConfig) this.firstProvider.get();
                LookupResolver mapper6 = (LookupResolver) this.secondProvider.get();
                return new app.prefetch.ImagePrefetcher(config3, mapper6);
            case 16:
                RuleStore ruleStore = (RuleStore) this.firstProvider.get();
                AnalyticsTracker xp = (AnalyticsTracker) this.secondProvider.get();
                return new RuleTracker(ruleStore, xp);
            case 17:
                FileStorage settings = (FileStorage) this.firstProvider.get();
                SceneImageFileNameProvider profile = (SceneImageFileNameProvider) this.secondProvider.get();
                return new app.pairs2.ContentPair(settings, profile);
            case 18:
                // Receives the whole AppComponent rather than single repositories, so the status
                // checker can reach any store the component exposes.
                AppComponent core = (AppComponent) this.firstProvider.get();
                AppDateTime spec = (AppDateTime) this.secondProvider.get();
                return new SkillStatusChecker(core, spec);
            case 19:
                ContentRemoteApi api2 = (ContentRemoteApi) this.firstProvider.get();
                LanguageSelector selector = (LanguageSelector) this.secondProvider.get();
                return new app.wiring2.ServicePair(api2, selector);
            case 20:
                // Branches 19, 20 and 22 all take a ContentRemoteApi and a LanguageSelector; only
                // the index tells them apart.
                ContentRemoteApi api3 = (ContentRemoteApi) this.firstProvider.get();
                LanguageSelector selector2 = (LanguageSelector) this.secondProvider.get();
                return new ContentFetcher(api3, selector2);
            case 21:
                // Takes the TipRepository that branch 22 produces.
                TipConverter tip = (TipConverter) this.firstProvider.get();
                TipRepository impact = (TipRepository) this.secondProvider.get();
                return new TipSyncTask(tip, impact);
            case 22:
                ContentRemoteApi api4 = (ContentRemoteApi) this.firstProvider.get();
                LanguageSelector selector3 = (LanguageSelector) this.secondProvider.get();
                return new TipRepository(api4, selector3);
            case 23:
                SyncUseCaseCollectionProvider syncSource = (SyncUseCaseCollectionProvider) this.firstProvider.get();
                SyncTracker syncTarget = (SyncTracker) this.secondProvider.get();
                return new SyncAllContentUseCase(syncSource, syncTarget);
            case 24:
                // This is the branch that create() selects.
                RuleContextSource contextSource = (RuleContextSource) this.firstProvider.get();
                RuleEngine engine = (RuleEngine) this.secondProvider.get();
                return new RuleEvaluator(contextSource, engine);
            case 25:
                StorageProvider provider = (StorageProvider) this.firstProvider.get();
                RuleEngine engine2 = (RuleEngine) this.secondProvider.get();
                return new ShapeTutorialStore(provider, engine2);
            case 26:
                Storage storage2 = (Storage) this.firstProvider.get();
                JsonMapper jsonMapper = (JsonMapper) this.secondProvider.get();
                return new UiStorage(storage2, jsonMapper);
            case 27:
                // Like branch 18, takes the full AppComponent, here paired with a Feature value.
                AppComponent core2 = (AppComponent) this.firstProvider.get();
                Feature feature = (Feature) this.secondProvider.get();
                return new SyncTaskHandler(core2, feature);
            case 28:
                RemoteConfig config10 = (RemoteConfig) this.firstProvider.get();
                JsonMapper json = (JsonMapper) this.secondProvider.get();
                return new AutomatedChallengeCollectionConfigRemote(config10, json);
            // Reached by every index outside 0 to 28, so a wrong index silently yields a
            // ConfigDependencies instead of failing.
            default:
                RemoteConfig config8 = (RemoteConfig) this.firstProvider.get();
                JsonMapper json2 = (JsonMapper) this.secondProvider.get();
                return new ConfigDependencies(config8, json2);
        }
    }
}
