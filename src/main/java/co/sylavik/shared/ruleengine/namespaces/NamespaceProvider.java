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
public final class NamespaceProvider implements pd0.d_2 {
  // Each field's type, not its name, tells what it supplies. get() passes the fields by position,
  // so their order must match the DefaultNamespace constructor's parameter order.
  public final je0.a_2<JsonMapper> settingsProvider;
  public final je0.a_2<CampaignObjectProvider> eventBusProvider;
  public final je0.a_2<InteractionStorage> billingProvider;
  public final je0.a_2<CampaignStorage> habitProvider;
  public final je0.a_2<UiStorage> schedulerProvider;
  public final je0.a_2<UserStorage> userProvider;
  public final je0.a_2<EventCounterStorage> tagProvider;
  public final je0.a_2<NotificationCallback> rewardProvider;
  public final je0.a_2<BatchNotificationScheduler> rewardRuleProvider;
  public final je0.a_2<ReminderManager> progressProvider;
  public final je0.a_2<PurchaseManager> subscriptionProvider;
  public final je0.a_2<OperationScheduler> operationProvider;
  public final je0.a_2<PendingNotificationManager> notificationProvider;
  public final je0.a_2<DravoVioDependencies> dataProvider;
  public final je0.a_2<RitualManager> storageProvider;
  public final je0.a_2<AppComponent> configProvider;
  public final je0.a_2<AnalyticsTracker> featureProvider;
  public final je0.a_2<SubscriptionDependencies> analyticsProvider;
  public final je0.a_2<InstantUiHandler> experimentProvider;
  public final je0.a_2<CircleJoinFacade> clockProvider;
  public final je0.a_2<DeeplinkLauncher<?>> eventProvider;
  public final je0.a_2<DailyRandomPermutationStore> sessionProvider;
  public final je0.a_2<DelayExpressionTranslator> ruleEngineProvider;
  public final je0.a_2<RitualDefaultValuesProvider> syncProvider;
  public final je0.a_2<RandomReminderTimeProvider> cacheProvider;
  public final je0.a_2<RitualEventFactory> networkProvider;
  public final je0.a_2<MiriVexHandler> miriVexProvider;
  public final je0.a_2<DravoVioMarker> loggerProvider;
  public final je0.a_2<RemoveAllSkillCardsUseCase> pageProvider;
  public final je0.a_2<DravoVioAdvancer> pageStateProvider;
  public final je0.a_2<SkillLevelSeenMarker> pageEventProvider;
  public final je0.a_2<SkillGoalDropper> pageRouteProvider;

  // The parameters are raw types, so the type arguments on the fields are not checked here. A
  // provider of the wrong type only fails with a ClassCastException once its value is used.
  public NamespaceProvider(je0.a_2 settingsProvider,
      je0.a_2 eventBusProvider,
      je0.a_2 billingProvider, je0.a_2 habitProvider,
      je0.a_2 schedulerProvider, pd0.b_2 userProvider,
      je0.a_2 tagProvider, je0.a_2 rewardProvider,
      je0.a_2 rewardRuleProvider,
      je0.a_2 progressProvider,
      je0.a_2 subscriptionProvider,
      je0.a_2 operationProvider,
      je0.a_2 notificationProvider,
      je0.a_2 dataProvider,
      je0.a_2 storageProvider, pd0.b_2 configProvider,
      je0.a_2 featureProvider,
      je0.a_2 analyticsProvider,
      je0.a_2 experimentProvider,
      je0.a_2 clockProvider,
      je0.a_2 eventProvider,
      je0.a_2 sessionProvider,
      je0.a_2 ruleEngineProvider,
      je0.a_2 syncProvider, je0.a_2 networkProvider,
      je0.a_2 miriVexProvider,
      je0.a_2 loggerProvider, je0.a_2 pageProvider,
      je0.a_2 pageStateProvider,
      je0.a_2 pageEventProvider,
      je0.a_2 pageRouteProvider) {
    // No parameter feeds cacheProvider, so every NamespaceProvider holds this one shared
    // RandomReminderTimeProviderFactory instance.
    RandomReminderTimeProviderFactory cacheFactory = RandomReminderTimeProviderFactory.InstanceHolder.INSTANCE;
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
    this.billingProvider = billingProvider;
    this.habitProvider = habitProvider;
    this.schedulerProvider = schedulerProvider;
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
    this.configProvider = configProvider;
    this.featureProvider = featureProvider;
    this.analyticsProvider = analyticsProvider;
    this.experimentProvider = experimentProvider;
    this.clockProvider = clockProvider;
    this.eventProvider = eventProvider;
    this.sessionProvider = sessionProvider;
    this.ruleEngineProvider = ruleEngineProvider;
    this.syncProvider = syncProvider;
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
    // A new DefaultNamespace is built on every call, and nothing is cached here. The providers are
    // handed over as they are, not resolved first.
    return new DefaultNamespace(settingsProvider, eventBusProvider, billingProvider, habitProvider,
        schedulerProvider, userProvider, tagProvider, rewardProvider, rewardRuleProvider,
        progressProvider, subscriptionProvider, operationProvider, notificationProvider,
        dataProvider, storageProvider, configProvider, featureProvider, analyticsProvider,
        experimentProvider, clockProvider, eventProvider, sessionProvider, ruleEngineProvider,
        syncProvider, cacheProvider, networkProvider, miriVexProvider, loggerProvider,
        pageProvider, pageStateProvider, pageEventProvider, pageRouteProvider);
  }
}
