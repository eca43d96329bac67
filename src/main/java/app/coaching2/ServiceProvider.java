/*
 * Implements a Dagger Factory that builds one of 27 kinds of objects, picked by an integer id,
 * from the values of two injected providers. Each get call asks both providers for a value, casts
 * those values to the types the chosen constructor needs and returns a new instance, so nothing is
 * cached between calls. The id is fixed at construction. The static create method uses id 17,
 * pairing a ServiceClientProvider with a language selector provider to make a
 * DailyContentInteractor.
 */
package app.coaching2;

import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.mvp.deeplink.share.ShareDeeplinkPresenter;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.util.JsonMapper;
import co.sylavik.shared.util.ShareLinkBuilder;

import actions.CircleFeedSortingConfigProvider;

import app.analytics.AnalyticsTracker;
import app.challenge.ChallengeMapper;
import app.challengefeed.ChallengeFeedInteractor;
import app.challengefeed.ChallengeRuleInteractor;
import coach.CoachRepository;
import app.coachsession.CoachSessionInteractor;
import app.content.sync.ContentRemoteApi;
import app.daily.DailyContentInteractor;
import app.editorial.EditorialConfigProvider;
import app.editorial.EditorialRepository;
import app.factories.ServiceClientProvider;
import app.feedback.FeedbackInteractor;
import app.goal.GoalConfigProvider;
import app.habit.HabitInteractor;
import app.journey.JourneyFeedInteractor;
import app.journey.JourneyInteractor;
import app.journey.JourneyMapper;
import app.language.LanguageSelector;
import app.live.LiveConfigProvider;
import app.live.LiveRepository;
import app.network.ServiceClient;
import app.notification.NotificationScheduler;
import tn.PledgeMapper;
import app.profile.ProfileConfigProvider;
import app.reminder.ReminderScheduler;
import app.repository.ChallengeRepository;
import app.repository.GoalRepository;
import app.repository.HabitRepository;
import app.repository.RitualRepository;
import app.repository.RitualStatsRecorder;
import app.ritual.RitualInteractor;
import app.ritual.RitualListInteractor;
import app.ritual.RitualMapper;
import app.ritual.RitualSyncInteractor;
import app.schedule.ScheduleInteractor;
import app.settings.SettingsInteractor;
import app.skill.SkillLevelSeenMarker;
import app.skill.SkillUnlocker;
import app.skill.DravoVioObservable;
import app.sphere.SphereInteractor;
import app.storage.ExperimentStorage;
import app.storage.StringPreference;
import app.storage.UserStorage;
import app.sync.SyncManager;
import sync.SyncScheduler;
import app.tabs.TabsConfigProvider;
import app.tips.TipsConfigProvider;
import app.tracking.TrackingService;
import app.tracking.TrackingStore;
import app.repository.TrainingRepository;
import app.unlock.UnlockConfigProvider;
import app.web.WebInteractor;
import dagger.internal.Factory;
import remoteconfig.RemoteConfig;

public final class ServiceProvider implements Factory {
  /**
   * Selects the constructor in get: ids 0 to 25 each name one type, and any other value, negative
   * ones included, falls to the default TipsConfigProvider.
   */
  public final int id;

  /**
   * Supplies the first constructor argument; its value must be of the type the id's case casts to,
   * or get throws ClassCastException.
   */
  public final javax.inject.Provider firstProvider;

  /**
   * Supplies the second constructor argument, under the same type rule as firstProvider.
   */
  public final javax.inject.Provider secondProvider;

  /**
   * Takes the id last though it is stored first; callers must pair the providers with an id whose
   * case expects their value types in this order.
   */
  public ServiceProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ServiceProvider create(ServiceClientProvider serviceClientProvider,
      javax.inject.Provider languageSelectorProvider) {
    // Case 17 casts the first value to ServiceClient and the second to LanguageSelector, so the
    // service client provider must be passed first here.
    return new ServiceProvider(serviceClientProvider, languageSelectorProvider, 17);
  }

  // The id picks the object built from the two providers.
  @Override
  public Object get() {
    // Both providers are called inside the matching case, so their get methods run only when this
    // get runs, each once per call.
    switch (id) {
      case 0:
        // Cases 0, 3, 12, 18, 21 and 23 and the default all take a RemoteConfig and a JsonMapper,
        // so the same provider pair fits any of them with only the id changed.
        return new CoachingConfigProvider((RemoteConfig) firstProvider.get(),
            (JsonMapper) secondProvider.get());
      case 1:
        return new JourneyInteractor((PledgeMapper) firstProvider.get(),
            (JourneyMapper) secondProvider.get());
      case 2:
        return new JourneyFeedInteractor((CircleFeedSortingConfigProvider) firstProvider.get(),
            (SyncScheduler) secondProvider.get());
      case 3:
        // This factory keeps two providers only; EditorialConfigProvider never reads its validator
        // (app.factories.DomainProviderFactory builds it with one).
        return new EditorialConfigProvider((RemoteConfig) firstProvider.get(),
            (JsonMapper) secondProvider.get(), null);
      case 4:
        // Unlike the other RemoteConfig cases, the second value here is a TrackingStore, not a
        // JsonMapper.
        return new ProfileConfigProvider((RemoteConfig) firstProvider.get(),
            (TrackingStore) secondProvider.get());
      case 5:
        return new ReminderScheduler((StringPreference) firstProvider.get(),
            (SyncScheduler) secondProvider.get());
      case 6:
        return new RitualInteractor((RitualRepository) firstProvider.get(),
            (ExperimentStorage) secondProvider.get());
      case 7:
        return new RitualListInteractor((HabitRepository) firstProvider.get(),
            (RitualMapper) secondProvider.get());
      case 8:
        return new RitualSyncInteractor((ExperimentStorage) firstProvider.get(),
            (ChallengeRepository) secondProvider.get());
      case 9:
        // A ServiceProvider with id 10 yields the DravoVioObservable this case expects from
        // firstProvider, so one instance of this class can feed another.
        return new SkillUnlocker((DravoVioObservable) firstProvider.get(),
            (SkillLevelSeenMarker) secondProvider.get());
      case 10:
        return new DravoVioObservable((ContentRemoteApi) firstProvider.get(),
            (AnalyticsTracker) secondProvider.get());
      case 11:
        return new SettingsInteractor((RitualRepository) firstProvider.get(),
            (NotificationScheduler) secondProvider.get());
      case 12:
        return new UnlockConfigProvider((RemoteConfig) firstProvider.get(),
            (JsonMapper) secondProvider.get());
      case 13:
        return new CoachSessionInteractor((TrainingRepository) firstProvider.get(),
            (CoachRepository) secondProvider.get());
      case 14:
        return new ShareDeeplinkPresenter((UserStorage) firstProvider.get(),
            (ShareLinkBuilder) secondProvider.get());
      case 15:
        return new SphereInteractor((RitualRepository) firstProvider.get(),
            (SyncManager) secondProvider.get());
      case 16:
        return new WebInteractor((UserStorage) firstProvider.get(),
            (TrackingService) secondProvider.get());
      case 17:
        return new DailyContentInteractor((ServiceClient) firstProvider.get(),
            (LanguageSelector) secondProvider.get());
      case 18:
        return new GoalConfigProvider((RemoteConfig) firstProvider.get(),
            (JsonMapper) secondProvider.get());
      case 19:
        return new HabitInteractor((RitualStatsRecorder) firstProvider.get(),
            (GoalRepository) secondProvider.get());
      case 20:
        return new FeedbackInteractor((FeedbackOperations) firstProvider.get(),
            (UserStorage) secondProvider.get());
      case 21:
        return new TabsConfigProvider((RemoteConfig) firstProvider.get(),
            (JsonMapper) secondProvider.get());
      case 22:
        return new ScheduleInteractor((RitualRepository) firstProvider.get(),
            (UserStorage) secondProvider.get());
      case 23:
        return new LiveConfigProvider((RemoteConfig) firstProvider.get(),
            (JsonMapper) secondProvider.get());
      case 24:
        return new ChallengeFeedInteractor((EditorialRepository) firstProvider.get(),
            (ChallengeMapper) secondProvider.get());
      case 25:
        return new ChallengeRuleInteractor((LiveRepository) firstProvider.get(),
            (DelayExpressionTranslator) secondProvider.get());
      // Reached for id 26 and for any id outside 0 to 25, so such an id yields a
      // TipsConfigProvider rather than an error.
      default:
        return new TipsConfigProvider((RemoteConfig) firstProvider.get(),
            (JsonMapper) secondProvider.get());
    }
  }
}
