/*
 * Acts as one dependency-injection provider class that, depending on caseId, constructs one of
 * four object types from up to ten wrapped providers. Each get call asks the providers for values
 * and builds a new object, so nothing is cached in this class. Arguments are cast by position, so
 * each provider slot must hold the type the chosen case expects. The same slot stands for
 * different types in different cases.
 */
package app.circles.create;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;

import app.editorial2.EditorialCardResolver;
import challenge.NextChallengeCalculator;
import registry.PostIdRegistry;
import app.circles2.CirclesRepository;
import torsabex.JourneyStore;
import torsabex.TorsaBexSourceBundle;
import torsabex.TorsaBexWizardFlowMapper;
import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.repository.NameStore;
import app.repository.SkillGoalHabitStatRepository;
import app.time.AppDateTime;
import app.time.Clock;
import editorial3.AutomatedChallengeCollectionConfigRemote;
import editorial3.EditorialServices;
import editorial3.RandomDailyStore;
import app.feed3.AvatarResolver;
import app.config.DailyInfographicConfigProvider;
import solnezo.LiveDravoVioManager;
import app.language.DaysSinceOnboarding;
import tn.PledgeMapper;
import circles5.CreatePostUseCase;
import remoteconfig.RemoteConfig;
import app.skill.CurrentSkillLevelFinder;
import app.skill.DravoVioLookup;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.storage.StringPreference;
import app.storage.TodayPlanProvider;
import app.storage.UiStorage;
import app.storage.UserStorage;
import text.TextFormatter;
import today.plan.TodayPlanManager;
import today.config.TodayPlanRemoteConfig;

/**
 * Builds one of several injected objects; caseId selects which one.
 */
public final class PresenterProvider implements dagger.internal.Provider {
  public final javax.inject.Provider provider1;

  public final javax.inject.Provider provider2;

  public final javax.inject.Provider provider3;

  public final javax.inject.Provider provider4;

  public final javax.inject.Provider provider5;

  public final javax.inject.Provider provider6;

  public final javax.inject.Provider provider7;

  public final javax.inject.Provider provider8;

  public final javax.inject.Provider provider9;

  /** Read only by caseId 2 (TodayPlanManager's user session); the other cases ignore it. */
  public final javax.inject.Provider provider10;

  /**
   * Fixed per instance, so one PresenterProvider always builds the same type. Building another
   * type needs another instance with a provider order that matches that case.
   */
  public final int caseId;

  /**
   * All ten providers are stored as given. A null provider10 fails only when caseId is 2 and get
   * calls it.
   */
  public PresenterProvider(javax.inject.Provider provider1, javax.inject.Provider provider2,
      javax.inject.Provider provider3,
      javax.inject.Provider provider4, javax.inject.Provider provider5,
      javax.inject.Provider provider6, javax.inject.Provider provider7,
      javax.inject.Provider provider8, javax.inject.Provider provider9,
      javax.inject.Provider provider10, int caseId) {
    this.caseId=caseId;
    this.provider1=provider1;
    this.provider2=provider2;
    this.provider3=provider3;
    this.provider4=provider4;
    this.provider5=provider5;
    this.provider6=provider6;
    this.provider7=provider7;
    this.provider8=provider8;
    this.provider9=provider9;
    this.provider10=provider10;
  }

  /**
   * Each call reads the nine providers, in order 1 to 9 (caseId 2 also the tenth), and builds a new instance. caseId 0
   * builds TorsaBexPresenter, 1 builds PostDataMapper and 2 builds TodayPlanManager. Any other
   * value, negative ones included, builds EditorialServices.
   */
  @Override
  public final Object get() {
    // The fields are copied into locals before the switch; only provider10 is read straight from
    // its field, in the caseId 2 branch.
    int current=caseId;
    javax.inject.Provider localProvider9=provider9;
    javax.inject.Provider localProvider8=provider8;
    javax.inject.Provider localProvider7=provider7;
    javax.inject.Provider localProvider6=provider6;
    javax.inject.Provider localProvider5=provider5;
    javax.inject.Provider localProvider4=provider4;
    javax.inject.Provider localProvider3=provider3;
    javax.inject.Provider localProvider2=provider2;
    javax.inject.Provider localProvider1=provider1;
    // Arguments are evaluated left to right. A provider that throws, or a value that fails its
    // cast with ClassCastException, stops the build before later slots are asked.
    switch(current){case 0:
    return new TorsaBexPresenter((Feature)localProvider1.get(),(UiStorage)localProvider2.get(),(TorsaBexWizardFlowMapper)localProvider3.get(),(TorsaBexSourceBundle)localProvider4.get(),(JourneyStore)localProvider5.get(),(CreatePostUseCase)localProvider6.get(),(CirclesRepository)localProvider7.get(),(DravoVioLookup)localProvider8.get(),(SyncDravoVioUseCase)localProvider9.get());
    case 1:
    return new PostDataMapper((CirclesRepository)localProvider1.get(),(RemoteConfig)localProvider2.get(),(TextFormatter)localProvider3.get(),(Clock)localProvider4.get(),(PledgeMapper)localProvider5.get(),(UserStorage)localProvider6.get(),(PostIdRegistry)localProvider7.get(),(AvatarResolver)localProvider8.get(),(AppDateTime)localProvider9.get());
    case 2:
    // Shared types sit in different slots per case. Here AppDateTime is slot 4 and RemoteConfig
    // slot 9, while in case 1 RemoteConfig is slot 2 and AppDateTime slot 9, so each instance
    // needs the order of its own case.
    return new TodayPlanManager((CurrentSkillLevelFinder)localProvider1.get(),(NameStore)localProvider2.get(),(GoalRepository)localProvider3.get(),(AppDateTime)localProvider4.get(),(TodayPlanProvider)localProvider5.get(),(SkillGoalHabitStatRepository)localProvider6.get(),(StringPreference)localProvider7.get(),(TodayPlanRemoteConfig)localProvider8.get(),(RemoteConfig)localProvider9.get(),(UserStorage)provider10.get());
    default:
    return new EditorialServices((AutomatedChallengeCollectionConfigRemote)localProvider1.get(),(LiveDravoVioManager)localProvider2.get(),(NextChallengeCalculator)localProvider3.get(),(AppComponent)localProvider4.get(),(EditorialCardResolver)localProvider5.get(),(RandomDailyStore)localProvider6.get(),(Clock)localProvider7.get(),(DailyInfographicConfigProvider)localProvider8.get(),(DaysSinceOnboarding)localProvider9.get());}
  }
}
