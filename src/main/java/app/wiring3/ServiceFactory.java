/*
 * Acts as one provider whose product is chosen by the index given at construction. Get calls the
 * first provider and then the second, casts both results to the types the chosen branch expects,
 * and passes them, in that order, to a new instance. Indexes 0 to 25 each map to one type; any
 * other index, including negatives, falls through to DelayExpressionTranslator. Nothing is cached
 * here, so every get call queries both providers and returns a fresh object.
 */
package app.wiring3;

import app.analytics.AnalyticsTracker;
import app.calreno.AnchoredNoteConfig;
import app.congrats2.CongratsPresenterImpl;
import app.content.cache.ZenteTorMediaCacher;
import app.content.sync.ContentRemoteApi;
import app.dailycheck2.ReminderTimeCalculator;
import app.datelabels.WeekdayInitialsProvider;
import app.language.LanguageSelector;
import app.pairs2.ContentPair;
import app.prefetch.ImagePrefetcher;
import app.prefetch.OnboardingPrefetcher;
import app.prefetch.OnboardingRepository;
import app.repository.AlarmStore;
import app.repository.CriterionDao;
import app.share.ShareLinkShortener;
import app.share4.ShareDataGenerator;
import app.skill.wiring.WorkerBinding;
import app.dravovio.config.DravoVioListRemoteConfig;
import app.storage.DayEndPreference;
import app.storage.ExperimentStorage;
import app.storage.UserStorage;
import app.sync3.SyncAllContentUseCase;
import sync.SyncScheduler;
import app.today.sections.ContentBundle;
import app.today.sections.ContentFetcher;
import app.webtab.WebTabConfigProvider;
import co.sylavik.shared.config.Feature;
import tabs2.TabsDependencies;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.util.JsonMapper;
import app.sources.CoachingSources;
import contentcombine.ContentCombiner;
import contentcombine.ContentFilter;
import contentsource.ContentSource;
import contentsync.RemoteContentSync;
import editorial3.EditorialCardRouter;
import editorial3.EditorialConfigResolver;
import editorial3.EditorialServices;
import editorial3.RandomDailyStore;
import tn.PledgeMapper;
import feed2.ItemFactory;
import text.TextFormatter;
import localizedcontent.LocalizedContentSource;
import onboarding4.OnboardingStateStoreImpl;
import relativetime.RelativeTimeText;
import remoteconfig.RemoteConfig;
import ritualconfig.RemoteConfigSource;
import ritual.LaunchRitualMapper;
import launchconfig.ConfigProvider;
import app.scene.SceneImageFileNameProvider;
import shortener.UrlShortenerClient;
import lookup.LookupResolver;
import tabs2.SecondaryTabsResolver;
import app.time.Clock;
import today.config.TodayPlanRemoteConfig;

/**
 * Builds the dependency selected by index from its two providers.
 */
public final class ServiceFactory implements dagger.internal.Provider {
   /**
    * Selects the branch in get and stays fixed for the life of the factory.
    */
   public final int index;
   /**
    * Supplies the first constructor argument in every branch, and each branch casts its result to
    * its own type. A provider of the wrong type fails with ClassCastException only when get runs.
    */
   public final javax.inject.Provider firstProvider;
   /**
    * Supplies the second constructor argument; within one get it is always called after the first
    * provider.
    */
   public final javax.inject.Provider secondProvider;

   public ServiceFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int index) {
      this.index = index;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   /**
    * Returns Object, so callers cast to the type their index produces; nothing here checks that
    * the index matches what the caller expects.
    */
   @Override
   public final Object get() {
      int index = this.index;
      javax.inject.Provider second = this.secondProvider;
      javax.inject.Provider first = this.firstProvider;
      switch(index) {
      case 0: {
         PledgeMapper pledgeMapper = (PledgeMapper)first.get();
         UserStorage userStorage = (UserStorage)second.get();
         return new BackupRestoreUseCase(pledgeMapper, userStorage);
      }
      case 1: {
         RandomDailyStore randomDailyStore = (RandomDailyStore)first.get();
         Clock clock = (Clock)second.get();
         return new WorkerBinding(randomDailyStore, clock);
      }
      // Here Clock comes from the first provider, as in the default branch. In indexes 1, 4 and 17
      // it comes from the second, so one pair of providers cannot serve both kinds of index.
      case 2: {
         Clock clock = (Clock)first.get();
         LanguageSelector languageSelector = (LanguageSelector)second.get();
         return new WeekdayInitialsProvider(clock, languageSelector);
      }
      case 3: {
         OnboardingRepository onboardingRepository = (OnboardingRepository)first.get();
         ImagePrefetcher imagePrefetcher = (ImagePrefetcher)second.get();
         return new OnboardingPrefetcher(onboardingRepository, imagePrefetcher);
      }
      case 4: {
         TextFormatter textFormatter = (TextFormatter)first.get();
         Clock clock = (Clock)second.get();
         return new RelativeTimeText(textFormatter, clock);
      }
      // Indexes 5, 19, 21, 23 and 25 all take a RemoteConfig and a JsonMapper, in that order. With
      // identical providers, only the index decides which config type is built.
      case 5: {
         RemoteConfig remoteConfig = (RemoteConfig)first.get();
         JsonMapper jsonMapper = (JsonMapper)second.get();
         return new RemoteConfigSource(remoteConfig, jsonMapper);
      }
      // Takes as its second argument the RemoteConfigSource type that index 5 builds.
      case 6: {
         LaunchRitualMapper launchRitualMapper = (LaunchRitualMapper)first.get();
         RemoteConfigSource remoteConfigSource = (RemoteConfigSource)second.get();
         return new ConfigProvider(launchRitualMapper, remoteConfigSource);
      }
      case 7: {
         ContentPair contentPair = (ContentPair)first.get();
         SceneImageFileNameProvider fileNameProvider = (SceneImageFileNameProvider)second.get();
         return new CongratsPresenterImpl(contentPair, fileNameProvider);
      }
      case 8: {
         ShareDataGenerator shareDataGenerator = (ShareDataGenerator)first.get();
         UrlShortenerClient urlShortenerClient = (UrlShortenerClient)second.get();
         return new ShareLinkShortener(shareDataGenerator, urlShortenerClient);
      }
      // Indexes 9, 11 and 13 share the ContentRemoteApi and LanguageSelector inputs and differ
      // only in the type constructed.
      case 9: {
         ContentRemoteApi contentRemoteApi = (ContentRemoteApi)first.get();
         LanguageSelector languageSelector = (LanguageSelector)second.get();
         return new RemoteContentSync(contentRemoteApi, languageSelector);
      }
      // Takes as its first argument the ContentSource type that index 11 builds.
      case 10: {
         ContentSource contentSource = (ContentSource)first.get();
         ContentFilter contentFilter = (ContentFilter)second.get();
         return new ContentCombiner(contentSource, contentFilter);
      }
      case 11: {
         ContentRemoteApi contentRemoteApi = (ContentRemoteApi)first.get();
         LanguageSelector languageSelector = (LanguageSelector)second.get();
         return new ContentSource(contentRemoteApi, languageSelector);
      }
      case 12: {
         JsonMapper jsonMapper = (JsonMapper)first.get();
         LookupResolver lookupResolver = (LookupResolver)second.get();
         return new ZenteTorMediaCacher(jsonMapper, lookupResolver);
      }
      case 13: {
         ContentRemoteApi contentRemoteApi = (ContentRemoteApi)first.get();
         LanguageSelector languageSelector = (LanguageSelector)second.get();
         return new LocalizedContentSource(contentRemoteApi, languageSelector);
      }
      // RemoteConfig comes from the second provider here, whereas the config branches listed at
      // index 5 read it from the first.
      case 14: {
         SyncAllContentUseCase syncAllContentUseCase = (SyncAllContentUseCase)first.get();
         RemoteConfig remoteConfig = (RemoteConfig)second.get();
         return new SyncScheduler(syncAllContentUseCase, remoteConfig);
      }
      case 15: {
         AlarmStore alarmStore = (AlarmStore)first.get();
         DayEndPreference dayEndPreference = (DayEndPreference)second.get();
         return new ReminderTimeCalculator(alarmStore, dayEndPreference);
      }
      case 16: {
         CriterionDao criterionDao = (CriterionDao)first.get();
         AnalyticsTracker analyticsTracker = (AnalyticsTracker)second.get();
         return new CoachingSources(criterionDao, analyticsTracker);
      }
      // Builds from the same RandomDailyStore and Clock inputs as index 1.
      case 17: {
         RandomDailyStore randomDailyStore = (RandomDailyStore)first.get();
         Clock clock = (Clock)second.get();
         return new EditorialConfigResolver(randomDailyStore, clock);
      }
      // Takes as its first argument the EditorialConfigResolver type that index 17 builds.
      case 18: {
         EditorialConfigResolver configResolver = (EditorialConfigResolver)first.get();
         EditorialServices editorialServices = (EditorialServices)second.get();
         return new EditorialCardRouter(configResolver, editorialServices);
      }
      case 19: {
         RemoteConfig remoteConfig = (RemoteConfig)first.get();
         JsonMapper jsonMapper = (JsonMapper)second.get();
         return new TodayPlanRemoteConfig(remoteConfig, jsonMapper);
      }
      case 20: {
         ContentFetcher contentFetcher = (ContentFetcher)first.get();
         ItemFactory itemFactory = (ItemFactory)second.get();
         return new ContentBundle(contentFetcher, itemFactory);
      }
      case 21: {
         RemoteConfig remoteConfig = (RemoteConfig)first.get();
         JsonMapper jsonMapper = (JsonMapper)second.get();
         return new AnchoredNoteConfig(remoteConfig, jsonMapper);
      }
      case 22: {
         ExperimentStorage experimentStorage = (ExperimentStorage)first.get();
         UserStorage userStorage = (UserStorage)second.get();
         return new OnboardingStateStoreImpl(experimentStorage, userStorage);
      }
      case 23: {
         RemoteConfig remoteConfig = (RemoteConfig)first.get();
         JsonMapper jsonMapper = (JsonMapper)second.get();
         return new DravoVioListRemoteConfig(remoteConfig, jsonMapper);
      }
      case 24: {
         Feature feature = (Feature)first.get();
         TabsDependencies tabsDependencies = (TabsDependencies)second.get();
         return new SecondaryTabsResolver(feature, tabsDependencies);
      }
      case 25: {
         RemoteConfig remoteConfig = (RemoteConfig)first.get();
         JsonMapper jsonMapper = (JsonMapper)second.get();
         return new WebTabConfigProvider(remoteConfig, jsonMapper);
      }
      // Reached by every index outside 0 to 25, so an out-of-range index builds this type instead
      // of failing, as long as the providers yield a Clock and a LanguageSelector.
      default: {
         Clock clock = (Clock)first.get();
         LanguageSelector languageSelector = (LanguageSelector)second.get();
         return new DelayExpressionTranslator(clock, languageSelector);
      }
      }
   }
}
