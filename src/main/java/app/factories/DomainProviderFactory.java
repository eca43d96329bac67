/*
 * Builds one dependency object selected by a fixed index, each from three injected providers.
 * Indices 0 to 4 route through createProvider, which returns an AppUpdate. That is one of four
 * migration tasks or a DailyCoachingNightlyUpdate, each given the providers unresolved. Indices 5
 * and 6 pass the providers through pd0.c_2.a. Index 7 resolves its three values and puts the
 * Context into a ContextFactory. Indices 8 to 27 and the default cast each provider's value
 * straight into a constructor. Nothing is cached here, so each get() call builds a new object.
 */
package app.factories;

import android.content.Context;

import co.sylavik.shared.data.source.remote.PathTypefaceHolder;
import co.sylavik.shared.ruleengine.namespaces.SurveyNamespace;
import co.sylavik.shared.util.JsonMapper;
import co.sylavik.shared.util.Lazies;
import co.sylavik.shared.util.Hasher;

import app.analytics.AnalyticsTracker;
import app.analytics.UserTraitsBuilder;
import app.auth.UserAuthManager;
import app.feed3.AvatarStore;
import app.feed3.AvatarResolver;
import app.feed3.AvatarConfigProvider;
import app.bookmark.BookmarkLocalProvider;
import app.calendar.CalendarSources;
import app.calendar.MonthBuilder;
import app.calendar.WeekdayNamesProvider;
import app.circles2.CirclesRepository;
import presenter2.GarviDexPresenter;
import app.completion.CompletionSorter;
import app.content.sync.ContentRemoteApi;
import app.context.ContextFactory;
import app.time.Clock;
import app.core.FeedConfig;
import app.dailycheck.LetterProvider;
import app.dailycheck.OneDayProvider;
import app.database.AppDatabase;
import app.presenter.DefaultScreenPresenter;
import editorial2.EditorialStackButtonMapper;
import editorial2.EditorialStackedButtonsDataSource;
import app.editorial.EditorialConfigProvider;
import app.editorial.EditorialValidator;
import app.database2.EntityRepository;
import app.factories2.ComponentSupplier;
import feed2.ItemFactory;
import app.sync.ManualSolneZoConfigUpdater;
import locale.UserLocaleResolver;
import app.migration.AuthUidSyncTask;
import app.migration.UserSetupTask;
import app.migration.OnboardingEventMigration2;
import app.migration.StartupMigrationTask;
import app.language.LanguageSelector;
import app.language.OnboardingState;
import remoteconfig.RemoteConfig;
import app.remotedata.RemoteDataSource;
import app.repository.CoachingStore;
import app.repository.GoalRepository;
import app.repository.HabitCompletionRepository;
import app.repository.NameStore;
import app.repository.TtsAssetRepository;
import app.repository.SkillGoalRepository;
import app.repository.DravoVioRepository;
import app.repository.StatsStore;
import app.repository.AppComponent;
import app.today.feed.TodayListBuilder;
import app.today.sections.RitualsStateObserver;
import app.updates.DailyCoachingNightlyUpdate;
import util.ShapeKeyGenerator;
import app.dravovio.sync.RemoteSkillGoalRecordUpdater;
import app.storage.BackgroundExecutor;
import app.storage.StringPreference;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import sync.SyncHelper;
import text.TextFormatter;
import today.plan.MarkCardAsCompletedUseCase;
import app.training2.TrainingCategoryConverter;
import sync.tts.TtsEntityMapper;
import app.coaching2.TrainingOptions;
import app.traits.TraitsRemote;
import app.analytics.TraitsSource;
import app.traits.UserTraitsSync;
import app.updates.AppUpdate;
import app.dorvoza.DorvoZaPresenter;
import propositions.ValuePropositionConfig;
import app.datelabels.WeekdayInitialsProvider;
import app.wiring.SyncJoinedCirclesUseCase2;
import work.factory.AndroidWorkDataStorage;
import work.factory.OperationWorkerFactory;
import app.work.scheduling.WorkScheduler;

/**
 * Dependencies are told apart by index, not by separate classes. Because index is final, a given
 * instance always builds the same kind of object.
 */
public final class DomainProviderFactory implements dagger.internal.Provider {

  // Fields
  // Selects which dependency get() builds.
  public final int index;

  /**
   * Its value's type varies with index, for example AppDatabase at 9, 10 and 15, and Clock at 18,
   * 19 and 20.
   */
  public final javax.inject.Provider firstProvider;

  public final javax.inject.Provider secondProvider;

  public final javax.inject.Provider thirdProvider;

  /**
   * Neither the index nor the providers are validated. A mismatch between what a provider yields
   * and the cast in the chosen case surfaces only inside get(), as a ClassCastException.
   */
  public DomainProviderFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, int index) {
    this.index = index;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public final Object get() {
    // Where a case resolves values, argument evaluation runs left to right, so the providers are
    // queried first, second, third in that order.
    switch (index) {
      case 0: {
        // Cases 0 to 4 delegate to createProvider, which switches on index again. Index 4 reaches
        // its default, DailyCoachingNightlyUpdate.
        return createProvider();
      }
      case 1: {
        return createProvider();
      }
      case 2: {
        return createProvider();
      }
      case 3: {
        return createProvider();
      }
      case 4: {
        return createProvider();
      }
      case 5: {
        // The three wrappers receive the fixed numbers 8, 7 and 8. No get() call happens here, so
        // building the SurveyNamespace does not need the providers' values yet.
        return new SurveyNamespace(new ComponentSupplier(pd0.c_2.a(firstProvider), 8), new LetterProvider(pd0.c_2.a(secondProvider), 7), new OneDayProvider(pd0.c_2.a(thirdProvider), 8));
      }
      case 6: {
        // get() is never called on the providers in this case. Each goes through pd0.c_2.a before
        // reaching OperationWorkerFactory.
        return new OperationWorkerFactory(pd0.c_2.a(firstProvider), pd0.c_2.a(secondProvider), pd0.c_2.a(thirdProvider));
      }
      case 7: {
        // All three values are fetched before construction. The Context goes into a ContextFactory
        // with the fixed 0. WorkScheduler then receives Lazies.scoped of that factory, not the
        // bare Context.
        Context firstInstance = (Context)(firstProvider.get());
        Clock secondInstance = (Clock)(secondProvider.get());
        AndroidWorkDataStorage thirdInstance = (AndroidWorkDataStorage)(thirdProvider.get());
        return new WorkScheduler(Lazies.scoped(new ContextFactory(firstInstance, 0)), secondInstance, thirdInstance);
      }
      case 8: {
        return new UserTraitsSync((TraitsSource) firstProvider.get(), (UserTraitsBuilder) secondProvider.get(), (TraitsRemote) thirdProvider.get());
      }
      case 9: {
        // AppDatabase is shared by indices 9, 10 and 15, each pairing it with a different set of
        // other dependencies.
        return new CoachingStore((AppDatabase) firstProvider.get(), (PathTypefaceHolder) secondProvider.get(), (FileStorage) thirdProvider.get());
      }
      case 10: {
        return new GoalRepository((AppDatabase) firstProvider.get(), (SkillGoalRepository) secondProvider.get(), (DravoVioRepository) thirdProvider.get());
      }
      case 11: {
        return new CompletionSorter((FeedConfig) firstProvider.get(), (HabitCompletionRepository) secondProvider.get(), (Clock) thirdProvider.get());
      }
      case 12: {
        return new DorvoZaPresenter((TextFormatter) firstProvider.get(), (AnalyticsTracker) secondProvider.get(), (ValuePropositionConfig) thirdProvider.get());
      }
      case 13: {
        return new DefaultScreenPresenter((CirclesRepository) firstProvider.get(), (UserAuthManager) secondProvider.get(), (SyncJoinedCirclesUseCase2) thirdProvider.get());
      }
      case 14: {
        return new AvatarResolver((AvatarConfigProvider) firstProvider.get(), (UserStorage) secondProvider.get(), (AvatarStore) thirdProvider.get());
      }
      case 15: {
        return new EditorialStackedButtonsDataSource((AppDatabase) firstProvider.get(), (EditorialStackButtonMapper) secondProvider.get(), (BackgroundExecutor) thirdProvider.get());
      }
      case 16: {
        return new EditorialConfigProvider((RemoteConfig) firstProvider.get(), (JsonMapper) secondProvider.get(), (EditorialValidator) thirdProvider.get());
      }
      case 17: {
        return new BookmarkLocalProvider((GoalRepository) firstProvider.get(), (JsonMapper) secondProvider.get(), (RemoteDataSource) thirdProvider.get());
      }
      case 18: {
        return new MarkCardAsCompletedUseCase((Clock) firstProvider.get(), (NameStore) secondProvider.get(), (StringPreference) thirdProvider.get());
      }
      case 19: {
        // Clock is requested twice, from firstProvider and secondProvider. Whether the two are the
        // same object depends on how those providers were bound.
        return new CalendarSources((Clock) firstProvider.get(), (Clock) secondProvider.get(), (LanguageSelector) thirdProvider.get());
      }
      case 20: {
        return new WeekdayNamesProvider((Clock) firstProvider.get(), (WeekdayInitialsProvider) secondProvider.get(), (UserLocaleResolver) thirdProvider.get());
      }
      case 21: {
        // Clock appears twice here as well, in the second and third positions after the
        // UserLocaleResolver.
        return new MonthBuilder((UserLocaleResolver) firstProvider.get(), (Clock) secondProvider.get(), (Clock) thirdProvider.get());
      }
      case 22: {
        // Indices 22 to 25 all take a FileStorage and a ContentRemoteApi, but their slots shift.
        // They are second and third here and at 24, and first and second at 23 and 25. Each
        // index's providers must therefore be bound in that index's order.
        return new ManualSolneZoConfigUpdater((EntityRepository) firstProvider.get(), (FileStorage) secondProvider.get(), (ContentRemoteApi) thirdProvider.get());
      }
      case 23: {
        return new RemoteSkillGoalRecordUpdater((FileStorage) firstProvider.get(), (ContentRemoteApi) secondProvider.get(), (SkillGoalRepository) thirdProvider.get());
      }
      case 24: {
        return new TrainingCategoryConverter((StatsStore) firstProvider.get(), (FileStorage) secondProvider.get(), (ContentRemoteApi) thirdProvider.get());
      }
      case 25: {
        return new TtsEntityMapper((FileStorage) firstProvider.get(), (ContentRemoteApi) secondProvider.get(), (TtsAssetRepository) thirdProvider.get());
      }
      case 26: {
        return new ShapeKeyGenerator((OnboardingState) firstProvider.get(), (UserStorage) secondProvider.get(), (Hasher) thirdProvider.get());
      }
      case 27: {
        return new GarviDexPresenter((AppComponent) firstProvider.get(), (TrainingOptions) secondProvider.get(), (SyncHelper) thirdProvider.get());
      }
      default: {
        // Index 28 and any index not matched above, negative ones included, build a
        // TodayListBuilder.
        return new TodayListBuilder((AppComponent) firstProvider.get(), (ItemFactory) secondProvider.get(), (RitualsStateObserver) thirdProvider.get());
      }
    }
  }

  /**
   * Public, so it can be called with any index. Every index except 0 to 3 builds a
   * DailyCoachingNightlyUpdate. The migrations receive the providers themselves, not their values.
   */
  public final AppUpdate createProvider() {
    // When reached from get(), index is 0 to 4, so only index 4 lands on the default here. A
    // direct call with 5 or more, or a negative index, does too.
    switch (index) {
      case 0: {
        // UserSetupTask takes a fixed 2. OnboardingEventMigration2 and DailyCoachingNightlyUpdate
        // take no number.
        return new UserSetupTask(firstProvider, secondProvider, thirdProvider, 2);
      }
      case 1: {
        return new OnboardingEventMigration2(firstProvider, secondProvider, thirdProvider);
      }
      case 2: {
        // This is the same class as DataProviderFactory's index 0, but with the fixed 0 instead of
        // 1.
        return new StartupMigrationTask(firstProvider, secondProvider, thirdProvider, 0);
      }
      case 3: {
        // thirdProvider goes in the second slot and secondProvider in the third, unlike every
        // other constructor call in this method.
        return new AuthUidSyncTask(firstProvider, thirdProvider, secondProvider);
      }
      default: {
        return new DailyCoachingNightlyUpdate(firstProvider, secondProvider, thirdProvider);
      }
    }
  }
}
