/*
 * Constructs one of a set of objects from two injected providers, chosen by the integer passed at
 * construction. get() switches on that integer and builds a new instance on every call. Ids 0 to 6
 * go through createAppUpdate and ids 8 and 9 through createMessageHandler, both switching on the
 * same integer. Most branches resolve the first provider, then the second, and cast the results to
 * the constructor's parameter types. Several update tasks and the two namespace branches keep the
 * providers unresolved or lazily wrapped. Any id outside 0 to 28 builds an
 * OperationHolderRepository.
 */
package app.factories;

import android.content.Context;

import co.sylavik.shared.data.source.remote.ContentConfigHolder;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.ruleengine.EngineContext;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.namespaces.PremiumNamespace;
import co.sylavik.shared.ruleengine.namespaces.TimeNamespace;
import co.sylavik.shared.util.JsonMapper;

import backend.StoreBackend;
import app.store.CacheStore;
import app.factories2.ComponentSupplier;
import remoteconfig.ConfigBundle;
import remoteconfig.RemoteConfig;
import app.database.AppDatabase;
import app.datetime.DateTimeProvider;
import app.language.LanguageSelector;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import app.storage2.FileStorage;
import app.flags.RemoteFlagProvider;
import text.TextFormatter;
import javax.inject.Provider;
import co.sylavik.shared.operation.base.OperationExecutor;
import app.operation.OperationServiceWithExecutor;
import app.updates.CleanupUpdate;
import app.updates.FixMissingUserUpdate;
import app.fcm.ForceRcRefreshFcmMessageHandler;
import app.fcm.FcmMessageHandler;
import app.fcm.RefreshBackendEventsFcmMessageHandler;
import app.migration.BehaviorKeyCleanupInitializer;
import app.migration.ContentConfigCleanupInitializer;
import app.migration.EveningRitualCreateTask;
import app.migration.NewDravoVioCleanup;
import app.navigation.ActivityRouter;
import app.android.GarviDexEntryActivityLauncher;
import purchase.SavePurchaseUseCase;
import subscription.PriceSource;
import app.dailycheck.OneDayProvider;
import audio.Releasable;
import app.release.ReleasePreferences;
import app.release.ReleaseRegistry;
import app.repository.AppComponent;
import app.repository.ChangeListenerRegistry;
import app.repository.ItemRepository;
import app.repository.OperationHolderRepository;
import app.repository.ReminderRepository;
import app.rules2.CampaignProvider;
import app.rules2.InteractionProvider;
import settings.RemoteSettings;
import solnezo.LiveDravoVioManager;
import app.storage.BooleanPreference;
import app.storage.UserStorage;
import app.interaction.work.ServiceProvider;
import app.texts.RemoteTextProvider;
import app.time.Clock;
import app.updates.AppUpdate;
import app.values.RemoteValueProvider;
import app.work.scheduling.BackupWorkScheduler;
import app.work.scheduling.WorkContext;
import app.work.scheduling.WorkScheduler;

/**
 * Uses the raw dagger Factory type, so get() returns Object and every branch casts provider
 * results. A provider yielding the wrong type fails at the cast.
 */
public final class ServiceFactory implements Factory {
  // Selects which binding get() creates
  public final int switchId;
  public final Provider firstProvider;
  public final Provider secondProvider;

  /**
   * The id comes last but is assigned first, and the providers are stored as given without checks.
   */
  public ServiceFactory(Provider provider, Provider provider2, int i) {
    this.switchId = i;
    this.firstProvider = provider;
    this.secondProvider = provider2;
  }

  @Override
  public final Object get() {
    switch (this.switchId) {
      case 0:
        // Ids 0 to 6 all delegate to createAppUpdate, which returns a different AppUpdate class
        // for each of them.
        return createAppUpdate();
      case 1:
        return createAppUpdate();
      case 2:
        return createAppUpdate();
      case 3:
        return createAppUpdate();
      case 4:
        return createAppUpdate();
      case 5:
        return createAppUpdate();
      case 6:
        return createAppUpdate();
      case 7:
        // Resolves the router first and the AppComponent second.
        return new GarviDexEntryActivityLauncher((ActivityRouter) this.firstProvider.get(), (AppComponent) this.secondProvider.get());
      case 8:
        // Id 8 builds a ForceRcRefreshFcmMessageHandler.
        return createMessageHandler();
      case 9:
        // Id 9 reaches createMessageHandler's default, a RefreshBackendEventsFcmMessageHandler.
        return createMessageHandler();
      case 10:
        // A fixed job tag is passed as the third constructor argument; the two providers fill only
        // the first two.
        return new OperationServiceWithExecutor((OperationExecutor) this.firstProvider.get(), (WorkScheduler) this.secondProvider.get(), "OperationJob_HIGH");
      case 11:
        // Ids 11, 12 and 24 to 27 all take a RemoteConfig and a JsonMapper in that order, so the
        // class built depends only on the id. Handing the right providers with the wrong id
        // silently builds another class.
        return new CampaignProvider((RemoteConfig) this.firstProvider.get(), (JsonMapper) this.secondProvider.get());
      case 12:
        return new InteractionProvider((RemoteConfig) this.firstProvider.get(), (JsonMapper) this.secondProvider.get());
      case 13:
        // Neither provider is called during get(). Both are handed on wrapped by
        // DoubleCheck.lazy, and the integer arguments pass through unchanged.
        return new PremiumNamespace(new ServiceProvider(DoubleCheck.lazy(this.firstProvider), 13), new ComponentSupplier(DoubleCheck.lazy(this.secondProvider), 16));
      case 14:
        // Each call builds a new RuleEngine from an EngineContext and a JsonMapper, and this class
        // keeps no instance between calls.
        return new RuleEngine((EngineContext) this.firstProvider.get(), (JsonMapper) this.secondProvider.get());
      case 15:
        // This case is mixed: the first provider is wrapped by DoubleCheck.lazy, while the
        // Clock is resolved immediately. A failing Clock provider therefore makes get() fail.
        return new TimeNamespace(new OneDayProvider(DoubleCheck.lazy(this.firstProvider), 15), (Clock) this.secondProvider.get());
      case 16:
        return new CacheStore((FileStorage) this.firstProvider.get(), (StoreBackend) this.secondProvider.get());
      case 17:
        return new ReleasePreferences((Context) this.firstProvider.get(), (BooleanPreference) this.secondProvider.get());
      case 18:
        return new ReleaseRegistry((Context) this.firstProvider.get(), (Releasable) this.secondProvider.get());
      case 19:
        return new WorkContext((WorkScheduler) this.firstProvider.get(), (JsonMapper) this.secondProvider.get());
      case 20:
        return new BackupWorkScheduler((WorkScheduler) this.firstProvider.get(), (RemoteConfig) this.secondProvider.get());
      case 21:
        return new PriceSource((OperationScheduler) this.firstProvider.get(), (SavePurchaseUseCase) this.secondProvider.get());
      case 22:
        return new DateTimeProvider((UserStorage) this.firstProvider.get(), (Clock) this.secondProvider.get());
      case 23:
        return new ConfigBundle((RemoteConfig) this.firstProvider.get(), (TextFormatter) this.secondProvider.get());
      case 24:
        return new RemoteSettings((RemoteConfig) this.firstProvider.get(), (JsonMapper) this.secondProvider.get());
      case 25:
        return new RemoteFlagProvider((RemoteConfig) this.firstProvider.get(), (JsonMapper) this.secondProvider.get());
      case 26:
        return new RemoteValueProvider((RemoteConfig) this.firstProvider.get(), (JsonMapper) this.secondProvider.get());
      case 27:
        return new RemoteTextProvider((RemoteConfig) this.firstProvider.get(), (JsonMapper) this.secondProvider.get());
      case 28:
        return new ReminderRepository((AppDatabase) this.firstProvider.get(), (ItemRepository) this.secondProvider.get());
      default:
        // The default covers id 29 and any other id outside 0 to 28, negative ones included.
        return new OperationHolderRepository((ChangeListenerRegistry) this.firstProvider.get(), (Clock) this.secondProvider.get());
    }
  }

  /**
   * Ids 0 to 5 have their own branches, and every other id reaches the default, which is how id 6
   * is served from get().
   */
  public final AppUpdate createAppUpdate() {
    switch (this.switchId) {
      case 0:
        // Ids 0, 1 and 3 pass both providers unresolved, so creating these tasks calls neither
        // provider.
        return new EveningRitualCreateTask(this.firstProvider, this.secondProvider);
      case 1:
        return new NewDravoVioCleanup(this.firstProvider, this.secondProvider);
      case 2:
        // Id 2 also passes the providers unresolved, with a trailing 1 added.
        return new CleanupUpdate(this.firstProvider, this.secondProvider, 1);
      case 3:
        return new BehaviorKeyCleanupInitializer(this.firstProvider, this.secondProvider);
      case 4:
        // Id 4 resolves both providers while the update is created, first before second, so a
        // failing provider makes get() throw for this id.
        return new ContentConfigCleanupInitializer((ContentConfigHolder) this.firstProvider.get(), (LanguageSelector) this.secondProvider.get());
      case 5:
        // Ids 5 and 6 take firstProvider last. Id 5 resolves the second provider to a
        // LiveDravoVioManager, while id 6 passes that provider unresolved. The leading int also
        // differs, 1 versus 0.
        return new FixMissingUserUpdate(1, (LiveDravoVioManager) this.secondProvider.get(), this.firstProvider);
      default:
        return new FixMissingUserUpdate(0, this.secondProvider, this.firstProvider);
    }
  }

  /**
   * Id 8 has its own branch, and every other id, 9 included, becomes a
   * RefreshBackendEventsFcmMessageHandler. Both branches resolve the first provider before the
   * second.
   */
  public final FcmMessageHandler createMessageHandler() {
    switch (this.switchId) {
      case 8:
        // Takes the OperationScheduler from the first provider, whereas id 9 takes it from the
        // second.
        return new ForceRcRefreshFcmMessageHandler((OperationScheduler) this.firstProvider.get(), (BooleanPreference) this.secondProvider.get());
      default:
        return new RefreshBackendEventsFcmMessageHandler((UserStorage) this.firstProvider.get(), (OperationScheduler) this.secondProvider.get());
    }
  }
}
