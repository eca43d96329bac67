/*
 * Collects the providers for the storages, managers and use cases that rule scripts act through,
 * and builds per-evaluation action objects from them. Each dependency is held as a javax.inject
 * Provider and is not resolved here. forRuleDateTime hands all of them, together with the rule's
 * DateTimeContext and its extra string map, to DefaultNamespaceImpl, whose result is returned as a
 * Contextual. Contextual lists what a rule can do: post, remove and schedule cards, interstitials,
 * mails and push notifications, track analytics events, enter and exit campaigns, pick random
 * values, and manage skills, rituals, reminders and alarms.
 */
package co.sylavik.shared.ruleengine.namespaces;

import app.analytics.AnalyticsTracker;
import app.campaign2.CampaignStorage;
import app.campaign2.InteractionStorage;
import app.notifications2.BatchNotificationScheduler;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.dailycheck2.DravoVioDependencies;
import app.random.DailyRandomPermutationStore;
import app.repository.AppComponent;
import app.rules2.CampaignObjectProvider;
import skill.RemoveAllSkillCardsUseCase;
import app.skill.SkillLevelSeenMarker;
import app.skill.DravoVioAdvancer;
import app.skill.DravoVioMarker;
import app.skill.SkillGoalDropper;
import app.notifications2.NotificationCallback;
import app.ritual6.RitualEventFactory;
import app.storage.UiStorage;
import app.storage.UserStorage;
import app.wiring.CircleJoinFacade;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.notification.manager.PendingNotificationManager;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.ruleengine.context.RitualContext;
import co.sylavik.shared.ruleengine.context.SkillContext;
import co.sylavik.shared.ruleengine.context.SkillGoalContext;
import co.sylavik.shared.util.JsonMapper;

import app.congrat.scenes.DeeplinkLauncher;

import javax.inject.Provider;

import remindertime.RandomReminderTimeProvider;

import app.counters.EventCounterStorage;

import instantui.InstantUiHandler;

import onboarding3.SubscriptionDependencies;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import datetime.DateTimeContext;

import ritualdefaults.RitualDefaultValuesProvider;

import java.util.List;
import java.util.Map;

/**
 * Its only state is the final providers, so one instance can serve many rule evaluations, and each
 * evaluation gets its own Contextual from forRuleDateTime.
 */
public class DefaultNamespace {

    /**
     * Protected providers are visible to subclasses and to this package. Nothing here calls get()
     * on them, so no dependency instance is created or cached by this class.
     */
    protected final Provider<JsonMapper> jsonMapperLazy;
    protected final Provider<CampaignObjectProvider> campaignProviderLazy;
    protected final Provider<InteractionStorage> interactionStorageLazy;
    protected final Provider<CampaignStorage> campaignStorageLazy;
    protected final Provider<UiStorage> uiStorageLazy;
    protected final Provider<UserStorage> userStorageLazy;
    protected final Provider<EventCounterStorage> eventCounterStorageLazy;
    protected final Provider<NotificationCallback> notificationManagerLazy;
    protected final Provider<BatchNotificationScheduler> remoteNotificationManagerLazy;
    protected final Provider<ReminderManager> reminderManagerLazy;
    protected final Provider<PurchaseManager> purchaseManagerLazy;
    protected final Provider<OperationScheduler> operationPoolLazy;
    protected final Provider<AnalyticsTracker> analytics;
    protected final Provider<PendingNotificationManager> pendingNotificationManagerLazy;
    protected final Provider<DravoVioDependencies> startSkillGoalHelperLazy;
    protected final Provider<RitualManager> ritualEditManagerLazy;
    protected final Provider<AppComponent> repositoriesLazy;
    protected final Provider<SubscriptionDependencies> enableRemindersUseCaseLazy;
    protected final Provider<InstantUiHandler> instantUIHandler;
    protected final Provider<CircleJoinFacade> joinCircleSilentlyUseCase;
    /**
     * The wildcard type argument leaves the launcher's type parameter open; this class only stores
     * the provider and forwards it.
     */
    protected final Provider<DeeplinkLauncher<?>> deeplinkLauncherLazy;
    protected final Provider<DailyRandomPermutationStore> dailyRandomElementsProvider;
    /**
     * The same DelayExpressionTranslator type backs the delay checks in the campaign, event and
     * interaction namespaces.
     */
    protected final Provider<DelayExpressionTranslator> ruleEngineHelper;
    protected final Provider<RitualDefaultValuesProvider> ritualDefaultValuesProvider;
    protected final Provider<RandomReminderTimeProvider> randomReminderTimeProvider;
    protected final Provider<RitualEventFactory> addTodoHabitUseCase;
    protected final Provider<MiriVexHandler> miriVexHandlerLazy;

    /**
     * These five are private, so subclasses cannot reach them directly, yet forRuleDateTime passes
     * them on like the protected ones.
     */
    private final Provider<DravoVioMarker> removeAllDravoVioCardsUseCaseLazy;
    private final Provider<RemoveAllSkillCardsUseCase> removeAllSkillCardsUseCaseLazy;
    private final Provider<DravoVioAdvancer> unlockNextSkillUseCaseLazy;
    private final Provider<SkillLevelSeenMarker> dismissSkillLevelUseCaseLazy;
    private final Provider<SkillGoalDropper> dropSkillGoalUseCaseLazy;

    /**
     * The parameter order differs from the field order: analytics comes after repositoriesLazy
     * here. When adding a dependency, match by name, not by position. Every argument is stored
     * without a null check.
     */
    public DefaultNamespace(
            Provider<JsonMapper> jsonMapperLazy,
            Provider<CampaignObjectProvider> campaignProviderLazy,
            Provider<InteractionStorage> interactionStorageLazy,
            Provider<CampaignStorage> campaignStorageLazy,
            Provider<UiStorage> uiStorageLazy,
            Provider<UserStorage> userStorageLazy,
            Provider<EventCounterStorage> eventCounterStorageLazy,
            Provider<NotificationCallback> notificationManagerLazy,
            Provider<BatchNotificationScheduler> remoteNotificationManagerLazy,
            Provider<ReminderManager> reminderManagerLazy,
            Provider<PurchaseManager> purchaseManagerLazy,
            Provider<OperationScheduler> operationPoolLazy,
            Provider<PendingNotificationManager> pendingNotificationManagerLazy,
            Provider<DravoVioDependencies> startSkillGoalHelperLazy,
            Provider<RitualManager> ritualEditManagerLazy,
            Provider<AppComponent> repositoriesLazy,
            Provider<AnalyticsTracker> analytics,
            Provider<SubscriptionDependencies> enableRemindersUseCaseLazy,
            Provider<InstantUiHandler> instantUIHandler,
            Provider<CircleJoinFacade> joinCircleSilentlyUseCase,
            Provider<DeeplinkLauncher<?>> deeplinkLauncherLazy,
            Provider<DailyRandomPermutationStore> dailyRandomElementsProvider,
            Provider<DelayExpressionTranslator> ruleEngineHelper,
            Provider<RitualDefaultValuesProvider> ritualDefaultValuesProvider,
            Provider<RandomReminderTimeProvider> randomReminderTimeProvider,
            Provider<RitualEventFactory> addTodoHabitUseCase,
            Provider<MiriVexHandler> miriVexHandlerLazy,
            Provider<DravoVioMarker> removeAllDravoVioCardsUseCaseLazy,
            Provider<RemoveAllSkillCardsUseCase> removeAllSkillCardsUseCaseLazy,
            Provider<DravoVioAdvancer> unlockNextSkillUseCaseLazy,
            Provider<SkillLevelSeenMarker> dismissSkillLevelUseCaseLazy,
            Provider<SkillGoalDropper> dropSkillGoalUseCaseLazy) {
        this.jsonMapperLazy = jsonMapperLazy;
        this.campaignProviderLazy = campaignProviderLazy;
        this.interactionStorageLazy = interactionStorageLazy;
        this.campaignStorageLazy = campaignStorageLazy;
        this.uiStorageLazy = uiStorageLazy;
        this.userStorageLazy = userStorageLazy;
        this.eventCounterStorageLazy = eventCounterStorageLazy;
        this.notificationManagerLazy = notificationManagerLazy;
        this.remoteNotificationManagerLazy=remoteNotificationManagerLazy;
        this.reminderManagerLazy = reminderManagerLazy;
        this.purchaseManagerLazy = purchaseManagerLazy;
        this.operationPoolLazy = operationPoolLazy;
        this.analytics = analytics;
        this.pendingNotificationManagerLazy = pendingNotificationManagerLazy;
        this.startSkillGoalHelperLazy = startSkillGoalHelperLazy;
        this.ritualEditManagerLazy = ritualEditManagerLazy;
        this.repositoriesLazy = repositoriesLazy;
        this.enableRemindersUseCaseLazy = enableRemindersUseCaseLazy;
        this.instantUIHandler = instantUIHandler;
        this.joinCircleSilentlyUseCase = joinCircleSilentlyUseCase;
        this.deeplinkLauncherLazy = deeplinkLauncherLazy;
        this.dailyRandomElementsProvider = dailyRandomElementsProvider;
        this.ruleEngineHelper = ruleEngineHelper;
        this.ritualDefaultValuesProvider = ritualDefaultValuesProvider;
        this.randomReminderTimeProvider = randomReminderTimeProvider;
        this.addTodoHabitUseCase = addTodoHabitUseCase;
        this.miriVexHandlerLazy = miriVexHandlerLazy;


        this.removeAllDravoVioCardsUseCaseLazy = removeAllDravoVioCardsUseCaseLazy;
        this.removeAllSkillCardsUseCaseLazy = removeAllSkillCardsUseCaseLazy;
        this.unlockNextSkillUseCaseLazy = unlockNextSkillUseCaseLazy;
        this.dismissSkillLevelUseCaseLazy = dismissSkillLevelUseCaseLazy;
        this.dropSkillGoalUseCaseLazy = dropSkillGoalUseCaseLazy;
    }


    /**
     * Returns a fresh DefaultNamespaceImpl on each call, bound to the given time context and rule
     * extras, while the providers stay shared with this object. Arguments are passed by position,
     * so their order must follow DefaultNamespaceImpl's constructor. A new dependency has to be
     * added to the field list, the constructor and this call.
     */
    public Contextual forRuleDateTime(DateTimeContext dateTimeContext, Map<String, String> ruleExtra) {
        return new DefaultNamespaceImpl(dateTimeContext,
                ruleExtra,
                jsonMapperLazy,
                campaignProviderLazy,
                interactionStorageLazy,
                campaignStorageLazy,
                uiStorageLazy,
                userStorageLazy,
                eventCounterStorageLazy,
                notificationManagerLazy,
                remoteNotificationManagerLazy,
                reminderManagerLazy,
                purchaseManagerLazy,
                operationPoolLazy,
                pendingNotificationManagerLazy,
                startSkillGoalHelperLazy,
                ritualEditManagerLazy,
                repositoriesLazy,
                analytics,
                enableRemindersUseCaseLazy,
                instantUIHandler,
                joinCircleSilentlyUseCase,
                deeplinkLauncherLazy,
                dailyRandomElementsProvider,
                ruleEngineHelper,
                ritualDefaultValuesProvider,
                randomReminderTimeProvider,
                addTodoHabitUseCase,
                miriVexHandlerLazy,
                removeAllDravoVioCardsUseCaseLazy,
                removeAllSkillCardsUseCaseLazy,
                unlockNextSkillUseCaseLazy,
                dismissSkillLevelUseCaseLazy,
                dropSkillGoalUseCaseLazy);
    }

    /**
     * This is the action surface a rule sees for one evaluation. Most posting, scheduling and
     * tracking methods declare checked exceptions, so callers must either handle them or declare
     * them.
     */
    public interface Contextual {
        Object[] append(Object item, Object[] array);

        void postCardIfNotExist(JSONObject cardJson) throws Exception;

        void postMiriVex(JSONObject miriVexJson) throws Exception;

        void removeMiriVex(String assetId);

        void postFlatCard(JSONObject cardJson) throws Exception;

        /**
         * postInter and postPN each have a form with a pushNow flag and a form without it. The
         * value the shorter form implies for that flag is left to the implementation.
         */
        void postInter(JSONObject cardJsonObject, boolean pushNow) throws Exception;

        void postInter(JSONObject cardJsonObject) throws Exception;

        void postMail(String mailId);

        void postMail(String mailId, Map<String, String> parameters);

        void postPN(JSONObject cardJson, boolean pushNow) throws Exception;

        void postPN(JSONObject cardJson) throws Exception;

        void postTimedOffer(JSONObject cardJson) throws Exception;

        void showTabTooltip(JSONObject cardJson) throws Exception;

        /**
         * joinCircle takes one circle id with a dryRun flag. joinCircles takes a map from circle
         * id to a Boolean for each entry.
         */
        void joinCircle(String circleId, boolean dryRun) throws Exception;

        void joinCircles(Map<String, Boolean> circles) throws Exception;

        void postCard(JSONObject cardJson) throws Exception;

        /**
         * removeAllCards and removeCurrentJourneyCards take no arguments. deleteCardWithId and
         * deleteCardWithType narrow removal to one id or one type string.
         */
        void removeAllCards();

        void removeCurrentJourneyCards();

        void deleteCardWithId(String cardId);

        void deleteCardWithType(String cardType);

        void launchDeeplink(String deeplink);

        void print(Object obj);

        /**
         * schedulePN has six overloads. Two take a DateTime delivery date, one of them with a
         * uniqueId. The other four take an id string, with optional pushNow and title.
         */
        void schedulePN(JSONObject notificationJson, DateTime deliverDate) throws Exception;

        void removeFlatCard();

        void removeTimedOffer();

        void schedulePN(JSONObject cardObject, DateTime date, String uniqueId) throws Exception;

        void sendInterstitial(JSONObject cardObject) throws Exception;

        void sendInter(JSONObject cardObject) throws Exception;

        void sendPN(JSONObject cardObject, boolean isPng) throws Exception;

        void sendPN(JSONObject cardObject) throws Exception;

        void schedulePN(JSONObject notificationId, String id, boolean pushNow) throws Exception;

        void schedulePN(JSONObject notificationId, String id) throws Exception;

        void schedulePN(JSONObject notificationId, String id, boolean pushNow, String title) throws Exception;

        void schedulePN(JSONObject notificationId, String id, String title) throws Exception;

        int assignVariant(String campaignId, int nbVariant);

        /**
         * trackEvent accepts either a JSON event object or an event id with varargs attributes,
         * each form with an optional countInDB flag. The JSON forms throw only JSONException,
         * while the id forms may throw any Exception.
         */
        void trackEvent(JSONObject analyticsEventObject) throws JSONException;

        void trackEvent(JSONObject analyticsEventObject, boolean countInDB) throws JSONException;

        void trackEvent(String eventId, Object... attributes) throws Exception;

        void trackEvent(String eventId, boolean countInDB, Object... attributes) throws Exception;

        /**
         * trackEventOnce mirrors the id-based trackEvent overloads, with and without countInDB.
         */
        void trackEventOnce(String eventId, Object... attributes) throws Exception;

        void trackEventOnce(String eventId, boolean countInDB, Object... attributes) throws Exception;

        void enterCampaign(String campaignId) throws Exception;

        void exitCampaign(String campaignId) throws Exception;

        void dismissSkillCards(SkillContext skillContext);

        void dismissSkillCards(SkillContext skillObject, String alternativeSkillId);

        /**
         * The random helpers accept arrays as well as List or JSONArray inputs. pick returns one
         * element, randomPermutation a reordering, permutations an array of orderings, and pickInt
         * an int given its exclusiveMax argument.
         */
        Object pick(Object[] choices);

        Object pick(List choices);

        Object[] randomPermutation(Object[] choices);

        JSONArray randomPermutation(JSONArray jsonArray);

        Object[][] permutations(Object[] choices);

        int pickInt(int exclusiveMax);

        Object[] removeFirst(Object[] objects);

        void unlockNextSkill();

        String encode(String rule) throws Exception;

        void startGoal(SkillGoalContext goal);

        void forceDone(String callToAction);

        int jsonArraySize(JSONArray jsonArray);

        /**
         * The random reminder minute and hour are obtained by separate calls, each for a given
         * date.
         */
        int getRandomReminderMinute(DateTime date);

        int getRandomReminderHour(DateTime date);

        void deactivateAllAlarms();

        void enableReminders();

        boolean since(String callToAction, String delay);

        /**
         * For rituals and habits, addTodoHabit takes a name, a description and an int priority.
         * createCustomRitual has a short form and a form that also takes reminderTime and
         * daysOfWeek strings.
         */
        void addTodoHabit(String name, String description, int priority);

        void addHabit(RitualContext ritualContext, String ritualMoment);

        void updatePastRitualSuccessStat(RitualContext ritualContext, int rating);

        void createCustomRitual(String habitName, String habitMoment, String description);

        void createCustomRitual(String habitName, String habitMoment, String description, String reminderTime, String daysOfWeek);

        void deactivateAlarm(String habitId);

        void enableRitualAlarm(RitualContext ritual);

        void displayAldeVanAlarmTutorial();

        void hideAldeVanAlarmTutorial();

        /**
         * Takes a key, a source array and an amount to pick, and returns the picked Strings as an
         * array.
         */
        String[] dailyRandomElements(String key, String[] array, int amountPicked);
    }
}
