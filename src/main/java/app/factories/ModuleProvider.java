/*
 * Builds one of twenty-two object kinds on demand, chosen by an integer id, from three provider
 * slots plus a fourth value held as Object. The five-argument constructor accepts any id, while
 * the four-argument one fixes id at 21 and stores a listener in the fourth field. In get(), ids 0
 * to 20 each call get() on all four sources, cast the results to that kind's constructor types and
 * return a new instance. Every other id builds a GarviDexSyncInitializer from the three providers
 * left unresolved. Nothing is cached, so each get() fetches and builds afresh.
 */
package app.factories;

import android.content.Context;

import co.sylavik.app.data.source.remote.UserService;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.data.source.remote.BackendFunctionsApi;
import co.sylavik.shared.data.source.remote.UserRemoteApi;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.util.JsonMapper;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;

import javax.inject.Provider;

import app.listener.AnimateProgressListener;
import app.syncjob.SyncScheduler;
import app.syncjob.SyncConfig;
import app.onboardingsync.OnboardingSyncer;
import app.api.ApiConfig;
import app.async.PurchaseRestoreManager;
import app.payweb.linking.LinkUserToPurchaseRequestIdUseCase;
import app.storage.UserStorage;
import app.storage.Storage;
import app.storage.BooleanPreference;
import app.auth.UserAuthManager;
import app.auth.UserAgentFactory;
import app.remoteconfig2.ConfigCacheReader;
import app.language.DeviceInfoProvider;
import app.language.OnboardingState;
import app.language.LanguageSelector;
import app.holder.ValueHolder;
import app.backup.BackupLocalSource;
import app.backup.BackupRepository;
import app.photoupload.PhotoUploadApi;
import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.repository.ChallengeRepository;
import app.repository.DravoVioRepository;
import app.purchase.SubscriptionBillingApi;
import app.purchase.HabitLimitChecker;
import app.coaching.strings.StringProvider;
import app.ritual.defaults.RitualDefaultConfigRepository;
import app.skill.SkillLevelCompleter;
import app.skill.DravoVioDependencies;
import app.skill.DravoVioObservable;
import app.analytics.AnalyticsTracker;
import app.storage2.FileStorage;
import app.content.sync.ContentRemoteApi;
import app.content.cache.ZenteTorMediaCacher;
import app.dravovio.sync.RemoteSkillLevelRecordUpdater;
import app.circles.Preferences;
import app.circles2.CircleJoinMapper;
import app.today.TutorialStepHandler;
import app.today.ShapeTutorialStore;
import app.today.sections.ContentFetcher;
import app.congrat.DeepLinkScriptContentManager;
import app.dailycheck2.SphereCardTypes;
import app.dailycheck2.HabitDependencies;
import app.script.journal.JournalPromptScriptExecutor;
import app.feed4.FeedRepository;
import tutorial.TutorialStepRegistry;
import app.tutorial.TutorialStore;
import tutorialconfig.TutorialConfigDependencies;
import tutorialconfig.TutorialStepMapper;
import holdout.HoldoutManager;
import holdout.PrefsWrapper;
import holdout.ConfigProvider;
import solnezo.SolneZoStorage;
import createpost.PostDependencies;
import onboarding2.OnboardingPrefs;
import circles2.CircleApi;
import circles2.CircleRepository;
import circles2.CircleStore;
import editorial2.EditorialDataSourceHolder;
import editorial3.VisualCardResolver;
import editorial3.EditorialCollectionCreator;
import challenge.presenter.ChallengeSyncPresenter;
import scripts.WelcomeHeaderScriptExecutor;
import app.migration.GarviDexSyncInitializer;
import tabs2.TabsDependencies;
import app.sections.SectionsConfigProvider;
import text.TextFormatter;
import remoteconfig.RemoteConfig;
import app.time.Clock;
import di.DependencyProvider;

public final class ModuleProvider implements dagger.internal.Provider {

    /**
     * Read only by the switch in get(): 0 to 20 have their own cases and anything else falls to
     * the default.
     */
    public final int id;
    /**
     * Held as Object so the id-21 constructor can keep a listener here. Ids 0 to 20 cast it back
     * to Provider before calling get().
     */
    public final Object thirdGeneratedCtorParam;
    /**
     * Positional slots whose required types vary by id. For example, the first slot supplies a
     * PurchaseRestoreManager for id 0, a Context for id 1 and a RuleEngine for ids 17 and 19.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * The fourth argument fills thirdGeneratedCtorParam, not a provider slot. Any id outside 0 to
     * 20 builds GarviDexSyncInitializer and never reads it.
     */
    public ModuleProvider(final Provider firstProvider, final Provider secondProvider, Provider thirdProvider, Provider thirdGeneratedCtorParam, final int id) {
        // Stores references only; no provider is called here and id is accepted without a range
        // check.
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.thirdGeneratedCtorParam = thirdGeneratedCtorParam;
    }


    /**
     * Fixes id at 21, which reaches the default case. That path uses only the three provider
     * slots, so the listener stored in thirdGeneratedCtorParam is never cast to Provider. Giving id 21
     * its own case that reads the field like cases 0 to 20 would throw ClassCastException. The
     * storage provider sits in the second slot, so DependencyProvider must be assignable to Provider.
     */
    public ModuleProvider(AnimateProgressListener progressListener, final Provider backendApiProvider, final DependencyProvider uStorageProvider, final Provider redeemTokenProvider) {
        this.id = 21;
        this.thirdGeneratedCtorParam = progressListener;
        this.firstProvider = backendApiProvider;
        this.secondProvider = uStorageProvider;
        this.thirdProvider = redeemTokenProvider;
    }

    // Builds the dependency selected by id from the held providers.
    @Override
    public final Object get() {
        // Argument expressions evaluate left to right, so the inline cases read the first, second
        // and third slots, then the fourth field. A wrong type anywhere fails with
        // ClassCastException at that cast, after the earlier slots have already been called.
        switch (id) {

            case 0:
                // Only the five-argument constructor can set an id from 0 to 20, and its fourth
                // parameter is typed Provider, so the cast of the fourth field holds for any
                // instance reaching this case.
                return new LinkUserToPurchaseRequestIdUseCase(((PurchaseRestoreManager) firstProvider.get()),
                                    ((BackendFunctionsApi) secondProvider.get()),
                                    ((UserStorage) thirdProvider.get()),
                                    (UserAuthManager) ((Provider) thirdGeneratedCtorParam).get());

            case 1:
                return new SyncScheduler(((Context) firstProvider.get()), ((UserStorage) secondProvider.get()),
                                         ((OperationScheduler) thirdProvider.get()),
                                         (SyncConfig) ((Provider) thirdGeneratedCtorParam).get());

            case 2:
                return new OnboardingSyncer(((UserStorage) firstProvider.get()), ((OnboardingState) secondProvider.get()),
                                            ((UserService) thirdProvider.get()),
                                            (ApiConfig) ((Provider) thirdGeneratedCtorParam).get());

            case 3:
            // The parentheses differ from the neighbouring cases, but the order is the same:
            // config, storage and component from the slots, then the billing API from the fourth
            // field.
            return new HabitLimitChecker((RemoteConfig)firstProvider.get(), (UserStorage)secondProvider.get(), ((AppComponent) this.thirdProvider.get()),
                    (SubscriptionBillingApi) ((Provider) this.thirdGeneratedCtorParam).get());

            case 4:
                // The Clock's position varies by id. It is the fourth field here and for ids 12,
                // 14 and 16, the first slot for id 8, the second for ids 9 and 10, and the third
                // for ids 7 and 18.
                return new HoldoutManager((ConfigProvider) this.firstProvider.get(),
                        (PrefsWrapper)this.secondProvider.get(),
                        (ConfigCacheReader)this.thirdProvider.get(),
                        (Clock) ((Provider) this.thirdGeneratedCtorParam).get());

            case 5:
            // UserStorage sits in the second slot here and for ids 1, 3 and 8. Id 2 expects it in
            // the first slot, id 0 in the third and id 15 in the fourth field.
            return new UserAgentFactory((DeviceInfoProvider)this.firstProvider.get(), ((UserStorage)this.secondProvider.get()),
                    ((LanguageSelector)this.thirdProvider.get()), (ValueHolder) ((Provider) this.thirdGeneratedCtorParam).get());

            case 6:
                // OnboardingState arrives through the fourth field here, while id 2 expects it in
                // the second slot.
                return new BackupRepository((BackupLocalSource) this.firstProvider.get(),
                        (UserRemoteApi) this.secondProvider.get(), (PhotoUploadApi) this.thirdProvider.get(),
                        (OnboardingState) ((Provider) this.thirdGeneratedCtorParam).get());

            case 7:
                // The Clock is read from the third slot before the join mapper from the fourth
                // field, so wiring them swapped fails first at the Clock cast.
                return new CircleRepository((CircleApi) this.firstProvider.get(), (CircleStore) this.secondProvider.get(),
                                    ((Clock) this.thirdProvider.get()), (CircleJoinMapper) ((Provider) this.thirdGeneratedCtorParam).get());

            case 8:
                // Here the Clock is the first slot, and the fourth field supplies the
                // SolneZoStorage.
                return new PostDependencies(((Clock) this.firstProvider.get()), (UserStorage) this.secondProvider.get(),
                                            (OnboardingPrefs) this.thirdProvider.get(),
                                            (SolneZoStorage) ((Provider) this.thirdGeneratedCtorParam).get());
            case 9:
                return new RitualDefaultConfigRepository(((StringProvider) firstProvider.get()),
                        ((Clock) secondProvider.get()),
                        ((RemoteConfig) thirdProvider.get()),
                        (JsonMapper) ((Provider) thirdGeneratedCtorParam).get());

           case 10:
                // AppComponent is the first slot here and for id 16, the second for id 14 and the
                // third for id 3.
                return new DravoVioDependencies(((AppComponent) this.firstProvider.get()), ((Clock) this.secondProvider.get()),
                            (SkillLevelCompleter) this.thirdProvider.get(),
                            (AnalyticsTracker) ((Provider) thirdGeneratedCtorParam).get());

            case 11:
                return new RemoteSkillLevelRecordUpdater(((FileStorage) this.firstProvider.get()),
                        ((ContentRemoteApi) this.secondProvider.get()),
                        ((GoalRepository) this.thirdProvider.get()),
                        (ZenteTorMediaCacher) ((Provider) thirdGeneratedCtorParam).get());

            case 12:
                // The first slot must yield a TutorialStepRegistry, the type that id 13 builds.
                return new TutorialStepHandler(((TutorialStepRegistry) this.firstProvider.get()),
                        ((TutorialStore) this.secondProvider.get()),
                        ((DeepLinkScriptContentManager) this.thirdProvider.get()),
                        (Clock) ((Provider) thirdGeneratedCtorParam).get());

            case 13:
                    return new TutorialStepRegistry(((TutorialConfigDependencies) this.firstProvider.get()), (ShapeTutorialStore) this.secondProvider.get(),
                            ((TutorialStepMapper) this.thirdProvider.get()), (Storage) ((Provider) thirdGeneratedCtorParam).get());
            case 14:
                return new HabitDependencies((SphereCardTypes) this.firstProvider.get(), (AppComponent) this.secondProvider.get(),
                        (RemoteConfig) this.thirdProvider.get(), (Clock) ((Provider) thirdGeneratedCtorParam).get());

            case 15:
            // The three repositories come from the slots, and UserStorage comes from the fourth
            // field.
            return new ChallengeSyncPresenter((ChallengeRepository) this.firstProvider.get(), (DravoVioRepository) this.secondProvider.get(),
                                                ((GoalRepository) this.thirdProvider.get()),
                                                (UserStorage) ((Provider) thirdGeneratedCtorParam).get());

            case 16:
                return new EditorialCollectionCreator((AppComponent) this.firstProvider.get(), (VisualCardResolver)this.secondProvider.get(),
                        (EditorialDataSourceHolder) this.thirdProvider.get(), (Clock) ((Provider) thirdGeneratedCtorParam).get());

            case 17:
                // Values are read into locals in slot order, then passed in the constructor's
                // different order: remote config and formatter first, then rule engine and
                // context.
                final RuleEngine ruleEngine = (RuleEngine) this.firstProvider.get();
                final RemoteConfig remoteConfig = (RemoteConfig) this.secondProvider.get();
                final EngineContext engineContext = (EngineContext) this.thirdProvider.get();
                final TextFormatter textFormatter = (TextFormatter) ((Provider) thirdGeneratedCtorParam).get();
                return new WelcomeHeaderScriptExecutor(remoteConfig, textFormatter,
                              ruleEngine, engineContext);

            case 18:
                // Unlike most cases here, the clock comes from the third slot and the fourth slot
                // carries the fetch Preferences. Wiring a clock into the fourth slot would fail the
                // cast.
                return new ContentFetcher((FeedRepository) this.firstProvider.get(), (SectionsConfigProvider) this.secondProvider.get(),
                                           (Clock) this.thirdProvider.get(), (Preferences) ((Provider) thirdGeneratedCtorParam).get());
            case 19:
                // Same four slot types as id 17 but produces a JournalPromptScriptExecutor. The
                // locals fix the slot read order even though the constructor takes the values
                // reordered.
                final RuleEngine jnl_ruleEngine = (RuleEngine) this.firstProvider.get();
                final RemoteConfig jnl_remoteConfig = (RemoteConfig) this.secondProvider.get();
                final EngineContext jnl_engineContext = (EngineContext) this.thirdProvider.get();
                final TextFormatter jnl_textFormatter = (TextFormatter) ((Provider) thirdGeneratedCtorParam).get();
                return new JournalPromptScriptExecutor(jnl_remoteConfig, jnl_textFormatter,
                                                        jnl_ruleEngine, jnl_engineContext);

            case 20:
            // For this id the second slot must yield a BooleanPreference and the fourth field a
            // DravoVioObservable.
            return new TabsDependencies((RemoteConfig)this.firstProvider.get(), (BooleanPreference)this.secondProvider.get(),
                                      (TabsMapper)this.thirdProvider.get(),
                                      (DravoVioObservable) ((Provider) thirdGeneratedCtorParam).get());

            // The three providers are passed unresolved, so no slot's get() runs during this call,
            // yet each call still returns a new initializer.
            default:
                return new GarviDexSyncInitializer(this.firstProvider, secondProvider, thirdProvider);
        }
    }

}
