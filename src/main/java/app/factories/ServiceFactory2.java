/*
 * Builds one of twenty-nine app objects per get call, picked by an index fixed at construction and
 * fed from the same four providers. Indices 0 to 2 go through createByIndex, whose update tasks
 * receive some providers unresolved; every other branch calls get on all four providers in order,
 * casts each value and passes values to a constructor. The static create method fixes the index at
 * 23 so get yields a ContentPresenter. Each get call constructs a new object, and some branches
 * take types that other branches build, such as PremiumManager and UserManager.
 */
package app.factories;

import navigation.ScreenNavigator;
import co.sylavik.app.ui.tutorialstep.home.HomeTutorialStepManager;
import co.sylavik.app.ui.tutorialstep.home.HomeTutorialStepStorage;
import co.sylavik.app.ui.tutorialstep.home.HomeTutorialStepTracker;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.RemoteApiClient;
import co.sylavik.shared.mvp.tabs.domain.model.TabDefaults;
import co.sylavik.shared.mvp.tabs.domain.model.TabsRepository;
import co.sylavik.shared.ruleengine.ConditionEvaluator;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.RuleEngineContextProvider;
import app.time.Clock;

import account.PremiumManager;
import account.SettingsStorage;
import users.UserManager;
import app.storage.UserStorage;
import app.analytics.AnalyticsTracker;
import app.repository.AppComponent;
import app.repository.HabitRepository;
import app.repository.RitualRepository;
import app.updates.AppUpdate;
import audio.AudioDownloader;
import audio.AudioRepository;
import audio.AudioStorage;
import backup.BackupService;
import billing.BillingClientWrapper;
import billing.BillingController;
import campaignrules.CampaignRuleChecker;
import app.campaign2.CampaignStorage;
import circles.CircleRepository;
import app.circles.discover.CircleService;
import circles.CircleStorage;
import content.ContentDownloader;
import content.ContentIndex;
import content.ContentRepository;
import content.ContentStorage;
import content.ContentSync;
import contentui.ContentPresenter;
import deeplink.DeepLinkParser;
import app.storage2.FileDownloader;
import experiments.ExperimentManager;
import feed.FeedRepository;
import app.continuations.FeedApi;
import goals.GoalApi;
import goals.GoalMapper;
import goals.GoalService;
import goals.GoalStorage;
import home.HomePresenter;
import images.ImageLoader;
import javax.inject.Provider;
import interactors.HomeInteractor;
import interstitial.InterstitialRuleChecker;
import invite.InvitePresenter;
import journey.JourneyManager;
import journey.JourneyRepository;
import journeyapi.JourneyApi;
import app.updates.ClearLegacyFlagsUpdate;
import letters.LetterRepository;
import letters.LetterStorage;
import lettersapi.LetterApi;
import library.LibraryPresenter;
import lifecycle.AppLifecycle;
import media.MediaPlayerFactory;
import app.migration.PreferenceCleanupTask;
import app.migration.PrefsMigration;
import app.language.LanguageSelector;
import app.storage2.FileStorage;
import notifications.NotificationScheduler;
import app.prefetch.OnboardingRepository;
import onboardingui.OnboardingPresenter;
import config.AppInfo;
import app.util.DeviceInfo;
import report.ErrorReporter;
import popup.PopupRuleChecker;
import storage.PreferenceStore;
import premium.PremiumOfferChecker;
import purchases.PurchaseStorage;
import alarms.AlarmScheduler;
import app.repository.ReminderRepository;
import reminders.ReminderStorage;
import remoteconfig.ConfigCache;
import remoteconfig.ConfigDefaults;
import remoteconfig.RemoteConfig;
import appconfig.ResourceProvider;
import ritualedit.RitualEditPresenter;
import rules.RuleEvaluator;
import rules.RuleStore;
import rulesync.RuleLoader;
import scheduling.BackgroundScheduler;
import session.SessionManager;
import session.SessionStorage;
import sharing.ShareHelper;
import skillgoals.SkillGoalPresenter;
import skillgoals.SkillGoalStorage;
import app.skill.SkillManager;
import app.repository.DravoVioRepository;
import stats.StatsRepository;
import stats.StatsPresenter;
import subscriptions.SubscriptionManager;
import sync.SyncManager;
import sync.SyncStorage;
import tabs.TabStorage;
import tutorial.TutorialStateStorage;

// The index selects which dependency this factory builds from its four providers.
public final class ServiceFactory2 implements dagger.internal.Factory {
    /**
     * Never range-checked: 0 to 27 pick specific branches, and 28 or any other value, negatives
     * included, falls to the default branch that builds a CampaignRuleChecker; create always
     * passes 23.
     */
    public final int index;
    /**
     * Slot meaning depends on index: at index 24 the first provider must yield a RuleEngine, at
     * index 25 a RemoteConfig, and at index 23 an AppComponent; a mismatch shows up as a
     * ClassCastException in get.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Only stores references, so no provider is called until get or createByIndex runs.
     */
    public ServiceFactory2(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Builds the index-23 factory whose get yields a ContentPresenter. The argument named module
     * becomes the first provider and must supply the AppComponent, while firstProvider,
     * secondProvider and thirdProvider each shift one slot to supply ContentIndex,
     * ResourceProvider and ImageLoader.
     */
    public static ServiceFactory2 create(Provider module, Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        return new ServiceFactory2(module, firstProvider, secondProvider, thirdProvider, 23);
    }

    /**
     * Serves get for indices 0 to 2, and any index besides 0 and 1 takes the default branch. The
     * three update types differ in how much is resolved now: index 0 resolves only the fourth
     * provider, index 1 resolves none, and the default resolves the third and fourth while passing
     * the first two on as providers.
     */
    public final AppUpdate createByIndex() {
        int index = this.index;

        switch (index) {
            case 0: {
                // Only the language selector is resolved here. The first three providers are passed
                // on as providers, so the migration looks up their values itself rather than at
                // construction.
                LanguageSelector languageSelector = (LanguageSelector) this.fourthProvider.get();
                return new PrefsMigration(this.firstProvider, this.secondProvider, this.thirdProvider, languageSelector);
            }
            case 1:
                // All four providers pass through unresolved, so building the
                // PreferenceCleanupTask calls no provider at all.
                return new PreferenceCleanupTask(this.firstProvider, this.secondProvider, this.thirdProvider, this.fourthProvider);
            default: {
                // The Feature and FileStorage casts run at once, so a wrong binding in the third
                // or fourth slot fails when the update is built, while the first two slots are not
                // checked here.
                Feature feature = (Feature) this.thirdProvider.get();
                FileStorage fileStorage = (FileStorage) this.fourthProvider.get();
                return new ClearLegacyFlagsUpdate(this.firstProvider, this.secondProvider, feature, fileStorage);
            }
        }
    }

    /**
     * Every branch from index 3 on calls get on all four providers in first-to-fourth order before
     * constructing and casts without checks, so a wrong binding fails with ClassCastException
     * here.
     */
    @Override
    public final Object get() {
        int index = this.index;

        switch (index) {
            // Indices 0, 1 and 2 share one path because createByIndex reads the same index field
            // to choose the update.
            case 0:
                return createByIndex();
            case 1:
                return createByIndex();
            case 2:
                return createByIndex();
            case 3: {
                androidx.appcompat.app.e_2 activity = (androidx.appcompat.app.e_2) this.firstProvider.get();
                PurchaseStorage purchaseStorage = (PurchaseStorage) this.secondProvider.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.thirdProvider.get();
                BillingClientWrapper billingClientWrapper = (BillingClientWrapper) this.fourthProvider.get();

                return new BillingController(activity, resourceProvider, billingClientWrapper);
            }
            case 4: {
                RemoteConfig remoteConfig = (RemoteConfig) this.firstProvider.get();
                RuleStore ruleStorage = (RuleStore) this.secondProvider.get();
                ConditionEvaluator conditionEvaluator = (ConditionEvaluator) this.thirdProvider.get();
                RuleLoader ruleLoader = (RuleLoader) this.fourthProvider.get();

                // RuleEvaluator takes its values in provider order: remote config, rule store,
                // condition evaluator, then rule loader.
                return new RuleEvaluator(remoteConfig, ruleStorage, conditionEvaluator, ruleLoader);
            }
            case 5: {
                RemoteConfig remoteConfig = (RemoteConfig) this.firstProvider.get();
                // HomePresenter takes remote config, interactor, notification scheduler and config
                // cache in provider order, with RemoteConfig in the first slot as at indices 4 and
                // 25.
                HomeInteractor homeInteractor = (HomeInteractor) this.secondProvider.get();
                NotificationScheduler notificationScheduler = (NotificationScheduler) this.thirdProvider.get();
                ConfigCache configCache = (ConfigCache) this.fourthProvider.get();

                return new HomePresenter(remoteConfig, homeInteractor, notificationScheduler, configCache);
            }
            case 6: {
                // Tutorial step storage and tracker come from the first two slots, the tutorial
                // state storage from the third and the navigator from the fourth, matching the
                // constructor order.
                HomeTutorialStepStorage stepStorage = (HomeTutorialStepStorage) this.firstProvider.get();
                HomeTutorialStepTracker stepTracker = (HomeTutorialStepTracker) this.secondProvider.get();
                TutorialStateStorage tutorialStateStorage = (TutorialStateStorage) this.thirdProvider.get();
                ScreenNavigator screenNavigator = (ScreenNavigator) this.fourthProvider.get();

                return new HomeTutorialStepManager(stepStorage, stepTracker, tutorialStateStorage, screenNavigator);
            }
            case 7: {
                DravoVioRepository dravoVioRepository = (DravoVioRepository) this.firstProvider.get();
                SkillManager skillManager = (SkillManager) this.secondProvider.get();
                // SkillManager comes from the second slot here but from the third at index 9, so
                // one SkillManager provider must sit in different positions for the two indices.
                SkillGoalStorage skillGoalStorage = (SkillGoalStorage) this.thirdProvider.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.fourthProvider.get();

                return new SkillGoalPresenter(dravoVioRepository, skillManager, skillGoalStorage, resourceProvider);
            }
            case 8: {
                UserManager userManager = (UserManager) this.firstProvider.get();
                OnboardingRepository onboardingRepository = (OnboardingRepository) this.secondProvider.get();
                ExperimentManager experimentManager = (ExperimentManager) this.thirdProvider.get();
                SubscriptionManager subscriptionManager = (SubscriptionManager) this.fourthProvider.get();

                return new OnboardingPresenter();
            }
            case 9: {
                ReminderRepository reminderRepository = (ReminderRepository) this.firstProvider.get();
                AlarmScheduler alarmScheduler = (AlarmScheduler) this.secondProvider.get();
                SkillManager skillManager = (SkillManager) this.thirdProvider.get();
                ReminderStorage reminderStorage = (ReminderStorage) this.fourthProvider.get();

                return new RitualEditPresenter(reminderRepository, alarmScheduler, skillManager, reminderStorage);
            }
            case 10: {
                SessionManager sessionManager = (SessionManager) this.firstProvider.get();
                SessionStorage sessionStorage = (SessionStorage) this.secondProvider.get();
                StatsRepository statsRepository = (StatsRepository) this.thirdProvider.get();
                // The UserManager from the fourth slot is the type index 20 builds; indices 13 and
                // 15 take the same type from their third and second slots.
                UserManager userManager = (UserManager) this.fourthProvider.get();

                return new StatsPresenter(sessionManager, sessionStorage, statsRepository, userManager);
            }
            case 11: {
                AudioStorage audioStorage = (AudioStorage) this.firstProvider.get();
                AudioDownloader audioDownloader = (AudioDownloader) this.secondProvider.get();
                // PreferenceStore sits in the third slot here and in the first at index 17.
                PreferenceStore preferenceStore = (PreferenceStore) this.thirdProvider.get();
                MediaPlayerFactory mediaPlayerFactory = (MediaPlayerFactory) this.fourthProvider.get();

                return new AudioRepository(audioStorage, audioDownloader, preferenceStore, mediaPlayerFactory);
            }
            case 12: {
                LetterApi letterApi = (LetterApi) this.firstProvider.get();
                LetterStorage letterStorage = (LetterStorage) this.secondProvider.get();
                // UserStorage feeds this repository as well as indices 19 and 20, from the third
                // slot here but the first slot at both 19 and 20.
                UserStorage userStorage = (UserStorage) this.thirdProvider.get();
                AnalyticsTracker eventTracker = (AnalyticsTracker) this.fourthProvider.get();

                return new LetterRepository(letterApi, letterStorage, userStorage, eventTracker);
            }
            case 13: {
                DeepLinkParser deepLinkParser = (DeepLinkParser) this.firstProvider.get();
                // InvitePresenter takes the deep link parser and share helper first, then user
                // manager and analytics, in provider order.
                ShareHelper shareHelper = (ShareHelper) this.secondProvider.get();
                UserManager userManager = (UserManager) this.thirdProvider.get();
                AnalyticsTracker eventTracker = (AnalyticsTracker) this.fourthProvider.get();

                return new InvitePresenter(deepLinkParser, shareHelper, userManager, eventTracker);
            }
            case 14: {
                AppComponent appComponent = (AppComponent) this.firstProvider.get();
                AnalyticsTracker eventTracker = (AnalyticsTracker) this.secondProvider.get();
                // SettingsStorage comes from the third slot here and from the second at index 27.
                SettingsStorage settingsStorage = (SettingsStorage) this.thirdProvider.get();
                JourneyApi journeyApi = (JourneyApi) this.fourthProvider.get();

                return new JourneyManager(appComponent, eventTracker, settingsStorage, journeyApi);
            }
            case 15: {
                GoalStorage goalStorage = (GoalStorage) this.firstProvider.get();
                UserManager userManager = (UserManager) this.secondProvider.get();
                GoalApi goalApi = (GoalApi) this.thirdProvider.get();
                GoalMapper goalMapper = (GoalMapper) this.fourthProvider.get();

                return new GoalService(goalStorage, userManager, goalApi, goalMapper);
            }
            case 16: {
                CircleStorage circleStorage = (CircleStorage) this.firstProvider.get();
                RemoteApiClient remoteApiClient = (RemoteApiClient) this.secondProvider.get();
                // PremiumManager comes from the third slot here and the fourth at index 26; both
                // match the type built at index 19.
                PremiumManager premiumManager = (PremiumManager) this.thirdProvider.get();
                ErrorReporter errorReporter = (ErrorReporter) this.fourthProvider.get();

                // CircleRepository receives its RemoteApiClient from the second slot and an
                // ErrorReporter from the fourth.
                return new CircleRepository(circleStorage, remoteApiClient, premiumManager, errorReporter);
            }
            case 17: {
                PreferenceStore preferenceStore = (PreferenceStore) this.firstProvider.get();
                CircleService circleService = (CircleService) this.secondProvider.get();
                RitualRepository ritualRepository = (RitualRepository) this.thirdProvider.get();
                FeedApi feedApi = (FeedApi) this.fourthProvider.get();

                // FeedRepository takes preference store, circle service, ritual repository and
                // feed API in provider order.
                return new FeedRepository(preferenceStore, circleService, ritualRepository, feedApi);
            }
            case 18: {
                HabitRepository habitRepository = (HabitRepository) this.firstProvider.get();
                BackupService backupService = (BackupService) this.secondProvider.get();
                SyncStorage syncStorage = (SyncStorage) this.thirdProvider.get();
                // SyncManager takes its AppLifecycle from the fourth slot, after habit repository,
                // backup service and sync storage.
                AppLifecycle appLifecycle = (AppLifecycle) this.fourthProvider.get();

                return new SyncManager(habitRepository, backupService, syncStorage, appLifecycle);
            }
            case 19: {
                UserStorage userStorage = (UserStorage) this.firstProvider.get();
                AnalyticsTracker eventTracker = (AnalyticsTracker) this.secondProvider.get();
                DeviceInfo deviceInfo = (DeviceInfo) this.thirdProvider.get();
                ErrorReporter errorReporter = (ErrorReporter) this.fourthProvider.get();

                // Built from user storage, analytics, device info and error reporter, in provider
                // order; indices 16 and 26 consume the result type.
                return new PremiumManager(userStorage, eventTracker, deviceInfo, errorReporter);
            }
            case 20: {
                UserStorage userStorage = (UserStorage) this.firstProvider.get();
                Clock clock = (Clock) this.secondProvider.get();
                ConfigDefaults configDefaults = (ConfigDefaults) this.thirdProvider.get();
                AppInfo appInfo = (AppInfo) this.fourthProvider.get();

                // UserManager is assembled from storage, a Clock, config defaults and app info,
                // each in provider order.
                return new UserManager(userStorage, clock, configDefaults, appInfo);
            }
            case 21: {
                // ContentRepository, ContentPresenter at index 23 and LibraryPresenter at index 26
                // all take AppComponent, from the first slot at 21 and 23 but the second at 26.
                AppComponent appComponent = (AppComponent) this.firstProvider.get();
                ContentStorage contentStorage = (ContentStorage) this.secondProvider.get();
                ContentDownloader contentDownloader = (ContentDownloader) this.thirdProvider.get();
                AnalyticsTracker eventTracker = (AnalyticsTracker) this.fourthProvider.get();

                return new ContentRepository(appComponent, contentStorage, contentDownloader, eventTracker);
            }
            case 22: {
                Feature feature = (Feature) this.firstProvider.get();
                BackgroundScheduler backgroundScheduler = (BackgroundScheduler) this.secondProvider.get();
                AnalyticsTracker eventTracker = (AnalyticsTracker) this.thirdProvider.get();
                // PremiumOfferChecker receives feature, scheduler, analytics and session manager
                // in provider order; Feature sits in the first slot here and in no other branch of
                // get.
                SessionManager sessionManager = (SessionManager) this.fourthProvider.get();

                return new PremiumOfferChecker(feature, backgroundScheduler, eventTracker, sessionManager);
            }
            case 23: {
                // This is the branch create selects; the AppComponent here comes from the argument
                // create names module.
                AppComponent appComponent = (AppComponent) this.firstProvider.get();
                ContentIndex contentIndex = (ContentIndex) this.secondProvider.get();
                ResourceProvider resourceProvider = (ResourceProvider) this.thirdProvider.get();
                ImageLoader imageLoader = (ImageLoader) this.fourthProvider.get();

                return new ContentPresenter(appComponent, contentIndex, resourceProvider, imageLoader);
            }
            case 24: {
                // The first two slots hold RuleEngine then RemoteConfig, the reverse of index 25,
                // while both checkers receive their constructor arguments in the same order:
                // remote config, scheduler, rule engine, context provider.
                RuleEngine ruleEngine = (RuleEngine) this.firstProvider.get();
                RemoteConfig remoteConfig = (RemoteConfig) this.secondProvider.get();
                RuleEngineContextProvider contextProvider = (RuleEngineContextProvider) this.thirdProvider.get();
                BackgroundScheduler backgroundScheduler = (BackgroundScheduler) this.fourthProvider.get();

                return new InterstitialRuleChecker(remoteConfig, backgroundScheduler, ruleEngine, contextProvider);
            }
            case 25: {
                // Index 25 expects RemoteConfig first and RuleEngine second, so providers wired
                // for index 24 cannot be reused here unchanged.
                RemoteConfig remoteConfig = (RemoteConfig) this.firstProvider.get();
                RuleEngine ruleEngine = (RuleEngine) this.secondProvider.get();
                RuleEngineContextProvider contextProvider = (RuleEngineContextProvider) this.thirdProvider.get();
                BackgroundScheduler backgroundScheduler = (BackgroundScheduler) this.fourthProvider.get();

                return new PopupRuleChecker(remoteConfig, backgroundScheduler, ruleEngine, contextProvider);
            }
            case 26: {
                ContentSync contentSync = (ContentSync) this.firstProvider.get();
                AppComponent appComponent = (AppComponent) this.secondProvider.get();
                FileDownloader fileDownloader = (FileDownloader) this.thirdProvider.get();
                PremiumManager premiumManager = (PremiumManager) this.fourthProvider.get();

                return new LibraryPresenter(contentSync, appComponent, fileDownloader, premiumManager);
            }
            case 27: {
                TabStorage tabStorage = (TabStorage) this.firstProvider.get();
                SettingsStorage settingsStorage = (SettingsStorage) this.secondProvider.get();
                JourneyRepository journeyRepository = (JourneyRepository) this.thirdProvider.get();
                // TabDefaults in the fourth slot completes the TabsRepository inputs after tab
                // storage, settings and the journey repository.
                TabDefaults tabDefaults = (TabDefaults) this.fourthProvider.get();

                return new TabsRepository(tabStorage, settingsStorage, journeyRepository, tabDefaults);
            }
            // Reached for index 28 and any value outside 0 to 27, negatives included; its first
            // three slots expect the same types in the same order as index 24, and the fourth a
            // CampaignStorage.
            default: {
                RuleEngine ruleEngine = (RuleEngine) this.firstProvider.get();
                RemoteConfig remoteConfig = (RemoteConfig) this.secondProvider.get();
                RuleEngineContextProvider contextProvider = (RuleEngineContextProvider) this.thirdProvider.get();
                CampaignStorage campaignStorage = (CampaignStorage) this.fourthProvider.get();

                return new CampaignRuleChecker(ruleEngine, remoteConfig, contextProvider, campaignStorage);
            }
        }
    }
}
