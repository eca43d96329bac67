/*
 * Builds one dependency object chosen by a fixed index, wiring it from three injected providers.
 * Indices 0 to 17 each map to one class. Every other index, negative ones included, falls to the
 * default and builds a DebugInfoCollector. Each get() call constructs a new object and keeps no
 * reference to it. Most cases call get() on all three providers and cast the results to the
 * constructor's parameter types. Cases 0 and 3 instead hand over the providers, directly or
 * through pd0.c_2.a, without calling get() on them.
 */
package app.factories;

import android.content.Context;

import co.sylavik.app.data.source.remote.feed.FeedBackendService;
import co.sylavik.app.data.source.remote.fileupload.UploadBackendService;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.source.remote.BackendEventsApi;
import co.sylavik.shared.mvp.tabs.domain.model.TabsMapper;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.ruleengine.namespaces.EventNamespace;
import co.sylavik.shared.util.DebugInfoCollector;
import co.sylavik.shared.util.JsonMapper;

import com.squareup.picasso.Picasso;

import app.analytics.AnalyticsTracker;
import app.async.AndroidBilling;
import app.async.InventoryManager;
import co.sylavik.app.ui.screen.BaseActivity;
import app.circles2.CirclesRepository;
import circles4.CircleDependencies;
import app.home.CongratPresenter;
import app.content.sync.ContentRemoteApi;
import app.continuations.FeedApi;
import app.time.Clock;
import dates.DateHelper;
import app.dailycheck.OneDayProvider;
import app.download.DownloadPresenterImpl;
import app.factories2.ComponentSupplier;
import app.interaction.work.ServiceProvider;
import solnezo.LiveDravoVioManager;
import app.migration.StartupMigrationTask;
import app.music.sync.BackgroundMusicMapper;
import app.language.OnboardingState;
import app.photoupload.PhotoUploadApi;
import app.purchase.SkuMatcher;
import app.purchase.SubscriptionNames;
import app.remote.UploadRemoteSource;
import app.remoteconfig2.CacheDependencies;
import app.repository.DailyCoachingDao;
import app.repository.GoalRepository;
import app.repository.ItemRepository;
import app.repository.ReminderRepository;
import app.repository.TtsAssetRepository;
import app.repository.DravoVioRepository;
import app.repository.UidEntityRepository;
import app.repository.AppComponent;
import app.repository.RitualRepository;
import app.storage.ExperimentStorage;
import app.skill.DravoVioResetter;
import app.skill.DravoVioServices;
import app.skill.SkillUnlockRecorder;
import app.skill.StartDravoVioUseCase;
import ritual.progress.GetRitualStatsUseCase;
import app.storage.Storage;
import app.storage.StringPreference;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import app.syncsource.SyncSource;
import tabs2.TabStateHolder;
import text.TextFormatter;
import sync.tts.TtsEntityMapper;
import sync.tts.TtsSyncSource;
import app.tts.remote.TtsRemoteSource;
import app.ui.listeners.CompleteHabitViewManager;
import app.upload.UploadRepository;

/**
 * It implements the raw dagger.internal.Provider, so get() returns Object and callers must cast.
 * One class serves every dependency listed here, with index choosing among them.
 */
public final class DataProviderFactory implements dagger.internal.Provider {

  // Fields
  // Selects which dependency get() builds.
  public final int index;

  /**
   * Supplies the first constructor argument of the chosen case. Its expected type differs per
   * index, for example AndroidBilling at index 1, Context at index 2 and FileStorage at index 4.
   */
  public final javax.inject.Provider firstProvider;

  /**
   * Supplies the second argument, again with a type that depends on index, such as SkuMatcher at
   * index 1.
   */
  public final javax.inject.Provider secondProvider;

  /**
   * Supplies the third argument, for example SubscriptionNames at index 1 or Picasso at index 5.
   */
  public final javax.inject.Provider thirdProvider;

  /**
   * No argument is checked here. A provider whose value does not match the cast for the given
   * index fails only when get() runs, with a ClassCastException.
   */
  public DataProviderFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, int index) {
    this.index = index;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates constructor arguments left to right, so each case that resolves values
    // queries firstProvider, then secondProvider, then thirdProvider.
    switch (index) {
      case 0: {
        // StartupMigrationTask receives the providers themselves along with the fixed 1.
        // DomainProviderFactory builds the same class with 0.
        return new StartupMigrationTask(firstProvider, secondProvider, thirdProvider, 1);
      }
      case 1: {
        return new InventoryManager(
            (AndroidBilling) firstProvider.get(),
            (SkuMatcher) secondProvider.get(),
            (SubscriptionNames) thirdProvider.get());
      }
      case 2: {
        return new FeedApi((Context) firstProvider.get(), (FeedBackendService) secondProvider.get(), (PhotoUploadApi) thirdProvider.get());
      }
      case 3: {
        // Each provider passes through pd0.c_2.a before reaching its wrapper, which takes the
        // fixed number 2, 0 or 3. No provider's get() is called in this case.
        return new EventNamespace(new OneDayProvider(pd0.c_2.a(firstProvider), 2), new ServiceProvider(pd0.c_2.a(secondProvider), 0), new ComponentSupplier(pd0.c_2.a(thirdProvider), 3));
      }
      case 4: {
        return new UploadRepository((FileStorage) firstProvider.get(), (UploadRemoteSource) secondProvider.get(), (UploadBackendService) thirdProvider.get());
      }
      case 5: {
        // The complete-habit view manager (app.ui.listeners): the host activity, the congrat presenter, Picasso.
        return new CompleteHabitViewManager((BaseActivity) firstProvider.get(), (CongratPresenter) secondProvider.get(), (Picasso) thirdProvider.get());
      }
      case 6: {
        return new CacheDependencies((Storage) firstProvider.get(), (FileStorage) secondProvider.get(), (JsonMapper) thirdProvider.get());
      }
      case 7: {
        return new CircleDependencies((BackendEventsApi) firstProvider.get(), (AnalyticsTracker) secondProvider.get(), (OperationScheduler) thirdProvider.get());
      }
      case 8: {
        return new RitualRepository((RitualRepository) firstProvider.get(), (StringPreference) secondProvider.get(), (Clock) thirdProvider.get());
      }
      case 9: {
        return new DravoVioServices((StringPreference) firstProvider.get(), (DravoVioResetter) secondProvider.get(), (StartDravoVioUseCase) thirdProvider.get());
      }
      case 10: {
        return new SkillUnlockRecorder((DravoVioRepository) firstProvider.get(), (Clock) secondProvider.get(), (ExperimentStorage) thirdProvider.get());
      }
      case 11: {
        return new BackgroundMusicMapper((DailyCoachingDao) firstProvider.get(), (FileStorage) secondProvider.get(), (ContentRemoteApi) thirdProvider.get());
      }
      case 12: {
        return new SyncSource((UidEntityRepository) firstProvider.get(), (FileStorage) secondProvider.get(), (ContentRemoteApi) thirdProvider.get());
      }
      case 13: {
        return new TtsSyncSource((TtsEntityMapper) firstProvider.get(), (TtsRemoteSource) secondProvider.get(), (TtsAssetRepository) thirdProvider.get());
      }
      case 14: {
        return new GetRitualStatsUseCase((AppComponent) firstProvider.get(), (DateHelper) secondProvider.get(), (Clock) thirdProvider.get());
      }
      case 15: {
        return new DownloadPresenterImpl((ReminderRepository) firstProvider.get(), (ItemRepository) secondProvider.get(), (UserStorage) thirdProvider.get());
      }
      case 16: {
        return new TabsMapper((Feature) firstProvider.get(), (LiveDravoVioManager) secondProvider.get(), (CirclesRepository) thirdProvider.get());
      }
      case 17: {
        // This case needs a TabsMapper, the type index 16 builds. Which instance arrives depends
        // on how secondProvider was bound.
        return new TabStateHolder((UiStorage) firstProvider.get(), (TabsMapper) secondProvider.get(), (TextFormatter) thirdProvider.get());
      }
      default: {
        // Reached by index 18 and by any index not listed above, including negative values.
        return new DebugInfoCollector((UserStorage) firstProvider.get(), (OnboardingState) secondProvider.get(), (GoalRepository) thirdProvider.get());
      }
    }
  }
}
