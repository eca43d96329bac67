/*
 * Implements the rule engine's default action namespace: each public method is one action, such as
 * posting cards, interstitials, timed offers, tooltips and push notifications, tracking analytics,
 * entering or leaving campaigns, assigning experiment variants, joining circles, or editing
 * rituals, alarms, skills and goals. Config actions parse their JSON into a typed config through
 * JsonMapper. They then either write the raw JSON under UiStorage keys or persist entities through
 * the repositories, and failures are rethrown with the config text attached. Notifications pass
 * through a quiet-hour shift before going to the local or batch scheduler. Small array and random
 * helpers complete the set.
 */
package co.sylavik.shared.ruleengine.namespaces;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.PendingNotification;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.DataSource;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.enums.StatType;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.notification.manager.PendingNotificationManager;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.SendMailOperation;
import co.sylavik.shared.ruleengine.Campaign;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.context.RitualContext;
import co.sylavik.shared.ruleengine.context.SkillContext;
import co.sylavik.shared.ruleengine.context.SkillGoalContext;
import co.sylavik.shared.ruleengine.data.FlatCardConfig;
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;
import co.sylavik.shared.ruleengine.data.LifecycleCardConfig;
import co.sylavik.shared.ruleengine.data.PushNotificationConfig;
import co.sylavik.shared.ruleengine.data.TabTooltipConfig;
import co.sylavik.shared.ruleengine.data.TimedOfferConfigJson;
import co.sylavik.shared.ruleengine.data.mirivex.MiriVexConfigJson;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.ImmutablePair;
import co.sylavik.shared.util.JsonMapper;
import co.sylavik.shared.util.RuntimeAssert;

import com.yahoo.squidb.data.SquidCursor;

import app.congrat.scenes.DeeplinkLauncher;

import skill.RemoveAllSkillCardsUseCase;
import app.skill.SkillLevelSeenMarker;
import app.skill.DravoVioAdvancer;
import app.skill.DravoVioMarker;
import app.skill.SkillGoalDropper;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import app.circle.CircleJoinOrigin;

import md0.m_2;
import md0.b0_2;

import app.wiring.CircleJoinFacade;
import app.wiring.JoinCircleParameters;
import app.wiring.JoinCircleSilentlyParameters;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.Storage;
import app.storage.UiStorage;
import app.storage.UserStorage;

import datetime.DateTimeContext;

import app.time.AppDateTime;

import managers.GoalRitualSupplier;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import app.dailycheck2.DravoVioDependencies;

import app.repository.AppComponent;
import app.repository.GoalRepository;
import app.repository.AlarmStore;
import app.repository.RitualStatsRecorder;
import app.repository.StatusRepository;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEvent.EventParams;
import app.analytics.AnalyticsTracker;

import app.rules2.CampaignObjectProvider;
import app.campaign2.CampaignStorage;
import app.campaign2.InteractionStorage;
import app.notifications2.BatchNotificationScheduler;
import app.notifications2.NotificationCallback;
import onboarding3.SubscriptionDependencies;
import instantui.InstantUiHandler;
import app.random.DailyRandomPermutationStore;
import app.random.Permutations;
import ritualdefaults.RitualDefaultValuesProvider;
import ringtone.RingtoneResolver;
import remindertime.RandomReminderTimeProvider;
import app.ritual6.RitualEventFactory;
import app.task.Task;
import app.background2.DispatchCallable;
import continuations.SuccessStep;
import steps.TaskStep;

/**
 * An instance keeps one rule clock and one enriched-context map for its whole life, so every
 * action run through it reads the same time source and sends the same extra mail data.
 */
public class DefaultNamespaceImpl implements DefaultNamespace.Contextual {

    /**
     * These keys are read by trackEvent(JSONObject): the first holds the event name, and the
     * entries of the object under the second become event parameters.
     */
    static final String JSON_OBJECT_KEY_EVENT_NAME = "name";
    static final String JSON_OBJECT_KEY_EVENT_PROPERTIES = "properties";

    public static final String TAG = "DefaultNamespaceImpl";

    /**
     * These are the transport names the schedulePN overloads accept. Only an exact "fcm" goes to
     * the batch scheduler, and any other string is handled as local.
     */
    private static final String TRANSPORT_TYPE_LOCAL = "local";
    private static final String TRANSPORT_TYPE_FCM = "fcm";
    /**
     * Source label sent with the habit when addTodoHabit tracks an added habit.
     */
    private static final String SOURCE = "RE";

    /**
     * One unseeded generator backs assignVariant, pickInt and both pick overloads. The reminder
     * hour and minute use their own day-seeded Random instead.
     */
    private static final Random RANDOM = new Random();

    /**
     * Puts the pair's second value into map under its first (ViewActionDispatcher's default accept).
     */
    public static void addEntry(Map map, tuple.Pair pair) {
        // With a raw Map nothing checks the key or value types, and an existing key is
        // overwritten.
        map.put(pair.first, pair.second);
    }

    /**
     * Logs a failure under this class's tag (MixedCallback's default onError).
     */
    public static void handleError(Exception e) {
        Ln.e(TAG, e, "Handling a rule engine action failed");
    }

    /**
     * launchDeeplink's background step: hands the deeplink to the launcher (TaskCallable 20).
     */
    public static Object invokeLaunchDeeplink(DefaultNamespaceImpl namespace, String deeplink) {
        namespace.deeplinkLauncherLazy.get().launchDeeplink(deeplink);
        return null;
    }

    /**
     * postInter's background step on the async path (community.TaskCallable 20): the interstitial
     * is shown now when possible, else tracked as deferred and stored with the current time.
     */
    public static Object evaluateInterstitialScreen(DefaultNamespaceImpl namespace, InterstitialScreenConfig interConfig) {
        // Makes the same choice as postInter's async branch: show the interstitial now when the
        // handler allows it, otherwise track the deferral and store the config stamped with the
        // rule time.
        if (namespace.instantUIHandler.get().canShowInterstitial()) {
            namespace.instantUIHandler.get().showInterstitial(interConfig);
        } else {
            namespace.analytics.get().trackInterstitialDeferred(interConfig.getId());
            namespace.uiStorageLazy.get().setInterstitialScreenConfig(interConfig, namespace.now());
        }
        return null;
    }

    /**
     * joinCircles' failure log for the whole set (TabIconsDelivery's callback role).
     */
    public static void onCirclesJoinFailed(Map circles, Exception error) {
        Ln.e(TAG, error, "Joining circles [" + circles.keySet() + "] failed");
    }

    /**
     * Each collaborator is held as a javax.inject.Provider and resolved with get() only where an
     * action uses it, so building this object resolves none of them.
     */
    protected final javax.inject.Provider<JsonMapper> jsonMapperLazy;

    protected final javax.inject.Provider<CampaignObjectProvider> campaignProviderLazy;

    protected final javax.inject.Provider<InteractionStorage> interactionStorageLazy;

    protected final javax.inject.Provider<CampaignStorage> campaignStorageLazy;

    protected final javax.inject.Provider<UiStorage> uiStorageLazy;

    protected final javax.inject.Provider<UserStorage> userStorageLazy;

    protected final javax.inject.Provider<app.counters.EventCounterStorage> eventCounterStorageLazy;

    protected final javax.inject.Provider<NotificationCallback> notificationManagerLazy;

    protected final javax.inject.Provider<BatchNotificationScheduler> remoteNotificationManagerLazy;

    protected final javax.inject.Provider<ReminderManager> reminderManagerLazy;

    protected final javax.inject.Provider<PurchaseManager> purchaseManagerLazy;

    protected final javax.inject.Provider<OperationScheduler> operationPoolLazy;

    protected final javax.inject.Provider<AnalyticsTracker> analytics;

    protected final javax.inject.Provider<PendingNotificationManager> pendingNotificationManagerLazy;

    protected final javax.inject.Provider<DravoVioDependencies> startSkillGoalHelperLazy;

    protected final javax.inject.Provider<RitualManager> ritualEditManagerLazy;

    protected final javax.inject.Provider<AppComponent> repositoriesLazy;

    protected final javax.inject.Provider<SubscriptionDependencies> enableRemindersUseCaseLazy;

    protected final javax.inject.Provider<InstantUiHandler> instantUIHandler;

    protected final javax.inject.Provider<CircleJoinFacade> joinCircleSilentlyUseCase;

    protected final javax.inject.Provider<DeeplinkLauncher<?>> deeplinkLauncherLazy;

    protected final javax.inject.Provider<DailyRandomPermutationStore> dailyRandomElementsProvider;

    protected final javax.inject.Provider<DelayExpressionTranslator> ruleEngineHelper;

    protected final javax.inject.Provider<RitualDefaultValuesProvider> ritualDefaultValuesProvider;

    protected final javax.inject.Provider<RandomReminderTimeProvider> randomReminderTimeProvider;

    protected final javax.inject.Provider<RitualEventFactory> addTodoHabitUseCase;

    protected final javax.inject.Provider<MiriVexHandler> miriVexHandler;

    protected final javax.inject.Provider<DravoVioMarker> removeAllDravoVioCardsUseCaseLazy;
    protected final javax.inject.Provider<RemoveAllSkillCardsUseCase> removeAllSkillCardsUseCaseLazy;
    protected final javax.inject.Provider<DravoVioAdvancer> unlockNextSkillUseCase;

    private final javax.inject.Provider<SkillLevelSeenMarker>
            dismissSkillLevelUseCaseLazy;
    private final javax.inject.Provider<SkillGoalDropper> dropSkillGoalUseCaseLazy;

    /**
     * Single time source for the rule actions. now() reads it, and the quiet-hour checks, card
     * timestamps, ritual timestamps and the timed-offer and flat-card show dates all come from it.
     */
    private final DateTimeContext ruleDateTime;

    /**
     * Extra mail template data. The first postMail overload sends it as the whole payload, and the
     * second merges it over the caller's map, skipping the merge when it is null.
     */
    private final Map<String, String> enrichedContext;

    public DefaultNamespaceImpl(
            DateTimeContext ruleDateTime,
            Map<String, String> enrichedContext,
            javax.inject.Provider<JsonMapper> jsonMapperLazy,
            javax.inject.Provider<CampaignObjectProvider> campaignProviderLazy,
            javax.inject.Provider<InteractionStorage> interactionStorageLazy,
            javax.inject.Provider<CampaignStorage> campaignStorageLazy,
            javax.inject.Provider<UiStorage> uiStorageLazy,
            javax.inject.Provider<UserStorage> userStorageLazy,
            javax.inject.Provider<app.counters.EventCounterStorage> eventCounterStorageLazy,
            javax.inject.Provider<NotificationCallback> notificationManagerLazy,
            javax.inject.Provider<BatchNotificationScheduler> remoteNotificationManagerLazy,
            javax.inject.Provider<ReminderManager> reminderManagerLazy,
            javax.inject.Provider<PurchaseManager> purchaseManagerLazy,
            javax.inject.Provider<OperationScheduler> operationPoolLazy,
            javax.inject.Provider<PendingNotificationManager> pendingNotificationManagerLazy,
            javax.inject.Provider<DravoVioDependencies> startSkillGoalHelperLazy,
            javax.inject.Provider<RitualManager> ritualEditManagerLazy,
            javax.inject.Provider<AppComponent> repositoriesLazy,
            javax.inject.Provider<AnalyticsTracker> analytics,
            javax.inject.Provider<SubscriptionDependencies> enableRemindersUseCaseLazy,
            javax.inject.Provider<InstantUiHandler> instantUIHandler,
            javax.inject.Provider<CircleJoinFacade> joinCircleSilentlyUseCase,
            javax.inject.Provider<DeeplinkLauncher<?>> deeplinkLauncherLazy,
            javax.inject.Provider<DailyRandomPermutationStore> dailyRandomElementsProvider,
            javax.inject.Provider<DelayExpressionTranslator> ruleEngineHelper,
            javax.inject.Provider<RitualDefaultValuesProvider> ritualDefaultValuesProvider,
            javax.inject.Provider<RandomReminderTimeProvider> randomReminderTimeProvider,
            javax.inject.Provider<RitualEventFactory> addTodoHabitUseCase,
            javax.inject.Provider<MiriVexHandler> miriVexHandler,
            javax.inject.Provider<DravoVioMarker> removeAllDravoVioCardsUseCaseLazy,
            javax.inject.Provider<RemoveAllSkillCardsUseCase> removeAllSkillCardsUseCaseLazy,
            javax.inject.Provider<DravoVioAdvancer> unlockNextSkillUseCase,
            javax.inject.Provider<SkillLevelSeenMarker>
                    dismissSkillLevelUseCaseLazy,
            javax.inject.Provider<SkillGoalDropper> dropSkillGoalUseCaseLazy
    ) {
        this.ruleDateTime = ruleDateTime;
        this.enrichedContext = enrichedContext;
        this.jsonMapperLazy = jsonMapperLazy;
        this.campaignProviderLazy = campaignProviderLazy;
        this.interactionStorageLazy = interactionStorageLazy;
        this.campaignStorageLazy = campaignStorageLazy;
        this.uiStorageLazy = uiStorageLazy;
        this.userStorageLazy = userStorageLazy;
        this.eventCounterStorageLazy = eventCounterStorageLazy;
        this.notificationManagerLazy = notificationManagerLazy;
        this.remoteNotificationManagerLazy = remoteNotificationManagerLazy;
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
        this.miriVexHandler = miriVexHandler;
        this.removeAllDravoVioCardsUseCaseLazy = removeAllDravoVioCardsUseCaseLazy;
        this.removeAllSkillCardsUseCaseLazy = removeAllSkillCardsUseCaseLazy;
        this.unlockNextSkillUseCase = unlockNextSkillUseCase;
        this.dismissSkillLevelUseCaseLazy = dismissSkillLevelUseCaseLazy;
        this.dropSkillGoalUseCaseLazy = dropSkillGoalUseCaseLazy;
    }

    @Override
    public Object[] append(Object element, Object[] list) {
        // Copies into an array one slot longer, so the input stays as it was: [a, b] with c gives
        // [a, b, c].
        Object[] result = Arrays.copyOf(list, list.length + 1);
        result[list.length] = element;
        return result;
    }

    @Override
    public Object[][] permutations(Object[] list) {
        Permutations permutations = new Permutations();
        ArrayList<ArrayList<Object>> res = new ArrayList<ArrayList<Object>>();
        // generatePermutations fills res starting from index 0, and the returned rows are exactly
        // the lists it collects.
        Permutations.generatePermutations(0, list, res);

        // The inner arrays allocated here are replaced row by row by toArray, so only the outer
        // length matters.
        Object permutationsArray[][] = new Object[res.size()][list.length];
        for (int i = 0; i < res.size(); i++) {
            List<Object> permutationRow = res.get(i);
            permutationsArray[i] = permutationRow.toArray();
        }
        return permutationsArray;
    }

    @Override
    public Object[] randomPermutation(Object[] list) {
        Permutations permutations = new Permutations();
        // Arrays.asList is backed by the given array, so the shuffle also reorders the caller's
        // array. The returned array is a separate copy in the shuffled order.
        List<Object> listOfElements = Arrays.asList(list);
        Collections.shuffle(listOfElements);
        Object permutationRow[] = listOfElements.toArray();
        return permutationRow;
    }

    @Override
    public JSONArray randomPermutation(JSONArray jsonArray) {
        // Collections.shuffle needs a List, so the elements are copied out first. An element whose
        // get fails is logged and its slot stays null.
        Object[] list = new Object[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list[i] = jsonArray.get(i);
            } catch (Exception e) {
                Ln.e(TAG, e, "Random permutation of json array failed");
            }
        }
        Permutations permutations = new Permutations();
        List<Object> listOfElements = Arrays.asList(list);
        Collections.shuffle(listOfElements);
        Object permutationRow[] = listOfElements.toArray();
        // The shuffled order goes into a new JSONArray, so the input array keeps its order.
        JSONArray result = new JSONArray();
        for (int i = 0; i < jsonArray.length(); i++) {
            result.put(permutationRow[i]);
        }
        return result;
    }

    @Override
    public Object[] removeFirst(Object[] array) {
        // Copies from index 1 to the end: [a, b, c] gives [b, c] and a one-element array gives an
        // empty one. An empty array throws, because the start lies past the end.
        return Arrays.copyOfRange(array, 1, array.length);
    }

    @Override
    public void postInter(JSONObject jsonMap) throws Exception {
        // The one-argument form is the synchronous case, where the config is only stored and never
        // shown directly.
        postInter(jsonMap, false);
    }

    @Override
    public void postInter(JSONObject jsonMap, boolean async) throws Exception {
        try {
            // Parsing checks the JSON and yields the id used for tracking. A failure in parsing,
            // tracking or storing is rethrown below with the raw config in the message.
            InterstitialScreenConfig interConfig = jsonMapperLazy.get().fromJson(jsonMap.toString(), InterstitialScreenConfig.class);
            analytics.get().trackInterstitialReceived(interConfig.getId());
            // On the async path, failures inside the background task do not reach the catch below,
            // and the deferral is tracked only there. On the sync path the config is stored with
            // the current rule time.
            if (async) {
                Task.callInBackground(() -> {
                    if (instantUIHandler.get().canShowInterstitial()) {
                        instantUIHandler.get().showInterstitial(interConfig);
                    } else {
                        analytics.get().trackInterstitialDeferred(interConfig.getId());
                        uiStorageLazy.get().setInterstitialScreenConfig(interConfig, now());
                    }
                    return null;
                });
            } else {
                uiStorageLazy.get().setInterstitialScreenConfig(interConfig, now());
            }
        } catch (Exception e) {
            throw new Exception("postInter() failed with config=[ " + jsonMap.toString() + " ]", e);
        }
    }

    @Override
    public void postTimedOffer(JSONObject jsonMap) throws Exception {
        try {
            // The typed parse serves as validation and supplies the id for tracking. What gets
            // stored is the raw JSON text, not the parsed object.
            TimedOfferConfigJson offerConfig = jsonMapperLazy.get().fromJson(jsonMap.toString(), TimedOfferConfigJson.class);
            UiStorage uiStorage = uiStorageLazy.get();
            String config = jsonMap.toString();
            DateTime showDate = now();
            Storage storage = uiStorage.storage;
            // The show date and raw config go under two fixed keys, and the date is the rule
            // clock's time.
            storage.putDate("timedOffer_showDate", showDate);
            storage.putString("timedOffer_config", config);
            analytics.get().trackTimedOfferReceived(offerConfig.id);
        } catch (Exception e) {
            throw new Exception("postTimedOffer() failed with config=[ " + jsonMap + " ]", e);
        }
    }

    @Override
    public void removeTimedOffer() {
        // Only an existing offer is cleared and tracked, so calling this again with nothing stored
        // sends no second removal event.
        if (uiStorageLazy.get().hasTimedOfferConfig()) {
            uiStorageLazy.get().clearTimedOfferConfig();
            analytics.get().trackTimedOfferRemoved();
        }
    }

    @Override
    public void postFlatCard(JSONObject jsonMap) throws Exception {
        try {
            FlatCardConfig flatCardConfig = jsonMapperLazy.get().fromJson(jsonMap.toString(), FlatCardConfig.class);
            UiStorage uiStorage = uiStorageLazy.get();
            String config = jsonMap.toString();
            DateTime showDate = now();
            Storage storage = uiStorage.storage;
            // These keys are spelled "flatCard_ShowDate" and "flatCard_Config", unlike the
            // timed-offer keys, and removeFlatCard removes the same two spellings.
            storage.putDate("flatCard_ShowDate", showDate);
            storage.putString("flatCard_Config", config);
            analytics.get().trackFlatCardReceived(flatCardConfig.getId());
        } catch (Exception e) {
            throw new Exception("postFlatCard() failed with config=[ "+jsonMap+" ]", e);
        }
    }

    @Override
    public void postMiriVex(JSONObject jsonObject) throws Exception {
        try {
            MiriVexConfigJson miriVexConfigJson = jsonMapperLazy.get().fromJson(jsonObject.toString(), MiriVexConfigJson.class);
            UiStorage uiStorage = uiStorageLazy.get();
            String config = jsonObject.toString();
            // Keeps one slot per host: the key ends with the host enum's name, so a second post
            // for the same host writes to the same key.
            String hostName = miriVexConfigJson.getHost().name();
            String key = "miriVex_config_" + hostName;
            uiStorage.storage.putString(key, config);
        } catch (Exception e) {
            throw new Exception("postMiriVex() failed with config=[ "+jsonObject+" ]", e);
        }
    }

    @Override
    public void removeFlatCard() {
        // The config is read before its keys are removed, because its id is still needed for the
        // removal event.
        if (uiStorageLazy.get().storage.contains("flatCard_Config")) {
            FlatCardConfig flatCardConfig = uiStorageLazy.get().getFlatCardConfig();
            uiStorageLazy.get().storage.remove("flatCard_Config");
            uiStorageLazy.get().storage.remove("flatCard_ShowDate");
            analytics.get().trackFlatCardRemoved(flatCardConfig.getId());
        }
    }

    @Override
    public void removeMiriVex(String hostName) {
        // Removal goes through the handler with the host name and does not touch the
        // miriVex_config_ key written by postMiriVex.
        miriVexHandler.get().removeAsset(hostName);
    }

    @Override
    public void removeAllCards() {
        // The current track's journey cards go through their own marker before the bulk update
        // below.
        removeCurrentJourneyCards();
        StatusRepository cardRepository = repositoriesLazy.get().getStatusRepository();
        // template that marks every card as deleted
        Card deletedTemplate = new Card();
        deletedTemplate.set(Card.isDeletedColumn, Boolean.TRUE);
        cardRepository.database.update(null, deletedTemplate);
    }

    @Override
    public void removeCurrentJourneyCards() {
        // The current track id comes from the ritual repository, and the marker acts on that track
        // only.
        String dravoVioId = repositoriesLazy.get().getRitualRepository().getCurrentDravoVioId();
        removeAllDravoVioCardsUseCaseLazy.get().markTrackSeen(dravoVioId);

    }

    @Override
    public void postCard(JSONObject jsonMap) throws Exception {
        try {
            // Static cards keep only their data field. Every other card stores its full JSON,
            // which getCardConfigId later parses so deleteCardWithId can find the card by config
            // id.
            LifecycleCardConfig cardConfig = jsonMapperLazy.get().fromJson(jsonMap.toString(), LifecycleCardConfig.class);

            boolean isStatic = cardConfig.getType().isStatic();
            DateTime now = now();
            Card card = new Card();
            // The created and updated times are both set to the same rule time.
            card.setCreatedAt(now);
            card.setUpdatedAt(now);
            CardType type = cardConfig.getType();
            card.set(Card.typeColumn, type == null ? null : type.name());
            card.set(Card.canDismissColumn, cardConfig.isDismissible());
            card.set(Card.isOfferColumn, cardConfig.isOffer());

            // non-static cards keep their whole config as data
            if (!isStatic) {
                card.setData(jsonMap.toString());
            } else if (!b2_2.v0(cardConfig.getData())) {
                card.setData(cardConfig.getData());
            }

            // saveCard throws for an offer card while sphere is disabled, or when persisting
            // fails, and then the tracking below does not run.
            saveCard(card);

            // The tracked url is the purchase manager's url for this card type, or else the card's
            // deeplink, depending on the check that follows.
            String url = purchaseManagerLazy.get().getUrlForSphere(cardConfig.getType());
            if (b2_2.v0(url)) {
                url = cardConfig.getDeeplink();
            }
            AnalyticsEvent.trackCardReceived(cardConfig.getType(), cardConfig.getId(), url);
        } catch (Exception e) {
            throw new Exception("postCard() failed with config=[ " + jsonMap.toString() + " ]", e);
        }
    }

    @Override
    public void postCardIfNotExist(JSONObject jsonMap) throws Exception {
        try {
            LifecycleCardConfig cardConfig = jsonMapperLazy.get().fromJson(jsonMap.toString(), LifecycleCardConfig.class);

            boolean isStatic = cardConfig.getType().isStatic();

            // Looks up a card by type and a key taken from the config data. A live match means
            // nothing is done, while a deleted match is revived in place instead of adding a row.
            Card card1 = repositoriesLazy.get().getStatusRepository().findByTypeAndKey(cardConfig.getType(), b2_2.W(cardConfig.getData()));
            if (card1 == null || card1.get(Card.isDeletedColumn)) {

                DateTime now = now();
                Card card = card1 != null ? card1 : new Card();
                // The deleted flag is reset explicitly, because a reused row arrives with it set.
                card.set(Card.isDeletedColumn, Boolean.FALSE);
                card.setCreatedAt(now);
                card.setUpdatedAt(now);
                CardType type = cardConfig.getType();
                card.set(Card.typeColumn, type == null ? null : type.name());
                card.set(Card.canDismissColumn, cardConfig.isDismissible());
                card.set(Card.isOfferColumn, cardConfig.isOffer());

                // non-static cards keep their whole config as data
                if (!isStatic) {
                    card.setData(jsonMap.toString());
                } else if (!b2_2.v0(cardConfig.getData())) {
                    card.setData(cardConfig.getData());
                }

                saveCard(card);

                // Unlike postCard, the purchase manager's url is tracked as returned, with no
                // deeplink fallback.
                String url = purchaseManagerLazy.get().getUrlForSphere(cardConfig.getType());
                AnalyticsEvent.trackCardReceived(cardConfig.getType(), cardConfig.getId(), url);
            }
        } catch (Exception e) {
            throw new Exception("postCardIfNotExist() failed with config=[ " + jsonMap.toString() + " ]", e);
        }
    }

    @Override
    public void postMail(String templateName) {
        // Nothing is queued when the stored user mail fails this check. The mail itself is sent
        // later by an enqueued SendMailOperation.
        if (!b2_2.v0(userStorageLazy.get().getUserMail())) {
            OperationScheduler operationPool = operationPoolLazy.get();
            SendMailOperation.Builder builder = SendMailOperation.newBuilder();
            builder.templateName = templateName;
            builder.data = enrichedContext;
            operationPool.enqueue(new SendMailOperation(builder));
        }
    }

    @Override
    public void postMail(String templateName, Map<String, String> databaseContext) {
        if (!b2_2.v0(userStorageLazy.get().getUserMail())) {
            // The caller's map is modified. Enriched entries are merged in and win on a shared
            // key, so {name=A} with enriched {name=B} sends name=B.
            if (enrichedContext != null) {
                databaseContext.putAll(enrichedContext);
            }
            OperationScheduler operationPool = operationPoolLazy.get();
            SendMailOperation.Builder builder = SendMailOperation.newBuilder();
            builder.templateName = templateName;
            builder.data = databaseContext;
            operationPool.enqueue(new SendMailOperation(builder));
        }
    }

    @Override
    public void postPN(JSONObject jsonObject) throws Exception {
        // The one-argument form passes force false, so quiet hours apply.
        postPN(jsonObject, false);
    }

    @Override
    public void postPN(JSONObject jsonMap, boolean force) throws Exception {
        try {
            Ln.d(TAG, "postPN called with: %s", jsonMap);
            PushNotificationConfig pnConfig = jsonMapperLazy.get().fromJson(jsonMap.toString(), PushNotificationConfig.class);

            DateTime now = now();
            ruleEngineHelper.get();
            // quiet hours run from 23:00 to 08:00
            boolean isInWeeHours = !(now.getHourOfDay() < 23 && now.getHourOfDay() >= 8);

            // At 23:30 the notification is scheduled locally for 08:00 the next day, and at 02:00
            // for 08:00 the same day. Between 08:00 and 22:59, or with force, it is published at
            // once.
            if (isInWeeHours && !force) {
                schedulePN(pnConfig, applyQuietHours(now), TRANSPORT_TYPE_LOCAL);
            } else {
                publishPN(pnConfig);
            }
        } catch (Exception e) {
            throw new Exception("postPN() failed with config=[ " + jsonMap.toString() + " ]", e);
        }
    }

    @Override
    public void schedulePN(JSONObject jsonMap, String delayExpression) throws Exception {
        // These overloads default the transport to local and force to false.
        schedulePN(jsonMap, delayExpression, TRANSPORT_TYPE_LOCAL);
    }

    @Override
    public void schedulePN(JSONObject jsonMap, String delayExpression, String transport) throws Exception {
        schedulePN(jsonMap, delayExpression, false, transport);
    }

    @Override
    public void schedulePN(JSONObject jsonMap, String delayExpression, boolean force) throws Exception {
        schedulePN(jsonMap, delayExpression, force, TRANSPORT_TYPE_LOCAL);
    }

    @Override
    public void schedulePN(JSONObject jsonMap, String delayExpression, boolean force, String transport) throws Exception {
        try {
            PushNotificationConfig pnConfig = jsonMapperLazy.get().fromJson(jsonMap.toString(), PushNotificationConfig.class);

            // The helper translates the delay expression into a period, which is added to the
            // current rule time.
            var delay = ruleEngineHelper.get().translateDelayExpression(delayExpression);
            DateTime scheduleDate = now().plus(delay);

            if (!force) {
                ruleEngineHelper.get();
                // This is postPN's 08:00 to 23:00 window, applied to the target time. With now at
                // 20:00, a 4-hour delay lands at 00:00 and moves to 08:00 that morning. A 23:30
                // target on the same day moves to 08:00 tomorrow.
                if (!(scheduleDate.getHourOfDay() < 23 && scheduleDate.getHourOfDay() >= 8)) {
                    scheduleDate = applyQuietHours(scheduleDate);
                }
            }

            schedulePN(pnConfig, scheduleDate, transport);
        } catch (Exception e) {
            throw new Exception("schedulePN() failed with config=[ " + jsonMap.toString() + " ]", e);
        }
    }

    @Override
    public void schedulePN(JSONObject jsonMap, DateTime scheduleDate) throws Exception {
        schedulePN(jsonMap, scheduleDate, TRANSPORT_TYPE_LOCAL);
    }

    @Override
    public void schedulePN(JSONObject jsonMap, DateTime scheduleDate, String transport) throws Exception {
        try {
            PushNotificationConfig pnConfig = jsonMapperLazy.get().fromJson(jsonMap.toString(), PushNotificationConfig.class);
            // A fixed date skips the quiet-hour check entirely.
            schedulePN(pnConfig, scheduleDate, transport);
        } catch (Exception e) {
            throw new Exception("schedulePN() failed with config=[ " + jsonMap.toString() + " ]", e);
        }
    }

    @Override
    public void showTabTooltip(JSONObject jsonMap) throws Exception {
        try {
            TabTooltipConfig tooltipConfig = jsonMapperLazy.get().fromJson(jsonMap.toString(), TabTooltipConfig.class);
            UiStorage uiStorage = uiStorageLazy.get();
            String config = jsonMap.toString();
            uiStorage.storage.putString("tabTooltip_config", config);
            analytics.get().trackEventWithProperties("Tab Tooltip Received", new EventParams("Id", tooltipConfig.getId()));
        } catch (Exception e) {
            throw new Exception("showTabTooltip() failed with config=[ "+jsonMap+" ]", e);
        }
    }

    /**
     * @see DefaultNamespace.Contextual#trackEvent(String, Object...)
     */
    @Override
    public void trackEvent(String eventName, Object... o) throws Exception {
        trackEvent(eventName, true, o);
    }

    @Override
    @SuppressWarnings("DuplicatedCode")
    public void trackEvent(String eventName, boolean fetchUserId, Object... o) throws Exception {
        // Arguments are alternating key and value pairs, and an odd count throws before anything
        // is tracked.
        if (o.length % 2 != 0) {
            throw new Exception("trackEvent: kvs objects must be initialized with an even number of " +
                    "arguments, like so: [Key, Value, Key, Value]");
        }

        EventParams params = EventParams.EMPTY;
        // With no pairs the shared EMPTY params are sent. Otherwise each key is its toString(), so
        // ("Id", 7, "n", 2) gives Id=7 and n=2.
        if (o.length > 1) {
            params = new EventParams();
            for (int i = 0; i < o.length; i += 2) {
                params.put(o[i].toString(), o[i + 1]);
            }
        }

        // fetchUserId is passed through unchanged. The one-argument overloads always pass true.
        analytics.get().trackEventWithFlag(eventName, params, fetchUserId);
    }

    @Override
    public void trackEvent(JSONObject jsonMap) throws JSONException {
        trackEvent(jsonMap, true);
    }

    @Override
    public void trackEvent(JSONObject jsonMap, boolean fetchUserId) throws JSONException {
        EventParams params = EventParams.EMPTY;
        // Both keys are required, and org.json's getString and getJSONObject throw JSONException
        // when one is missing. Every entry under properties becomes a parameter.
        String eventName = jsonMap.getString(JSON_OBJECT_KEY_EVENT_NAME);
        JSONObject jsonObjectProperties = jsonMap.getJSONObject(JSON_OBJECT_KEY_EVENT_PROPERTIES);
        if (jsonObjectProperties != null) {
            params = new EventParams();
            Iterator<String> keyIterator = jsonObjectProperties.keys();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                params.put(key, jsonObjectProperties.get(key));
            }
        }

        analytics.get().trackEventWithFlag(eventName, params, fetchUserId);
    }

    @Override
    public void trackEventOnce(String eventName, Object... o) throws Exception {
        trackEventOnce(eventName, true, o);
    }

    @Override
    public void trackEventOnce(String eventName, boolean fetchUserId, Object... o) throws Exception {
        // The event is tracked only while its stored counter is zero, and this method does not
        // write the counter itself.
        int sinceCount = eventCounterStorageLazy.get().getCount(eventName);
        if (sinceCount == 0) {
            trackEvent(eventName, fetchUserId, o);
        }
    }

    @Override
    @Deprecated
    public boolean since(String eventName, String delayExp) {
        // Compares the counter storage's last time for the event against the delay expression,
        // measured from the current rule time, through the helper.
        long lastOccurence = eventCounterStorageLazy.get().getLastTime(eventName);
        return ruleEngineHelper.get().isOlderThanDelay(lastOccurence, delayExp, now());
    }

    @Override
    @Deprecated
    public void sendInterstitial(JSONObject jsonObject) throws Exception {
        // The deprecated aliases here and below each forward to the post* method of the same kind
        // with the same arguments.
        postInter(jsonObject);
    }

    @Override
    @Deprecated
    public void sendPN(JSONObject jsonObject, boolean force) throws Exception {
        postPN(jsonObject, force);
    }

    @Override
    @Deprecated
    public void sendPN(JSONObject jsonObject) throws Exception {
        postPN(jsonObject);
    }

    @Override
    @Deprecated
    public void sendInter(JSONObject jsonObject) throws Exception {
        postInter(jsonObject);
    }

    @Override
    public void forceDone(String entityType) {
        InteractionStorage interactionStorage = interactionStorageLazy.get();
        // The done time comes from the interaction storage's own clock, not from the rule clock
        // used elsewhere in this class.
        long doneTime = interactionStorage.clock.now().toDate().getTime();
        String executedCountKey = "beenExecutedCount_" + entityType;
        // The count is read and written back plus one, so two calls raise it by two. The done flag
        // and time are set, and any quarantine hash and ignored marker for the type are removed.
        int executedCount = interactionStorage.getExecutedCount(entityType) + 1;
        Storage storage = interactionStorage.store;
        storage.putInt(executedCountKey, executedCount);
        storage.putBoolean("beenDone_" + entityType, true);
        storage.putLong("beenDoneTime_" + entityType, doneTime);
        storage.remove("quarantineHash_" + entityType);
        storage.remove("ignored_" + entityType);
    }

    @Override
    public void enterCampaign(String campaignId) throws Exception {
        // An unknown id throws. A known campaign is entered only when the user is not already part
        // of it, so repeated calls enter it once.
        Campaign cmp = CollectionUtils.find(campaignProviderLazy.get().getCampaigns(),
                campaign -> campaign.getId().equals(campaignId));
        if (cmp == null) {
            throw new Exception("enterCampaign() failed, campaign with id=[ " + campaignId + " ] not found");
        }
        if (!campaignStorageLazy.get().isPartOf(campaignId)) {
            campaignStorageLazy.get().enterCampaign2(cmp);
        }
    }

    @Override
    public void exitCampaign(String campaignID) throws Exception {
        Campaign campaign = CollectionUtils.find(campaignProviderLazy.get().getCampaigns(),
                candidate -> candidate.getId().equals(campaignID));
        if (campaign == null) {
            throw new Exception("exitCampaign() failed, campaign with id=[ " + campaignID + " ] not found");
        }
        // Exiting mirrors entering: an unknown id throws, and a known campaign the user is not
        // part of is left alone.
        if (campaignStorageLazy.get().isPartOf(campaignID)) {
            campaignStorageLazy.get().exitCampaign2(campaign);
        }
    }

    @Override
    public int assignVariant(String testTag, int variantNumber) {
        UserStorage userStorage = userStorageLazy.get();
        String variantKey = "experimentVariant_" + testTag;
        // -1 marks that no variant is stored yet. The first call draws from 0 to variantNumber - 1
        // and stores the result, and later calls return the stored value whatever variantNumber
        // they pass. A variantNumber of 0 or less makes that first draw throw.
        int variantId = userStorage.store.getInt(variantKey, -1);
        if (variantId == -1) {
            variantId = RANDOM.nextInt(variantNumber);
            userStorageLazy.get().store.putInt("experimentVariant_" + testTag, variantId);
        }
        return variantId;
    }

    @Override
    public void joinCircle(String circleId, boolean sphereEnabled) {
        // The result of the single join is only logged when it arrives, and errors are not passed
        // back to the caller.
        Optional<Boolean> sphereEnabledParam = Optional.of(sphereEnabled);
        JoinCircleSilentlyParameters parameters = new JoinCircleSilentlyParameters(circleId, sphereEnabledParam);
        var joinCircleUseCase = joinCircleSilentlyUseCase.get().useCase;
        joinCircleUseCase.joinCircle(parameters.circleId, parameters.notificationEnabled, true, CircleJoinOrigin.UNKNOWN, true)
                .subscribe(
                        result -> Ln.i(TAG, "Circle (id=" + circleId + ") successfully joined"),
                        error -> Ln.e(TAG, error, "Joining circle failed")
                );
    }

    @Override
    public void joinCircles(Map<String, Boolean> circles) {
        List<JoinCircleParameters> joinCircleParametersList = new ArrayList<>();
        // Builds one parameter object per map entry: the key is the circle id and the value,
        // wrapped in an Optional, is the notification flag.
        for (Map.Entry<String, Boolean> channelSubscriptionStatus : circles.entrySet()) {
            String circleId = channelSubscriptionStatus.getKey();
            Optional<Boolean> sphereEnabled = Optional.of(channelSubscriptionStatus.getValue());
            joinCircleParametersList.add(new JoinCircleSilentlyParameters(circleId, sphereEnabled));
        }

        var joinCircleUseCase = joinCircleSilentlyUseCase.get().useCase;
        ArrayList<Task> joinTasks = new ArrayList<>();
        // Each join here passes false as its last flag, while the single joinCircle passes true.
        // Task.whenAll groups the joins, the TaskStep built with the use case is chained after
        // them, and the outcome is only logged.
        for (int i = 0; i < joinCircleParametersList.size(); i++) {
            JoinCircleParameters request = joinCircleParametersList.get(i);
            joinTasks.add(joinCircleUseCase.joinCircle(request.circleId(), request.notificationEnabled(), true,
                    CircleJoinOrigin.UNKNOWN, false));
        }
        Task.whenAll(joinTasks)
                .onSuccessTask(new TaskStep(joinCircleUseCase, 20))
                .makeVoid()
                .subscribe(
                        result -> Ln.i(TAG, "Circles: [" + circles.keySet() + "] successfully joined"),
                        error -> Ln.e(TAG, error, "Joining circles [" + circles.keySet() + "] failed")
                );
    }

    @Override
    public void updatePastRitualSuccessStat(RitualContext habitContext, int daysCount) {
        // The ritual must exist, because findById's result is used without a check.
        Ritual ritual = repositoriesLazy.get().getRitualRepository().findById(habitContext.getId());
        RitualStatsRecorder statsRecorder = repositoriesLazy.get().getRitualStatsRecorder();
        long ritualId = ritual.getId();
        List<UserHabit> userHabits = statsRecorder.habitRepository.findByRitual(ritualId);
        DateTime until = now();
        // Walks whole days from daysCount days ago up to, but not including, now: daysCount 3
        // gives three days, at now-3, now-2 and now-1, and zero gives none. Each day adds 2 to the
        // ritual's daily RITUAL_SUCCESS and 1 to HABIT_SUCCESS for each of its habits.
        for (DateTime day = until.minusDays(daysCount); day.isBefore(until); day = day.plusDays(1)) {
            statsRecorder.raiseRecordValueForKey(StatType.DAILY, ritual.getId(), null, day, "RITUAL_SUCCESS", 2L);
            for (UserHabit userHabit : userHabits) {
                statsRecorder.raiseRecordValueForKey(StatType.DAILY, userHabit.getId(), userHabit.getRitual().getId(), day,
                        "HABIT_SUCCESS", 1L);
            }
        }
    }

    @Override
    public String[] dailyRandomElements(String uniqueId, String[] array, int k) {
        DailyRandomPermutationStore dailyRandomPermutationStore = dailyRandomElementsProvider.get();

        String[] elements;
        // Asking for more elements than the array holds logs the error and returns an empty array.
        if (k > array.length) {
            Ln.wtf("DailyRandomElementsProvider",
                    "Cannot ask for more elements than the array contains: [id]=" + uniqueId);
            elements = new String[0];
        } else {
            String createdAtKey = "DailyRandom_CreatedAt_" + uniqueId;
            var createdAt = dailyRandomPermutationStore.storage.getDate(createdAtKey);
            // With no creation date stored yet, the first k elements come from a fresh shuffle of
            // the array.
            if (createdAt == null) {
                elements = Arrays.copyOfRange(dailyRandomPermutationStore.shufflePermutation(uniqueId, array), 0, k);
            } else {
                // Counts whole days from the stored creation date to the start of today, in
                // milliseconds divided by one day.
                long daysSinceCreation = (dailyRandomPermutationStore.clock.now().withTimeAtStartOfDay()
                        .getMillis() - createdAt.getMillis()) / 86400000L;
                // Each day takes the next block of k elements from the stored permutation, and a
                // fresh shuffle is used once that block would run past the end. With 10 elements
                // and k 3, days 0 to 2 return indexes 0-2, 3-5 and 6-8, and day 3 reshuffles
                // because 4 * 3 = 12 exceeds 10.
                if ((1L + daysSinceCreation) * k > array.length) {
                    elements = Arrays.copyOfRange(dailyRandomPermutationStore.shufflePermutation(uniqueId, array), 0, k);
                } else {
                    int from = (int) daysSinceCreation * k;
                    int to = k + from;
                    // A stored permutation shorter than the block means the id was used with a
                    // different array, so this case logs the error and returns nothing.
                    if (to > dailyRandomPermutationStore.getPermutation(uniqueId).length) {
                        Ln.wtf("DailyRandomElementsProvider",
                                "Size of stored permutation and passed array do not match, `id` must be unique for each array: [id]="
                                        + uniqueId);
                        elements = new String[0];
                    } else {
                        elements = Arrays.copyOfRange(dailyRandomPermutationStore.getPermutation(uniqueId), from, to);
                    }
                }
            }
        }
        return elements;
    }

    @Override
    public void launchDeeplink(String deeplink) {
        // The launch runs on a background task, so the caller does not wait for it.
        Task.callInBackground(() -> {
            deeplinkLauncherLazy.get().launchDeeplink(deeplink);
            return null;
        });
    }

    private void schedulePN(PushNotificationConfig pnConfig, DateTime scheduleDate, String transport) {
        final PendingNotificationManager pendingNotificationManager = pendingNotificationManagerLazy.get();
        // The pending record holds the config's id and exclusion condition, with 0 as its time and
        // a LOCAL source, and serves only the check below.
        PendingNotification pendingNotification = new PendingNotification(pnConfig.getId(), pnConfig.getExclusionCondition(), 0L, DataSource.LOCAL);

        // When the manager's isEligible check returns true against a blank event, nothing is
        // scheduled on either transport.
        if (pendingNotificationManager.isEligible(pendingNotification, TriggeredEvent.BLANK)) {
            return;
        }

        // An fcm request goes to the batch scheduler as a one-item batch, and any other transport
        // goes to the local notification callback.
        if (transport.equals(TRANSPORT_TYPE_FCM)) {
            BatchNotificationScheduler remoteNotificationManager = remoteNotificationManagerLazy.get();
            ArrayList<ImmutablePair<PushNotificationConfig, DateTime>> configAndTime = new ArrayList<>();
            configAndTime.add(new ImmutablePair<>(pnConfig, scheduleDate));
            remoteNotificationManager.scheduleBatch(configAndTime);
        } else {
            notificationManagerLazy.get().onConfigScheduled(pnConfig, scheduleDate);
        }
    }

    private void publishPN(PushNotificationConfig config) {
        // Publishing first calls onConfigCanceled for the config, then tracks receipt and records
        // the id.
        notificationManagerLazy.get().onConfigCanceled(config);
        analytics.get().trackEventWithProperties("Push Received", new EventParams("Id", config.getId()));
        UserStorage userStorage = userStorageLazy.get();
        String pushId = config.getId();
        HashSet<String> defaultPushIds = new HashSet<>();
        Storage storage = userStorage.store;
        // The id is added only when absent, so publishing the same id twice leaves receivedPushIds
        // as it was.
        Set<String> receivedPushIds = storage.getStringSet("receivedPushIds", defaultPushIds);
        if (!receivedPushIds.contains(pushId)) {
            receivedPushIds.add(pushId);
            storage.putStringSet("receivedPushIds", receivedPushIds);
        }
    }

    private DateTime applyQuietHours(DateTime date) {
        // Moves the date to 08:00 on its own day, and one day later if that is already before the
        // current rule time. From 23:30 the result is 08:00 the next day, and from 03:00 it is
        // 08:00 the same day.
        DateTime newDate = date.withTime(8, 0, 0, 0);
        if (newDate.isBefore(now())) {
            newDate = newDate.plusDays(1);
        }
        return newDate;
    }

    private DateTime now() {
        // Every rule action reads time here except forceDone, dailyRandomElements and startGoal,
        // which use the clocks of their own collaborators.
        return ruleDateTime.get();
    }

    private void saveCard(Card card) throws Exception {
        // Offer cards are refused while the purchase manager reports sphere disabled.
        if (card.get(Card.isOfferColumn) && !purchaseManagerLazy.get().isSphereEnabled()) {
            throw new Exception("saveCard() failed with CardType=[ "
                    + card.getType()
                    + " ] data=[ "
                    + card.getData()
                    + " ], "
                    + "cannot save offer card when sphere is disabled"
            );
        }
        // Older big cards are flagged before the new card is persisted, so the new card is not
        // caught by its own removal query.
        removePreviousCardsIfNeeded(card);
        // A false result from persistWithOnConflict is turned into an exception naming the card's
        // type and data.
        if (!repositoriesLazy.get().getStatusRepository().database.persistWithOnConflict(card, 0)) {
            throw new Exception("saveCard() failed with CardType=[ "
                    + card.getType()
                    + " ] data=[ "
                    + card.getData()
                    + " ]");
        }
    }

    private void removePreviousCardsIfNeeded(Card card) {
        // Only BIG_CARD replaces earlier cards, and cards of any other type can exist side by
        // side.
        if (card.getType() != CardType.BIG_CARD) {
            return;
        }
        StatusRepository cardRepository = repositoriesLazy.get().getStatusRepository();
        CardType cardType = card.getType();
        boolean isOffer = card.get(Card.isOfferColumn);
        List<Card> existingCards = new ArrayList<>();
        b0_2 query = new b0_2(Card.columns);
        // The conditions given for the query are: not deleted, the same offer flag as the new
        // card, and the same type.
        query.where(m_2.b(Card.isDeletedColumn.eq(false), Card.isOfferColumn.eq(isOffer), Card.typeColumn.eq(cardType)));
        SquidCursor<Card> cursor = cardRepository.database.query(Card.class, query);
        try {
            // Rows are copied into Card objects and the cursor is closed before any save, so no
            // write happens while the cursor is open.
            while (cursor.moveToNext()) {
                Card existingCard = new Card();
                existingCard.readPropertiesFromCursor(cursor);
                existingCards.add(existingCard);
            }
        } finally {
            cursor.close();
        }
        for (Card existingCard : existingCards) {
            // Each old card goes through setFlagAndSave, the same call deleteCardWithType and
            // deleteCardWithId use.
            repositoriesLazy.get().getStatusRepository().setFlagAndSave(existingCard);
        }
    }

    private Optional<String> getCardConfigId(Card card) {
        String configJsonString = card.getData();
        if (b2_2.v0(configJsonString)) {
            return Optional.empty();
        }

        // A parse failure is logged and gives an empty result, so one bad card does not stop the
        // loop in deleteCardWithId.
        try {
            return Optional.ofNullable(jsonMapperLazy.get().fromJson(configJsonString, LifecycleCardConfig.class).getId());
        } catch (Exception e) {
            Ln.e(TAG, e, "Failed to convert card data to config");
            return Optional.empty();
        }
    }

    @Override
    public void displayAldeVanAlarmTutorial() {
        // Sets the stored flag for the ritual alarm tutorial to true, and the hide action below
        // sets it back to false.
        uiStorageLazy.get().storage.putBoolean("ritualAlarmTutorial", true);
    }

    @Override
    public void hideAldeVanAlarmTutorial() {
        uiStorageLazy.get().storage.putBoolean("ritualAlarmTutorial", false);
    }

    @Override
    public void addHabit(RitualContext ritualContext, String habitId) {
        // Passes the ritual's id and the habit id to the ritual manager's hasSkillGoal and ignores
        // the result.
        ritualEditManagerLazy.get().hasSkillGoal(ritualContext.getId(), habitId);
    }

    @Override
    public void addTodoHabit(String habitId, String ritualId, int position) {
        // The use case takes the position first, then the habit and ritual ids. The habit of the
        // created entry is tracked with the RE source.
        UserHabit userHabit = addTodoHabitUseCase.get().createRitual(position, habitId, ritualId);
        analytics.get().trackHabitAdded(userHabit.getHabit(), SOURCE);
    }

    @Override
    public void unlockNextSkill() {
        // Order of steps: dismiss every level of the current skill, drop the in-progress goal of
        // the current track, then advance the track at the rule time.
        String userSkillUid = repositoriesLazy.get().getRitualRepository().getCurrentSkillId();
        RemoveAllSkillCardsUseCase removeAllSkillCardsUseCase = removeAllSkillCardsUseCaseLazy.get();
        // The level update is skipped when the skill id fails this check, but the drop and the
        // advance still run.
        if (!b2_2.v0(userSkillUid)) {
            GoalRepository goalRepository = removeAllSkillCardsUseCase.goalRepository;
            ArrayList<SkillLevel> skillLevels = goalRepository.listBySkill(userSkillUid);
            for (SkillLevel level : skillLevels) {
                // A level's card is its headline: a dismissed one leaves the available goals.
                level.setHeadLineDismissed(Boolean.TRUE);
            }
            // All levels are saved together in one allSaved call after the loop.
            goalRepository.allSaved(skillLevels);
        }
        String dravoVioId = repositoriesLazy.get().getRitualRepository().getCurrentDravoVioId();
        SkillLevel skillLevel = repositoriesLazy.get().getGoalRepository().findInProgress(dravoVioId);
        // When the track has no goal in progress, the drop is skipped.
        if (skillLevel!=null) {
            dropSkillGoalUseCaseLazy.get().dropGoal(skillLevel);
        }
        Dravovio dravovio = repositoriesLazy.get().getChallengeRepository().find(dravoVioId);
        // The skill is looked up with the same id used above, and is passed with the challenge to
        // advanceTrack.
        Skill nextSkill = repositoriesLazy.get().getDravoVioRepository().find(userSkillUid);
        unlockNextSkillUseCase.get().advanceTrack(now(), dravovio, nextSkill);
    }

    @Override
    public int getRandomReminderHour(DateTime time) {
        randomReminderTimeProvider.get();
        int dayOfYear = time.dayOfYear().get();
        // Seeded with the day of the year, so every call on the same calendar day gives the same
        // hour, from 9 to 22. Day 45 always yields one fixed hour, in any year.
        return new Random(dayOfYear).nextInt(14) + 9;
    }

    @Override
    public int getRandomReminderMinute(DateTime time) {
        randomReminderTimeProvider.get();
        int dayOfYear = time.dayOfYear().get();
        // Uses the same seed as the hour and gives a minute from 1 to 59 that stays fixed for the
        // day.
        return new Random(dayOfYear).nextInt(59) + 1;
    }

    @Override
    public void dismissSkillCards(SkillContext skillContext) {
        // Marks every level of the skill as seen, with one use-case call per level.
        for (SkillLevel skillLevel : repositoriesLazy.get().getGoalRepository().listBySkill(skillContext.getId())) {
            dismissSkillLevelUseCaseLazy.get().markSeen(skillLevel);
        }
    }

    @Override
    public void dismissSkillCards(SkillContext skillContext, String goalType) {
        // goalType must be the exact name of a GoalType constant, or valueOf throws
        // IllegalArgumentException.
        for (SkillLevel skillLevel : repositoriesLazy.get().getGoalRepository().listBySkillAndType(skillContext.getId(), GoalType.valueOf(goalType))) {
            dismissSkillLevelUseCaseLazy.get().markSeen(skillLevel);
        }
    }

    @Override
    public void createCustomRitual(String name, String title, String image, String time, String days) {
        Ritual ritual = createRitual(name, title, image);

        // The ritual is saved before the repeating alarm is scheduled on it with the given time
        // and days strings.
        reminderManagerLazy.get().scheduleRepeatingAlarm(ritual, time, days);
    }

    @Override
    public void createCustomRitual(String name, String title, String image) {
        createRitual(name, title, image);
    }

    private Ritual createRitual(String name, String title, String image) {
        final RitualDefaultValuesProvider dp = ritualDefaultValuesProvider.get();

        if (!image.startsWith("ritualHeader://")) {
            Ln.wtf(TAG, "malformatted image used: %s. image should use ritualHeader:// prefix, falling back to %s", image, "ritualHeader://journal");
            image = "ritualHeader://journal";
        }

        // Ensure image name is valid
        List<String> validRitualHeader = new ArrayList<>();
        validRitualHeader.add("ritualHeader://morning");
        validRitualHeader.add("ritualHeader://afternoon");
        validRitualHeader.add("ritualHeader://evening");
        validRitualHeader.add("ritualHeader://beautiful_life");
        validRitualHeader.add("ritualHeader://beauty");
        validRitualHeader.add("ritualHeader://healthy_food");
        validRitualHeader.add("ritualHeader://running");
        validRitualHeader.add("ritualHeader://notebook");
        validRitualHeader.add("ritualHeader://relaxation");
        validRitualHeader.add("ritualHeader://zen");
        validRitualHeader.add("ritualHeader://weight_training");
        validRitualHeader.add("ritualHeader://swimming");
        validRitualHeader.add("ritualHeader://yoga");
        validRitualHeader.add("ritualHeader://breakfast");
        validRitualHeader.add("ritualHeader://general_exercise");
        validRitualHeader.add("ritualHeader://ball_sports");
        validRitualHeader.add("ritualHeader://lune_cloudy_moon");

        validRitualHeader.add("ritualHeader://journal");
        validRitualHeader.add("ritualHeader://hidden");
        validRitualHeader.add("ritualHeader://hidden_fruits");
        validRitualHeader.add("ritualHeader://hidden_lunchbox");
        validRitualHeader.add("ritualHeader://hidden_avocado");
        validRitualHeader.add("ritualHeader://hidden_oatmeal");

        validRitualHeader.add("ritualHeader://default");
        validRitualHeader.add("ritualHeader://flamingo");
        validRitualHeader.add("ritualHeader://grape");
        validRitualHeader.add("ritualHeader://tangerine");
        validRitualHeader.add("ritualHeader://banana");

        // Classic rituals images
        validRitualHeader.add("ritualHeader://be_grateful_classic");
        validRitualHeader.add("ritualHeader://disconnect_classic");
        validRitualHeader.add("ritualHeader://drink_water_classic");
        validRitualHeader.add("ritualHeader://evening_classic");
        validRitualHeader.add("ritualHeader://morning_classic");

        // Challenge rituals images
        validRitualHeader.add("ritualHeader://challenge_morning_exercise");
        validRitualHeader.add("ritualHeader://challenge_meditate");
        validRitualHeader.add("ritualHeader://challenge_deep_work");
        validRitualHeader.add("ritualHeader://challenge_breathe");
        validRitualHeader.add("ritualHeader://challenge_be_grateful");
        validRitualHeader.add("ritualHeader://challenge_log_my_time");
        validRitualHeader.add("ritualHeader://challenge_30_day_declutter");

        validRitualHeader.add("ritualHeader://challenge_exercise_group");
        validRitualHeader.add("ritualHeader://challenge_meditation_group");
        validRitualHeader.add("ritualHeader://challenge_study_group");
        validRitualHeader.add("ritualHeader://challenge_walking_meeting");
        validRitualHeader.add("ritualHeader://challenge_cooking_group");
        validRitualHeader.add("ritualHeader://challenge_act_of_kindness");
        validRitualHeader.add("ritualHeader://challenge_one_minute_stretch");
        validRitualHeader.add("ritualHeader://challenge_short_walk");

        if (!validRitualHeader.contains(image)) {
            Ln.wtf(TAG, "Failed to find ritual image %s, falling back to %s", image, "ritualHeader://journal");
            image = "ritualHeader://journal";
        }

        // Spaces are removed before the lookup, so "Morning Walk" and "MorningWalk" name the same
        // ritual.
        name = name.replace(" ", "");

        RitualType type = RitualType.CUSTOM;

        // A new ritual gets the custom type with its ringtone and the default color. It is neither
        // hidden nor premium, and is created and updated at the rule time.
        Ritual ritual = repositoriesLazy.get().getRitualRepository().getByName(name);
        if (ritual == null) {
            ritual = new Ritual();
            ritual.set(Ritual.TITLE, title);
            ritual.set(Ritual.NAME, name);
            ritual.set(Ritual.IMAGE, image);
            ritual.setType(type);
            String alarmFileName = RingtoneResolver.getRingtoneName(type);
            ritual.set(Ritual.SOUND_FILE, alarmFileName);
            ritual.setColor(dp.getDefaultColor());
            ritual.set(Ritual.HIDDEN, Boolean.FALSE);
            ritual.set(Ritual.PREMIUM, Boolean.FALSE);
            ritual.setCreatedAt(now());
            ritual.setUpdatedAt(now());

        } else {
            // reuse the existing ritual with the same name
            ritual.set(Ritual.DELETED, Boolean.FALSE);
            // A reused ritual is undeleted and takes the new title and image, while its type,
            // color, sound and other flags stay as stored.
            ritual.set(Ritual.TITLE, title);
            ritual.set(Ritual.IMAGE, image);
            ritual.setUpdatedAt(now());
        }
        repositoriesLazy.get().getRitualRepository().saveRitual(ritual);

        return ritual;
    }

    @Override
    public int jsonArraySize(JSONArray jsonArray) {
        return jsonArray.length();
    }

    @Override
    public void enableReminders() {
        SubscriptionDependencies enableRemindersUseCase = enableRemindersUseCaseLazy.get();
        // Nothing runs without a first track id. With one, three steps are chained on a background
        // task, each built with the use case and that id.
        String trackId = enableRemindersUseCase.userStore.getFirstDravoVioId();
        if (trackId != null) {
            Task.callInBackground(new DispatchCallable(15, enableRemindersUseCase, trackId))
                    .onSuccessTask(new SuccessStep(15, enableRemindersUseCase, trackId))
                    .continueWith(new TaskStep(enableRemindersUseCase, 26));
        }
    }

    @Override
    public String encode(String value) throws Exception {
        // Uses form encoding in UTF-8, so "a b&c" becomes "a+b%26c".
        return URLEncoder.encode(value, "UTF-8");
    }

    @Override
    public int pickInt(int bound) {
        // The result lies from 0 to bound - 1, and a bound of 0 or less throws
        // IllegalArgumentException.
        return RANDOM.nextInt(bound);
    }

    @Override
    public Object pick(Object[] array) {
        // An empty array or list makes nextInt(0) throw.
        return array[RANDOM.nextInt(array.length)];
    }

    @Override
    public Object pick(List array) {
        return array.get(RANDOM.nextInt(array.size()));
    }

    @Override
    public void print(Object o) {
        // Logs the runtime class together with the value, or just the word Null.
        if (o != null) {
            Ln.d(TAG, String.valueOf(o.getClass()) + " - " + o);
        } else {
            Ln.d(TAG, "Null");
        }
    }

    @Override
    public void enableRitualAlarm(RitualContext ritualContext) {
        // Finds the ritual by its context id and re-enables its reminders through the reminder
        // manager.
        Ritual ritual = repositoriesLazy.get().getRitualRepository().findById(ritualContext.getId());
        reminderManagerLazy.get().reenableReminders(ritual);
    }

    @Override
    public void deactivateAllAlarms() {
        ReminderManager reminderManager = reminderManagerLazy.get();
        AlarmStore alarmRepository = reminderManager.repository;
        // The query lists every Alarm property with no condition, so all alarms are fetched and
        // each one is disabled.
        b0_2 query = new b0_2(Alarm.PROPERTIES);

        for (Alarm ritualAlarm : alarmRepository.toAttachedList(alarmRepository.database.query(Alarm.class, query))) {
            reminderManager.disableReminder(ritualAlarm);
        }
    }

    @Override
    public void deactivateAlarm(String habitRootId) {
        // habitRootId is read as the name of a RitualType constant, and an unknown name throws.
        // Every alarm of the ritual for that type is disabled.
        RitualType ritualType = RitualType.valueOf(habitRootId);
        ReminderManager reminderManager = reminderManagerLazy.get();
        Ritual ritual = reminderManager.ritualRepository.findForType(ritualType);
        for (Alarm alarm : reminderManager.repository.findAlarms(ritual)) {
            reminderManager.disableReminder(alarm);
        }
    }

    @Override
    public void deleteCardWithType(String entityType) {
        CardType cardType = CardType.valueOf(entityType);
        // Only static cards can be deleted by type. Lifecycle cards are identified by config id
        // and go through deleteCardWithId.
        if(!cardType.isStatic()) {
            Ln.wtf(TAG, "Used deleteCardWithType to delete a lifecycle card.");
            return;
        }
        Card card = repositoriesLazy.get().getStatusRepository().findByType(cardType);
        // When no card of that type exists, nothing happens.
        if (card != null) {
            repositoriesLazy.get().getStatusRepository().setFlagAndSave(card);
        }
    }

    @Override
    public void deleteCardWithId(String entityID) {
        StatusRepository cardRepository = repositoriesLazy.get().getStatusRepository();
        // Only non-static cards are scanned, since only they store the full config whose id
        // getCardConfigId reads. Every card with a matching id is flagged, not just the first.
        for (Card card : cardRepository.getAll().stream()
                .filter(candidate -> !candidate.getType().isStatic())
                .collect(Collectors.toList())) {
            Optional<String> cardConfigId = getCardConfigId(card);
            if (cardConfigId.isPresent() && cardConfigId.get().equals(entityID)) {
                cardRepository.setFlagAndSave(card);
            }
        }
    }

    @Override
    public void startGoal(SkillGoalContext skillGoalContext) {
        DravoVioDependencies helper = startSkillGoalHelperLazy.get();
        String skillGoalId = skillGoalContext.getId();
        GoalRepository goalRepository = helper.goalRepository;
        // The goal must exist. A level without a SkillGoal only triggers the debug crash, and the
        // method ends.
        SkillLevel skillLevel = goalRepository.findGoal(skillGoalId);
        SkillGoal skillGoal = skillLevel.getSkillGoal();
        if (skillGoal == null) {
            RuntimeAssert.crashInDebug("SkillGoal is null for skillGoalId: " + skillGoalId);
        } else {
            Optional<Ritual> goalRitual = helper.ritualFinder.resolveForSkillGoal(skillGoal);
            // Only an UNLOCKED level is started, and any other state leaves everything unchanged.
            if (skillLevel.getState() == GoalState.UNLOCKED) {
                // Uses the ritual found for the goal, or one supplied by GoalRitualSupplier when
                // none is found.
                Ritual ritual = goalRitual.orElseGet(new GoalRitualSupplier(helper, skillGoal));
                Optional<Ritual> ritualOptional = Optional.of(ritual);
                RitualManager ritualManager = helper.ritualManager;
                ritualManager.hasAnySkillGoal(skillGoal, ritualOptional);
                ritualManager.removeSkillGoals(skillLevel, Optional.of(ritual));
                // The track's current in-progress goal is dropped unless it is completed, has no
                // SkillGoal, or has the same uid as this goal.
                SkillLevel currentSkillLevel = goalRepository.findInProgress(helper.dravoVioState.getCurrentDravoVioId());
                if (currentSkillLevel != null) {
                    SkillGoal currentSkillGoal = currentSkillLevel.getSkillGoal();
                    if (currentSkillLevel.getState() != GoalState.COMPLETED && currentSkillGoal != null
                            && !currentSkillGoal.getUid().equals(skillGoal.getUid())) {
                        helper.goalDropper.dropGoal(currentSkillLevel);
                    }
                }
                DateTime now = helper.dateTimeProvider.now();
                // The start date is the helper's now, normalized by AppDateTime, and the level is
                // scheduled from it with null as the third argument.
                DateTime startDate = AppDateTime.normalize(now);
                helper.goalScheduler.schedule(skillLevel, startDate, null);
                Dravovio dravovio = skillLevel.getSkillLevelGoal();
                // Journey tracks also get their journey ritual created and scheduled.
                if (dravovio.isJourney()) {
                    helper.journeyStarter.createJourneyRitual(dravovio.getUid(), null).scheduleJourney();
                }
            }
        }
    }

}
