/*
 * Builds one of many objects from three injected providers, and the integer given to the
 * constructor picks which one. Each call to get() switches on that integer and constructs a fresh
 * instance. Nothing is cached, so repeated calls return distinct objects. Most branches call get()
 * on the first, second and third provider in that order and cast each result to the constructor's
 * parameter type. A few branches hand the providers on unresolved or lazily wrapped. Ids 0 to 2 go
 * through createAppUpdate and ids 7 and 8 through createMessageHandler, which switch on the same
 * integer again; any id outside 0 to 28 builds a StorageInitializer.
 */
package app.factories;

import android.content.Context;

import co.sylavik.app.data.source.remote.CirclesService;
import co.sylavik.app.data.source.remote.feed.FeedBackendService;
import co.sylavik.shared.Hints;
import co.sylavik.shared.billing.BillingManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.data.source.remote.PurchaseBackend;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import app.purchase.SubscriptionBillingApi;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.namespaces.CampaignNamespace;
import co.sylavik.shared.ruleengine.namespaces.InteractionNamespace;
import co.sylavik.shared.util.JsonMapper;

import app.account.AccountStore;
import app.analytics.AnalyticsTracker;
import app.analytics.MutedEventsHolder;
import app.auth.AuthManager;
import app.backup.BackupSerializer;
import app.async.EntitlementChecker;
import app.async.PurchaseCancelManager;
import app.async.InventoryManager;
import co.sylavik.shared.billing.PurchaseManager;
import app.async.PurchaseRestoreManager;
import app.flow.CircleRepository;
import app.photoupload.PhotoUploadApi;
import app.factories2.ComponentSupplier;
import app.conditions.ConditionParser;
import remoteconfig.FeatureFetchListener;
import remoteconfig.RemoteConfig;
import app.content.ContentSource;
import app.contentmanager.ContentCache;
import app.contentmanager.ContentManager;
import app.criteria.CriterionRepository;
import app.database.AppDatabase;
import soldelio.DeeplinkHandler;
import app.language.NetworkStatusWatcher;
import app.language.OnboardingState;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import app.dispatch.DispatchCoordinator;
import app.feed2.FeedDependencies;
import app.feed.FeedSubscriptionManager;
import app.storage2.FileStorage;
import app.habitbackup.HabitBackupExporter;
import javax.inject.Provider;
import app.circles.JoinedCirclesStorage;
import app.congrat.scenes.DeeplinkLauncherImpl;
import app.loading.ContentLoader;
import onboarding2.OnboardingPrefs;
import app.fcm.FeedMessageHandler;
import app.fcm.SolneZoChangedFcmMessageHandler;
import app.fcm.FcmMessageHandler;
import app.migration.ProgressAndConfigUpdate;
import app.migration.UserSetupTask;
import app.navigation.ActivityRouter;
import app.android.InterstitialScreenLauncher;
import app.onboarding.AuthOnboardingCoordinator;
import app.paywall.OfferRepository;
import app.player.VideoStreamManager;
import app.premium.PremiumStatusProvider;
import app.dailycheck.LetterProvider;
import app.dailycheck.OneDayProvider;
import topics.TopicManager;
import app.repository.ChangeRepository;
import app.repository.CriterionDao;
import app.repository.HabitRepository;
import app.repository.DravoVioRepository;
import app.repository.UserRepository;
import app.skillbackup.DravoVioBackupExporter;
import app.dravovio.SolneZoRepository;
import solnezo.LiveDravoVioManager;
import app.storage.BooleanPreference;
import app.storage.PreferenceStore;
import app.storage.StringPreference;
import app.storage.DayEndPreference;
import app.storage.StorageInitializer;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.interaction.work.ServiceProvider;
import app.sync.SyncManager;
import app.sync.SyncStateStore;
import app.syncapi.SyncApi;
import app.time.Clock;
import app.time.TimeProvider;
import app.time.AppDateTime;
import app.wiring.TopicSubscriptionUpdater;
import app.triggers.TriggerEvaluator;
import app.triggers.TriggerStore;
import app.updates.AppUpdate;
import app.userbackup.UserBackupExporter;
import app.video.SignedVideoStreamProvider;
import app.work.scheduling.DailyCheckScheduler;
import app.work.scheduling.WorkScheduler;

/**
 * Implements the raw dagger Factory type, so get() returns Object and callers must cast. The three
 * Provider fields are raw too, so each branch casts what it gets, and a provider yielding another
 * type fails with ClassCastException at that cast.
 */
public final class ManagerFactory implements Factory {

    // Selects which binding get() creates
    public final int switchId;

    /**
     * What each provider supplies depends on switchId: with id 4 this one yields UiStorage, with
     * id 11 a FeedBackendService.
     */
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    /**
     * The arguments are stored without checks, and the int comes last even though it is assigned
     * first. A wrong or missing provider is not detected here, only when get() runs the branch
     * that uses it.
     */
    public ManagerFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.switchId = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        // Ids 0 to 2 and 7 to 8 are delegated to helpers that switch on the same id again, so each
        // helper's default branch serves the last id of its group when reached from here.
        switch (this.switchId) {
            case 0:
                // Id 0 becomes a UserSetupTask inside createAppUpdate.
                return createAppUpdate();
            case 1:
                // Id 1 yields a ProgressAndConfigUpdate with a trailing 0.
                return createAppUpdate();
            case 2:
                // Id 2 falls to createAppUpdate's default, a ProgressAndConfigUpdate with a
                // trailing 1.
                return createAppUpdate();
            case 3:
                // A fixed config key sits in the third parameter position, between the JsonMapper
                // and the RuleEngine, so the third provider feeds the fourth constructor
                // parameter.
                return new MutedEventsHolder((RemoteConfig) this.firstProvider.get(), (JsonMapper) this.secondProvider.get(), "config_muted_backend_events", (RuleEngine) this.thirdProvider.get());
            case 4:
                return new InterstitialScreenLauncher((UiStorage) this.firstProvider.get(), (BooleanPreference) this.secondProvider.get(), (Hints) this.thirdProvider.get());
            case 5:
                // Ids 5 and 6 both start with an InventoryManager from their own first provider;
                // whether they receive one instance depends on those providers, not on this class.
                return new PurchaseCancelManager((InventoryManager) this.firstProvider.get(), (SubscriptionBillingApi) this.secondProvider.get(), (BackendFunctionsApi) this.thirdProvider.get());
            case 6:
                return new EntitlementChecker((InventoryManager) this.firstProvider.get(), (Clock) this.secondProvider.get(), (AppDateTime) this.thirdProvider.get());
            case 7:
                // Id 7 gives a SolneZoChangedFcmMessageHandler.
                return createMessageHandler();
            case 8:
                // Id 8 reaches createMessageHandler's default and becomes a DispatchCoordinator.
                return createMessageHandler();
            case 9:
                // None of the three providers is called here. Each is wrapped with
                // DoubleCheck.lazy, so building the namespace resolves none of its
                // dependencies. The integer arguments pass through unchanged.
                return new CampaignNamespace(new LetterProvider(DoubleCheck.lazy(this.firstProvider), 17), new OneDayProvider(DoubleCheck.lazy(this.secondProvider), 18), new ServiceProvider(pd0.c_2.a(this.thirdProvider), 16));
            case 10:
                // Of the three providers, only the Clock one is called here. The first two are
                // wrapped by DoubleCheck.lazy and handed on, so their dependencies are resolved
                // later, if at all.
                return new InteractionNamespace(new ComponentSupplier(DoubleCheck.lazy(this.firstProvider), 2), new LetterProvider(DoubleCheck.lazy(this.secondProvider), 1), (Clock) this.thirdProvider.get());
            case 11:
                // From here to id 28, each branch resolves all three providers eagerly in first,
                // second, third order. An exception from any provider leaves get() before the
                // constructor runs, and providers already called are not undone.
                return new CircleRepository((FeedBackendService) this.firstProvider.get(), (CirclesService) this.secondProvider.get(), (PhotoUploadApi) this.thirdProvider.get());
            case 12:
                return new CriterionRepository((AnalyticsTracker) this.firstProvider.get(), (CriterionDao) this.secondProvider.get(), (ConditionParser) this.thirdProvider.get());
            case 13:
                return new AuthOnboardingCoordinator((Context) this.firstProvider.get(), (OnboardingState) this.secondProvider.get(), (AuthManager) this.thirdProvider.get());
            case 14:
                return new VideoStreamManager((Context) this.firstProvider.get(), (NetworkStatusWatcher) this.secondProvider.get(), (SignedVideoStreamProvider) this.thirdProvider.get());
            case 15:
                return new DailyCheckScheduler((WorkScheduler) this.firstProvider.get(), (Clock) this.secondProvider.get(), (DayEndPreference) this.thirdProvider.get());
            case 16:
                return new TriggerEvaluator((TriggerStore) this.firstProvider.get(), (RuleEngine) this.secondProvider.get(), (AnalyticsTracker) this.thirdProvider.get());
            case 17:
                return new FeatureFetchListener((Feature) this.firstProvider.get(), (RemoteConfig) this.secondProvider.get(), (RuleEngine) this.thirdProvider.get());
            case 18:
                // This branch takes its StringPreference from the third provider, while id 20
                // takes one from the second. A dependency's position is fixed per id, not per
                // type.
                return new ChallengePictureProvider((RemoteConfig) this.firstProvider.get(), (JsonMapper) this.secondProvider.get(), (StringPreference) this.thirdProvider.get());
            case 19:
                return new TopicSubscriptionUpdater((JoinedCirclesStorage) this.firstProvider.get(), (TopicManager) this.secondProvider.get(), (OnboardingPrefs) this.thirdProvider.get());
            case 20:
                return new DeeplinkLauncherImpl((LiveDravoVioManager) this.firstProvider.get(), (StringPreference) this.secondProvider.get(), (DeeplinkHandler) this.thirdProvider.get());
            case 21:
                return new ContentManager((ContentSource) this.firstProvider.get(), (ContentLoader) this.secondProvider.get(), (ContentCache) this.thirdProvider.get());
            case 22:
                return new MiriVexHandler((UiStorage) this.firstProvider.get(), (RuleEngine) this.secondProvider.get(), (AnalyticsTracker) this.thirdProvider.get());
            case 23:
                return new FeedSubscriptionManager((SolneZoRepository) this.firstProvider.get(), (TopicManager) this.secondProvider.get(), (LiveDravoVioManager) this.thirdProvider.get());
            case 24:
                return new PremiumStatusProvider((BooleanPreference) this.firstProvider.get(), (OfferRepository) this.secondProvider.get(), (BillingManager) this.thirdProvider.get());
            case 25:
                return new SyncManager((SyncApi) this.firstProvider.get(), (SyncStateStore) this.secondProvider.get(), (ChangeRepository) this.thirdProvider.get());
            case 26:
                // The backup exporters order their arguments differently: ids 26 and 28 put the
                // repository first, while id 27 puts FileStorage first and the repository last.
                // The providers for each id must be given in that id's order.
                return new UserBackupExporter((UserRepository) this.firstProvider.get(), (FileStorage) this.secondProvider.get(), (BackupSerializer) this.thirdProvider.get());
            case 27:
                return new DravoVioBackupExporter((FileStorage) this.firstProvider.get(), (BackupSerializer) this.secondProvider.get(), (DravoVioRepository) this.thirdProvider.get());
            case 28:
                return new HabitBackupExporter((HabitRepository) this.firstProvider.get(), (FileStorage) this.secondProvider.get(), (BackupSerializer) this.thirdProvider.get());
            default:
                // The default covers id 29 and every id outside 0 to 28, negative ones included,
                // so an unexpected id still builds a StorageInitializer instead of failing.
                return new StorageInitializer((AppDatabase) this.firstProvider.get(), (OnboardingState) this.secondProvider.get(), (PreferenceStore) this.thirdProvider.get());
        }
    }

    /**
     * Only ids 0 and 1 have their own branches; every other id, 2 included, reaches the default.
     */
    public final AppUpdate createAppUpdate() {
        switch (this.switchId) {
            case 0:
                // UserSetupTask receives the providers themselves, so none of them is resolved
                // while the task is created.
                return new UserSetupTask(this.firstProvider, this.secondProvider, this.thirdProvider, 1);
            case 1:
                // The bound method references capture each provider now but call its get() only
                // when the receiving object invokes them. The two ProgressAndConfigUpdate branches
                // differ only in the trailing int.
                return new ProgressAndConfigUpdate(this.firstProvider::get, this.secondProvider::get, this.thirdProvider::get, 0);
            default:
                return new ProgressAndConfigUpdate(this.firstProvider::get, this.secondProvider::get, this.thirdProvider::get, 1);
        }
    }

    /**
     * Same second switch: id 7 has its own branch, and every other id, 8 included, becomes a
     * DispatchCoordinator returned as an FcmMessageHandler. Both branches resolve the first,
     * second and third provider in order.
     */
    public final FcmMessageHandler createMessageHandler() {
        switch (this.switchId) {
            case 7:
                return new SolneZoChangedFcmMessageHandler((FeedMessageHandler) this.firstProvider.get(), (LiveDravoVioManager) this.secondProvider.get(), (FeedDependencies) this.thirdProvider.get());
            default:
                return new DispatchCoordinator((UserStorage) this.firstProvider.get(), (PurchaseRestoreManager) this.secondProvider.get(), (ActivityRouter) this.thirdProvider.get());
        }
    }
}
