/*
 * Constructs one of many objects from three injected providers, with caseId, fixed at
 * construction, choosing the branch in get(). Cases 0 and 1 are delegated to createAppUpdate(),
 * which passes all three providers on unresolved to a migration step. The other cases resolve
 * providers and cast their values by position. Case 5 wraps the third provider in a Lazy instead
 * of resolving it, and cases 16 and 28 leave one provider untouched. Each get() call builds a new
 * object and queries the providers again.
 */
package app.factories;

import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.deeplink.handler.CongratReinforceDeeplinkHandler;
import co.sylavik.shared.Hints;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.mvp.profile.domain.FreshbotScriptProvider;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.util.JsonMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.AppComponent;
import app.repository.ItemDao;
import app.repository.HabitCompletionRepository;
import app.repository.UserHabitRepository;
import app.repository.SkillGoalHabitStatRepository;
import app.repository.GoalRepository;
import app.repository.DravoVioRepository;
import app.updates.AppUpdate;

/** Builds one of several objects from three dependencies; {@link #caseId} picks which one. */
public final class TripleSwitchProvider implements Factory {
    /**
     * Drives both get() and createAppUpdate(). Values 0 to 28 have their own branch in get(), and
     * anything else, including negative values, builds a HintPresenter.
     */
    public final int caseId;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

  /**
   * Providers must be ordered for the chosen case. The first is cast to RemoteConfig for case 2
   * but to FileStorage for case 3, and a wrong type only surfaces as a ClassCastException inside
   * get().
   */
  public TripleSwitchProvider(Provider provider, Provider provider2, Provider provider3, int i) {
    this.caseId = i;
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  public final AppUpdate createAppUpdate() {
    // Local names run in reverse, with provider3 being the first dependency and provider the
    // third. Each constructor below still receives first, second and third in that order.
    Provider provider = this.thirdProvider;
    Provider provider2 = this.secondProvider;
    Provider provider3 = this.firstProvider;

    int i = this.caseId;
    switch (i) {
      case 0: return new app.migration.RitualMigration(provider3, provider2, provider);
      // Reached for caseId 1 through get(); the trailing 0 is passed to UserSetupTask as given.
      default: return new app.migration.UserSetupTask(provider3, provider2, provider, 0);
    }
  }

  @Override
  public final Object get() {
    // As in createAppUpdate(), provider holds the third dependency, not the first.
    Provider provider = this.thirdProvider;
    Provider secondProvider = this.secondProvider;
    Provider firstProvider = this.firstProvider;

    int id = this.caseId;
    // In every resolving branch the providers are queried left to right, because Java evaluates
    // constructor arguments in order. The first dependency is therefore created before the second
    // and third.
    switch (id) {

        case 0:
            // Both case 0 and case 1 go to createAppUpdate(), which tells them apart by caseId: 0
            // gives a RitualMigration and 1 a UserSetupTask.
            return createAppUpdate();

        case 1:
            return createAppUpdate();

        case 2:
            // The fixed key string sits between the mapper and the rule engine, so the holder's
            // constructor takes four arguments though only three come from providers.
            return new app.analytics.MutedEventsHolder((remoteconfig.RemoteConfig)firstProvider.get(), (JsonMapper)secondProvider.get(), "config_muted_amplitude_events", (RuleEngine)provider.get());

        case 3:
            return new app.download2.GarviDexDownloadManager((app.storage2.FileStorage)firstProvider.get(), (app.content.sync.ContentRemoteApi)secondProvider.get(), (AppComponent)provider.get());

        case 4:
            return new CongratReinforceDeeplinkHandler((co.sylavik.app.ui.screen.BaseActivity)firstProvider.get(), (AndroidPurchaseManager)secondProvider.get(), (app.analytics.AnalyticsTracker)provider.get());

        case 5:
            // Only the first two dependencies are resolved now. The third is wrapped by
            // DoubleCheck.lazy, so it is fetched on first use of the Lazy and then reused.
            return new app.ui.today.TodayDataLoader((Feature)firstProvider.get(), (app.storage.BooleanPreference)secondProvider.get(), DoubleCheck.lazy(provider));

        case 6:
            return new app.loading.RemoteContentLoader((remoteconfig.RemoteConfig)firstProvider.get(), (JsonMapper)secondProvider.get(), (content.ContentRepository)provider.get());

        case 7:
            return new Hints((RuleEngine)firstProvider.get(), (app.storage.HintStorage)secondProvider.get(), (app.time.Clock)provider.get());

        case 8:
            // The third provider's value is cast to the shared util Lazy type. Here the Lazy comes
            // out of the provider, rather than being built by DoubleCheck as in case 5.
            return new app.analytics.RemoteConfigSourceTracker((holdout.PrefsWrapper)firstProvider.get(), (app.storage.Storage)secondProvider.get(), (co.sylavik.shared.util.Lazy)provider.get());

        case 9:
            return new app.trial.TrialService((co.sylavik.shared.data.source.remote.BackendFunctionsApi)firstProvider.get(), (app.trialconfig.TrialConfig)secondProvider.get(), (app.trial.TrialStore)provider.get());

        case 10:
            return new app.remoteconfig2.ConfigSourceBundle((secondaryconfig.SecondaryRemoteConfigApi)firstProvider.get(), (holdout.ConfigProvider)secondProvider.get(), (holdout.HoldoutManager)provider.get());

        case 11:
            return new app.repository.GarviDexDao((app.database.AppDatabase)firstProvider.get(), (app.repository.CriterionDao)secondProvider.get(), (app.time.Clock)provider.get());

        case 12:
            return new HabitCompletionRepository((app.database.AppDatabase)firstProvider.get(), (UserHabitRepository)secondProvider.get(), (app.time.AppDateTime)provider.get());

        case 13:
            return new co.sylavik.shared.data.source.remote.RemoteSources((co.sylavik.shared.data.source.remote.GeolocationApi)firstProvider.get(), (app.storage.UserStorage)secondProvider.get(), (events.EventsSource)provider.get());

        case 14:
            return new zentetor.RemoteZenteTorProvider((remotecontent.RemoteContentSource)firstProvider.get(), (JsonMapper)secondProvider.get(), (zentetor.ZenteTorMapper)provider.get());

        case 15:
            return new app.skill.SkillUnlockLimiter((DravoVioRepository)firstProvider.get(), (app.time.AppDateTime)secondProvider.get(), (app.storage.ExperimentStorage)provider.get());

        case 16:
            // The finder takes the user storage and goal repository only; the second dependency is not used.
            return new app.skill.CurrentSkillLevelFinder((app.storage.UserStorage)firstProvider.get(), (GoalRepository)provider.get());

        case 17:
            return new app.skill.SkillLevelUpdater((AppComponent)firstProvider.get(), (app.storage.SkillLevelStorage)secondProvider.get(), (DravoVioRepository)provider.get());

        case 18:
            // Cases 3, 18, 19 and 21 share FileStorage and ContentRemoteApi as the first two
            // dependencies and differ only in the third.
            return new app.garvidex.sync.GarviDexEntrySyncMapper((app.storage2.FileStorage)firstProvider.get(), (app.content.sync.ContentRemoteApi)secondProvider.get(), (app.repository.CriterionDao)provider.get());

        case 19:
            return new app.habit.sync.HabitMapper((app.storage2.FileStorage)firstProvider.get(), (app.content.sync.ContentRemoteApi)secondProvider.get(), (app.repository.ItemRepository)provider.get());

        case 20:
            return new quametro.HabitCompletionLottieProvider((store.QuameTroStore)firstProvider.get(), (quametro.HabitCompletionLottieMapper)secondProvider.get(), (app.repository.RecordDao)provider.get());

        case 21:
            return new app.sync.ringtone.RingtoneConverter((app.storage2.FileStorage)firstProvider.get(), (app.content.sync.ContentRemoteApi)secondProvider.get(), (ItemDao)provider.get());

        case 22:
            return new app.featuresettings.FeatureSettings((app.featuresettings.FeatureSettingsStore)firstProvider.get(), (app.content.sync.SyncComponents)secondProvider.get(), (app.language.LanguageSettings)provider.get());

        case 23:
            return new app.dailycheck2.UserContentAvailabilityChecker((UserHabitRepository)firstProvider.get(), (GoalRepository)secondProvider.get(), (app.storage.StringPreference)provider.get());

        case 24:
            return new app.challenge.ChallengePictureManager((app.auth.AuthManager)firstProvider.get(), (co.sylavik.shared.config.challenge.picture.ChallengePictureProvider)secondProvider.get(), (app.picture.PictureStore)provider.get());

        case 25:
            return new app.today.sections.TodayDependencies((SkillGoalHabitStatRepository)firstProvider.get(), (app.time.Clock)secondProvider.get(), (app.time.AppDateTime)provider.get());

        case 26:
            return new app.feedback.ChatbotFeedbackPresenter((FreshbotScriptProvider)firstProvider.get(), (co.sylavik.shared.operation.OperationScheduler)secondProvider.get(), (co.sylavik.shared.operation.feedback.UserFeedbackBuilder)provider.get());

        case 27:
            return new app.feature.FeatureBundle((Feature)firstProvider.get(), (app.routine.deletion.RoutineDeletionChecker)secondProvider.get(), (app.feature.TodoHabitsGate)provider.get());

        case 28:
            // The icon provider keeps the remote config and parser only; the third dependency is not used.
            return new app.tabsconfig.TabIconProvider((remoteconfig.RemoteConfig)firstProvider.get(), (JsonMapper)secondProvider.get());

        default:
            // Covers caseId 29 and any value outside 0 to 28, including negative ones.
            return new app.hints.HintPresenter((app.storage.HintStorage)firstProvider.get(), (app.time.Clock)secondProvider.get(), (app.conditions.HintConditions)provider.get());
        }
  }
}
