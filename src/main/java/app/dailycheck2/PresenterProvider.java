/*
 * Builds one of eight dependency types from three injected providers, chosen by an int kind. Kinds
 * 0 to 6 each build a fixed type, and any other value builds CongratDependencies. Every get()
 * calls the three providers once each and constructs a new object, so nothing is cached here. Each
 * kind needs its three providers to yield the types its constructor casts to; a mismatch throws
 * ClassCastException.
 */
package app.dailycheck2;

import app.repository.AppComponent;
import app.repository.OperationHolderRepository;
import app.storage.Storage;
import app.storage.UserStorage;
import app.language.NetworkStatusWatcher;
import remoteconfig.RemoteConfig;
import app.sync3.SyncAllContentUseCase;
import app.training2.TrainingSyncTask;
import app.congrat.CongratDependencies;
import app.webtab.WebTabConfigProvider;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.mvp.deeplink.share.DravoVioShareDeepLinkContentGenerator;
import co.sylavik.shared.operation.OperationRunner;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import text.TextFormatter;
import app.tabsconfig.TabBadgeStore;
import app.tabsconfig.TabIconProvider;
import app.tabsconfig.TabIconProviderSource;
import tabs2.TabDependencies;
import tabs2.TabRecordsHolder;
import trainingsync.TrainingSyncCoordinator;
import remoteconfig.StoredConfigValues;
import app.time.AppDateTime;
import app.time.Clock;

/**
 * Creates one of several dependencies, selected by {@code kind}, always reading the providers in
 * the order first, second, third.
 */
public final class PresenterProvider implements dagger.internal.Provider {
    /**
     * Kinds 0 to 6 name specific types; every other value, negative ones included, reaches the
     * default.
     */
    public final int kind;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    public PresenterProvider(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        // The local names run backwards: provider holds thirdProvider and provider3 holds
        // firstProvider.
        javax.inject.Provider provider = this.thirdProvider;
        javax.inject.Provider provider2 = this.secondProvider;
        javax.inject.Provider provider3 = this.firstProvider;
        switch (i) {
            case 0:
                return new CheckInProcessor((AppComponent)provider3.get(), (AppDateTime)provider2.get(), (Clock)provider.get());
            case 1: {
                final UserStorage userStorage = (UserStorage)provider3.get();
                // The UserStorage from the first provider is passed as the last constructor
                // argument, after the other two are read.
                return new DravoVioShareDeepLinkContentGenerator((ChallengePictureProvider)provider2.get(), (TextFormatter)provider.get(), userStorage);
            }
            case 2:
                return new TrainingSyncCoordinator((StoredConfigValues)provider3.get(), (SyncAllContentUseCase)provider2.get(), (TrainingSyncTask)provider.get());
            case 3:
                return new TabBadgeStore((Storage)provider3.get(), (Clock)provider2.get(), (RemoteConfig)provider.get());
            case 4:
                return new TabDependencies((TabIconProvider)provider3.get(), (WebTabConfigProvider)provider2.get(), (TabIconProviderSource)provider.get());
            case 5:
                return new TabRecordsHolder((TabBadgeStore)provider3.get(), (AppDateTime)provider2.get(), (Clock)provider.get());
            case 6:
                return new OperationScheduler((OperationHolderRepository)provider3.get(), (NetworkStatusWatcher)provider2.get(), (OperationRunner)provider.get());
            default: {
                final RuleEngine engine = (RuleEngine)provider3.get();
                // The RuleEngine from the first provider becomes the second constructor argument,
                // between the RemoteConfig and the EngineContext.
                return new CongratDependencies((RemoteConfig)provider2.get(), engine, (EngineContext)provider.get());
            }
        }
    }
}
