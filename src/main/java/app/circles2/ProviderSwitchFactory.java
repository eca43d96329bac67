/*
 * A Dagger Factory that builds one of three objects from twelve positional providers, chosen by
 * kind. Each provider slot means something different for each kind, so the wiring order has to
 * match the constructor of the object being built. Every get() call reads the providers in order
 * and creates a new instance; this class keeps no cache.
 */
package app.circles2;

import app.analytics.AnalyticsTracker;
import app.cache.CircleCache;
import app.circles.JoinedCirclesStorage;
import app.coaching2.TrainingOptions;
import app.garvidex.sync.GarviDexSyncTask;
import app.coaching.strings.StringProvider;
import app.counters.EventCounterStorage;
import app.download2.GarviDexDownloadManager;
import app.events.EventBus;
import dagger.internal.Factory;
import app.circles.FeedStore;
import javax.inject.Provider;
import app.language.NetworkStatusWatcher;
import remoteconfig.RemoteConfig;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import app.skill.SkillLevelActivator;
import app.dravovio.config.DravoVioItemFactory;
import app.dravovio.config.DravoVioListRemoteConfig;
import app.dravovio.list.DravoVioListPresenterImpl;
import app.schedule.SchedulerProvider;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.time.Clock;

import circles2.CircleApi;
import circles2.CircleRepository;
import circles2.CircleStore;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;

import coaching2.GarviDexPresenter;

public final class ProviderSwitchFactory implements Factory {
    /**
     * Fixed at construction. Kind 0 builds the circles repository, kind 1 a presenter, and any
     * other value the list presenter.
     */
    public final int kind;
    /**
     * The providers are positional, so their meaning depends on kind. For example, firstProvider
     * yields a CircleApi for kind 0, an AppComponent for kind 1 and a DravoVioItemFactory for any
     * other kind.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;
    public final Provider ninthProvider;
    public final Provider tenthProvider;
    public final Provider eleventhProvider;
    public final Provider twelfthProvider;

    /**
     * kind comes last, after all twelve providers; each provider must be passed in the slot the
     * chosen kind reads it from.
     */
    public ProviderSwitchFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
        this.seventhProvider = provider7;
        this.eighthProvider = provider8;
        this.ninthProvider = provider9;
        this.tenthProvider = provider10;
        this.eleventhProvider = provider11;
        this.twelfthProvider = provider12;
    }

    /**
     * There is no caching here: scoping depends on how Dagger uses this factory, and each call
     * makes a new object.
     */
    @Override
    public final Object get() {
        // kind 0 builds CirclesRepositoryImpl, kind 1 builds GarviDexPresenter, and any
        // other value builds DravoVioListPresenterImpl.
        switch (this.kind) {
            case 0:
                // The providers map to the repository constructor in order, from CircleApi through
                // EventBus. A provider wired to the wrong slot causes a ClassCastException here at
                // get() time.
                return new CirclesRepositoryImpl((CircleApi) this.firstProvider.get(), (CircleRepository) this.secondProvider.get(), (CircleCache) this.thirdProvider.get(), (FeedStore) this.fourthProvider.get(), (UiStorage) this.fifthProvider.get(), (JoinedCirclesStorage) this.sixthProvider.get(), (CircleStore) this.seventhProvider.get(), (RemoteConfig) this.eighthProvider.get(), (Clock) this.ninthProvider.get(), (CircleJoinMapper) this.tenthProvider.get(), (Feature) this.eleventhProvider.get(), (EventBus) this.twelfthProvider.get());
            case 1: {
                // For kind 1 all twelve providers are read in slot order, which keeps the side
                // effects of every provider even though only eleven values reach the presenter.
                AppComponent appComponent = (AppComponent) this.firstProvider.get();
                TrainingOptions trainingOptions = (TrainingOptions) this.secondProvider.get();
                UserStorage userStorage = (UserStorage) this.thirdProvider.get();
                GarviDexDownloadManager downloadManager = (GarviDexDownloadManager) this.fourthProvider.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.fifthProvider.get();
                GarviDexSyncTask syncTask = (GarviDexSyncTask) this.sixthProvider.get();
                // The seventh provider is asked but the presenter does not take its value.
                this.seventhProvider.get();
                StringProvider stringProvider = (StringProvider) this.eighthProvider.get();
                RemoteConfig remoteConfig = (RemoteConfig) this.ninthProvider.get();
                EventCounterStorage eventCounterStorage = (EventCounterStorage) this.tenthProvider.get();
                Clock clock = (Clock) this.eleventhProvider.get();
                NetworkStatusWatcher networkStatusWatcher = (NetworkStatusWatcher) this.twelfthProvider.get();
                return new GarviDexPresenter(appComponent, trainingOptions, userStorage, downloadManager, analyticsTracker, syncTask, stringProvider, remoteConfig, eventCounterStorage, clock, networkStatusWatcher);
            }
            default: {
                // The fallback branch reads all twelve providers in order, casts each to what this
                // presenter needs and then passes ten of them to the constructor.
                DravoVioItemFactory itemFactory = (DravoVioItemFactory) this.firstProvider.get();
                DravoVioListRemoteConfig listRemoteConfig = (DravoVioListRemoteConfig) this.secondProvider.get();
                AppComponent appComponent = (AppComponent) this.thirdProvider.get();
                SyncDravoVioUseCase syncDravoVioUseCase = (SyncDravoVioUseCase) this.fourthProvider.get();
                UserStorage userStorage = (UserStorage) this.fifthProvider.get();
                SchedulerProvider dravoVioSettings = (SchedulerProvider) this.sixthProvider.get();
                PurchaseManager purchaseManager = (PurchaseManager) this.seventhProvider.get();
                Feature feature = (Feature) this.eighthProvider.get();
                UiStorage uiStorage = (UiStorage) this.ninthProvider.get();
                Clock clock = (Clock) this.tenthProvider.get();
                RitualRepository ritualRepository = (RitualRepository) this.eleventhProvider.get();
                SkillLevelActivator skillLevelActivator = (SkillLevelActivator) this.twelfthProvider.get();
                return new DravoVioListPresenterImpl(itemFactory, listRemoteConfig, appComponent, syncDravoVioUseCase, userStorage, dravoVioSettings, uiStorage, clock, ritualRepository, skillLevelActivator);
            }
        }
    }
}
