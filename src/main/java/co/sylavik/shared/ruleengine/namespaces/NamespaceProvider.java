/*
 * Supplies DefaultNamespace objects to dependency injection: the constructor stores one provider
 * per dependency, and get() hands all of them on to a new DefaultNamespace. The namespace receives
 * the providers themselves rather than resolved objects, so when each dependency is created
 * depends on how DefaultNamespace uses them. Thirty-one providers come in through the constructor,
 * and the thirty-second, for RandomReminderTimeProvider, is taken from a shared factory instance.
 * Every field is final, so nothing here changes after construction.
 */
package co.sylavik.shared.ruleengine.namespaces;

import app.analytics.AnalyticsTracker;
import remindertime.RandomReminderTimeProvider;
import app.cache.RandomReminderTimeProviderFactory;
import app.campaign2.CampaignStorage;
import app.campaign2.InteractionStorage;
import app.counters.EventCounterStorage;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.dailycheck2.DravoVioDependencies;
import app.congrat.scenes.DeeplinkLauncher;
import instantui.InstantUiHandler;
import app.notifications2.BatchNotificationScheduler;
import app.notifications2.NotificationCallback;
import app.random.DailyRandomPermutationStore;
import app.repository.AppComponent;
import app.ritual6.RitualEventFactory;
import app.rules2.CampaignObjectProvider;
import app.skill.SkillLevelSeenMarker;
import skill.RemoveAllSkillCardsUseCase;
import app.skill.DravoVioAdvancer;
import app.skill.DravoVioMarker;
import app.skill.SkillGoalDropper;
import app.storage.UiStorage;
import app.storage.UserStorage;
import ritualdefaults.RitualDefaultValuesProvider;
import app.wiring.CircleJoinFacade;

import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.notification.manager.PendingNotificationManager;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.util.JsonMapper;

import onboarding3.SubscriptionDependencies;

/**
 * @see DefaultNamespace
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NamespaceProvider implements dagger.internal.Provider {
  // Each field's declared type, not its name, tells what it provides: this one yields JsonMapper
  // instances and the next yields CampaignObjectProvider instances.
  public final javax.inject.Provider<JsonMapper> settingsProvider;
  public final javax.inject.Provider<CampaignObjectProvider> eventBusProvider;
  public final javax.inject.Provider<InteractionStorage> billingProvider;
  public final javax.inject.Provider<CampaignStorage> habitProvider;
  public final javax.inject.Provider<UiStorage> schedulerProvider;
  public final javax.inject.Provider<UserStorage> userProvider;
  public final javax.inject.Provider<EventCounterStorage> tagProvider;
  public final javax.inject.Provider<NotificationCallback> rewardProvider;
  public final javax.inject.Provider<BatchNotificationScheduler> rewardRuleProvider;
  public final javax.inject.Provider<ReminderManager> progressProvider;
  public final javax.inject.Provider<PurchaseManager> subscriptionProvider;
  public final javax.inject.Provider<OperationScheduler> operationProvider;
  public final javax.inject.Provider<PendingNotificationManager> notificationProvider;
  public final javax.inject.Provider<DravoVioDependencies> dataProvider;
  public final javax.inject.Provider<RitualManager> storageProvider;
  public final javax.inject.Provider<AppComponent> configProvider;
  public final javax.inject.Provider<AnalyticsTracker> featureProvider;
  public final javax.inject.Provider<SubscriptionDependencies> analyticsProvider;
  public final javax.inject.Provider<InstantUiHandler> experimentProvider;
  public final javax.inject.Provider<CircleJoinFacade> clockProvider;
  // The wildcard accepts a provider of DeeplinkLauncher with any type argument, and the raw
  // constructor parameter is assigned to it unchecked.
  public final javax.inject.Provider<DeeplinkLauncher<?>> eventProvider;
  public final javax.inject.Provider<DailyRandomPermutationStore> sessionProvider;
  public final javax.inject.Provider<DelayExpressionTranslator> ruleEngineProvider;
  public final javax.inject.Provider<RitualDefaultValuesProvider> syncProvider;
  // Declared as a Provider of RandomReminderTimeProvider but filled with a
  // RandomReminderTimeProviderFactory, so that factory type must be assignable to this provider
  // type for the constructor to compile.
  public final javax.inject.Provider<RandomReminderTimeProvider> cacheProvider;
  public final javax.inject.Provider<RitualEventFactory> networkProvider;
  public final javax.inject.Provider<MiriVexHandler> miriVexProvider;
  public final javax.inject.Provider<DravoVioMarker> loggerProvider;
  public final javax.inject.Provider<RemoveAllSkillCardsUseCase> pageProvider;
  public final javax.inject.Provider<DravoVioAdvancer> pageStateProvider;
  public final javax.inject.Provider<SkillLevelSeenMarker> pageEventProvider;
  public final javax.inject.Provider<SkillGoalDropper> pageRouteProvider;

  // The parameters are raw Provider or Factory types, so the unchecked assignments below let
  // through a provider of the wrong element type without a compile error, and the mismatch only
  // appears as a ClassCastException where a value is used as the field's type. Callers must pass
  // the thirty-one arguments in exactly this order, because adjacent parameters share the same raw
  // type and a swap also compiles.
  public NamespaceProvider(javax.inject.Provider settingsProvider,
      javax.inject.Provider eventBusProvider,
      javax.inject.Provider billingProvider, javax.inject.Provider habitProvider,
      javax.inject.Provider schedulerProvider, dagger.internal.Factory userProvider,
      javax.inject.Provider tagProvider, javax.inject.Provider rewardProvider,
      javax.inject.Provider rewardRuleProvider,
      javax.inject.Provider progressProvider,
      javax.inject.Provider subscriptionProvider,
      javax.inject.Provider operationProvider,
      javax.inject.Provider notificationProvider,
      javax.inject.Provider dataProvider,
      javax.inject.Provider storageProvider, dagger.internal.Factory configProvider,
      javax.inject.Provider featureProvider,
      javax.inject.Provider analyticsProvider,
      javax.inject.Provider experimentProvider,
      javax.inject.Provider clockProvider,
      javax.inject.Provider eventProvider,
      javax.inject.Provider sessionProvider,
      javax.inject.Provider ruleEngineProvider,
      javax.inject.Provider syncProvider, javax.inject.Provider networkProvider,
      javax.inject.Provider miriVexProvider,
      javax.inject.Provider loggerProvider, javax.inject.Provider pageProvider,
      javax.inject.Provider pageStateProvider,
      javax.inject.Provider pageEventProvider,
      javax.inject.Provider pageRouteProvider) {
    // No parameter feeds cacheProvider, so every NamespaceProvider holds this one shared
    // RandomReminderTimeProviderFactory instance.
    RandomReminderTimeProviderFactory cacheFactory = RandomReminderTimeProviderFactory.InstanceHolder.INSTANCE;
    // Each argument is stored as given, with no null check here, so a null argument is passed on
    // unchanged to every DefaultNamespace built by get().
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
    this.billingProvider = billingProvider;
    this.habitProvider = habitProvider;
    this.schedulerProvider = schedulerProvider;
    // userProvider arrives typed as dagger.internal.Factory rather than javax.inject.Provider, yet
    // it is stored in the same kind of Provider field as the others.
    this.userProvider = userProvider;
    this.tagProvider = tagProvider;
    this.rewardProvider = rewardProvider;
    this.rewardRuleProvider = rewardRuleProvider;
    this.progressProvider = progressProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.operationProvider = operationProvider;
    this.notificationProvider = notificationProvider;
    this.dataProvider = dataProvider;
    this.storageProvider = storageProvider;
    // Like userProvider, configProvider is received as a dagger.internal.Factory and stored as a
    // Provider.
    this.configProvider = configProvider;
    this.featureProvider = featureProvider;
    this.analyticsProvider = analyticsProvider;
    this.experimentProvider = experimentProvider;
    this.clockProvider = clockProvider;
    this.eventProvider = eventProvider;
    this.sessionProvider = sessionProvider;
    this.ruleEngineProvider = ruleEngineProvider;
    this.syncProvider = syncProvider;
    // Filled from the shared factory instead of a parameter, so callers cannot substitute a
    // different RandomReminderTimeProvider source through this constructor.
    this.cacheProvider = cacheFactory;
    this.networkProvider = networkProvider;
    this.miriVexProvider = miriVexProvider;
    this.loggerProvider = loggerProvider;
    this.pageProvider = pageProvider;
    this.pageStateProvider = pageStateProvider;
    this.pageEventProvider = pageEventProvider;
    this.pageRouteProvider = pageRouteProvider;
  }

  @Override
  public DefaultNamespace get() {
    // Builds a new DefaultNamespace on every call, with no caching here, so any sharing of one
    // namespace must come from whatever wraps this provider. Arguments follow field declaration
    // order and must match DefaultNamespace's constructor positions, so adding a dependency means
    // updating the fields, the constructor and this call together.
    return new DefaultNamespace(settingsProvider, eventBusProvider, billingProvider, habitProvider,
        schedulerProvider, userProvider, tagProvider, rewardProvider, rewardRuleProvider,
        progressProvider, subscriptionProvider, operationProvider, notificationProvider,
        dataProvider, storageProvider, configProvider, featureProvider, analyticsProvider,
        experimentProvider, clockProvider, eventProvider, sessionProvider, ruleEngineProvider,
        syncProvider, cacheProvider, networkProvider, miriVexProvider, loggerProvider,
        pageProvider, pageStateProvider, pageEventProvider, pageRouteProvider);
  }
}
