/*
 * Drives the home "today" feed: each card, plan item, tutorial step, home top image and section
 * tap becomes either a view action sent through runOnView/withView or a Task chain that does
 * storage work in the background and finishes on the UI executor. Feed loads run from refreshFeed
 * or loadFeed into fetchAndDisplayFeed, which stamps feedDate and may first load live members.
 * They then go to displayFeed, which builds the request and runs the items use case.
 * scheduleRefresh debounces reload requests under a single key with a 300 ms delay. onViewAttached
 * registers data-change notifiers, listeners and preference observers, and onViewDetached removes
 * that same set. onScreenShown and onScreenHidden only flip the notifiers' enabled flags. The
 * mutable state shared across callbacks is refreshPaused, feedDate, deferredPostAction and
 * pendingViewAction.
 */
package today;

import tutorialsteps.BaseTutorialStep;
import cyvonia.ActionDispatcher;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;
import analytics.TimePredicates;
import androidx.compose.ui.platform.b2_2;
import assets.FloatingAssetType;
import app.dailycheck2.CallbackHandler;
import app.dailycheck2.ChecklistContract;
import app.dailycheck2.ReminderManager;
import app.dailycheck2.RitualManager;
import co.sylavik.app.deeplink.handler.DeeplinkPredicates;
import co.sylavik.shared.AppDeeplinks;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;
import co.sylavik.shared.ruleengine.data.FlatCardConfig;
import co.sylavik.shared.ruleengine.data.HomeTopImageContent;
import co.sylavik.shared.ruleengine.data.congrat.Screen;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.mirivex.MiriVexConfigJson;
import co.sylavik.shared.util.Debouncer;
import co.sylavik.shared.util.Lazy;
import com.google.common.collect.j0_2;
import common.CommonCalls;
import remoteconfig.RemoteConfig;
import app.today.data.TodayDataSource;
import debounce.DebounceActions;
import app.congrat.scenes.DeeplinkLauncher;
import app.deferred.DeferredPostActionBase;
import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import livesession.SolneZo;
import errors.FallbackHandlers;
import events.Event;
import app.auth.TokenContinuation;
import feedbackui.FeedbackActions;
import feed2.CardDataItem;
import feed2.ContentDataItem;
import feed2.DailyCoachingItem;
import feed2.CurrentRitualItem;
import feed2.FeedItem;
import feed2.LockedCardItem;
import feed2.ConditionalSkillLevelItem;
import feed2.FeedSectionType;
import feed2.PictureCard;
import feed2.EmptyDataItem;
import feed2.ItemInfo;
import feeditems.SetupCardItem;
import feed2.SkillLevelItem;
import feeditems.StatsCardItem;
import feeditems.WelcomeCardItem;
import app.functional.GarviDexModel;
import filters.ItemFilters;
import mirivex.MiriVexConfig;
import mirivex.MiriVexPreferenceObserver;
import functions.InvokableAction;
import solnezo.LiveDravoVioManager;
import livefeed.LiveFeed;
import feedid.FeedIdFactory;
import livefeed.TextChecks;
import presenter2.CallbackDispatcher;
import mappers.ItemCasts;
import mappers.ItemMappers;
import members.MemberCallbacks;
import members.MemberPredicates;
import app.today2.DispatchAction;
import app.community.CommunityActionTask;
import app.onboarding.OnboardingTask2;
import app.rituals.RitualCallbackDispatcher;
import app.android.ResultHandler;
import app.login.StaticViewAction;
import app.dispatch6.StepDispatcher;
import app.background2.DispatchCallable;
import feed2.PlaceholderCardItem;
import feed2.PlaceholderItem;
import feed2.LifecycleCardItem;
import feed2.LifecycleCardItem2;
import feed2.EmptyCardItem;
import feed2.ArchivedCardItem;
import feed2.AlwaysVisibleCardItem;
import feed2.SimpleDataItem;
import app.today2.PlanItemConsumer;
import app.today2.ChampionResetCallable;
import app.today2.RitualResetAction;
import app.today2.ActionRunnable;
import app.today2.DataDispatchAction;
import app.today2.TodayAsyncTask;
import app.today2.ActionCallable;
import app.today2.DayStateTask;
import app.today2.PlanRefreshTask;
import app.today2.PresenterCallbacks;
import app.today2.SectionDisplayAction;
import app.today2.TodayLoadTask;
import app.today2.TodayTaskStep;
import app.today2.TodayCompletionCallback;
import app.today2.ScheduledNotificationCallable;
import app.today2.TodayActionCallbacks;
import app.today2.TodayRefreshObserver;
import app.today2.UserFlagUpdater;
import app.today2.TodayView;
import app.today2.TodayViewBase;
import app.today2.TodayViewCallbacks;
import app.today2.ViewDismissListener;
import navigation.ItemNavigationActions;
import app.notifications2.NotificationCallback;
import notifications.ContentNotifier;
import notifications.ItemChangeNotifier;
import notifications.NotifierHub;
import app.storage.Storage;
import notifications.ResourceNotifier;
import notifications.SkillLevelsChangedNotifier;
import notifications.StateNotifier;
import onboarding.OnboardingGate;
import app.language.OnboardingState;
import app.ui.today.MultiActionConsumer;
import todayplan.CustomCardItem;
import todayplan.TodayPlanItem;
import todayplan.TodayPlanEntry;
import todayplan.TodayPlanState;
import feed2.DailyPledgeItem;
import app.postdetails.SwitchTask;
import app.postdetails.PostDetailsHolder;
import reload.ReloadContinuations;
import app.repository.AppComponent;
import repositories.Comparators;
import app.repository.GoalRepository;
import app.repository.RitualRepository;
import app.repository.GoalRepository;
import app.repository.StatusRepository;
import app.repository.UserHabitRepository;
import app.backup.restore.RestoreBackupUseCase;
import app.random.ValueMap;
import co.sylavik.shared.util.Action;
import app.skill.SkillLevelActivator;
import app.skill.SkillLevelCompleter;
import app.skill.SkillLevelSeenMarker;
import app.dravovio.sync.SyncDravoVioUseCase;
import app.repository.RitualRepository;
import stats.StatsActions;
import app.feed.members.LoadMembersUseCase;
import app.feed.members.MembersPlacement;
import app.storage.BooleanPreference;
import app.storage.UiStorage;
import app.storage.UserStorage;
import streams.StreamFilters;
import app.dailycheck.DeferredTask;
import app.async.ResultContinuation;
import tabs.TabActions;
import app.tabs.TabsProvider;
import app.task.Capture;
import app.task.Task;
import app.time.Clock;
import app.time.AppDateTime;
import app.today.sections.ContentBundle;
import app.today.sections.FeatureConfig;
import app.today.sections.HomeTopContentUseCase;
import app.today.sections.SectionsState;
import app.today.sections.RitualsStateObserver;
import app.today.sections.TodayItemsUseCase;
import today.plan.CustomCardNavigator;
import today.plan.TodayPlanManager;
import app.feature.TodoHabitsGate;
import app.today.CongratsView;
import app.today.SubscriptionCallback;
import app.today.TutorialStepHandler;
import tutorialsteps.DeeplinkTutorialStep;
import tutorialsteps.TutorialStepItemData;
import tutorialsteps.SubscriptionTutorialStep;
import tutorialsteps.TutorialStepItem;
import tutorialmodel.TutorialScreen;
import tutorialmodel.TutorialTargetElement;
import uriparse.UriParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.joda.time.DateTime;

/**
 * The presenter is also the listener the checklist, the backup restore use case and the view
 * callbacks talk back to. onViewAttached hands out this instance and onViewDetached takes it back.
 */
public final class TodayPresenter extends TodayViewBase implements ChecklistContract.Listener, RestoreBackupUseCase.RestoreListener, CongratsView, SubscriptionCallback, Event {
    /**
     * Added to uiStorage in onViewAttached only when it is non-null at that moment, and removed in
     * onViewDetached by the same reference. Swapping it while a view is attached leaves the old
     * one registered.
     */
    public Storage.Listener preferenceObserver;
    /**
     * Restored from saved params in onParamsUpdated and written back out by
     * getAnalyticsProperties. onDeferredPostActionRequested acts on it only when its action code
     * is 3.
     */
    public DeferredPostActionBase deferredPostAction;
    /**
     * While true, refreshFeed returns an already completed task and loads nothing.
     * onRefreshResumed clears it before scheduling a refresh.
     */
    public boolean refreshPaused = false;
    /** Set once the view has shown a congrats screen or popup (RitualCallbackDispatcher 2 and 5). */
    public boolean popupShown;
    /** The value of the last prompt the resolver dismissed (RitualCallbackDispatcher 6). */
    public Object dismissResult;
    /**
     * Run once at the end of onViewAttached, after every listener is registered, and then cleared.
     * If invoke throws, the field stays set.
     */
    public Action pendingViewAction = null;
    /**
     * Supplies the per-entity repositories whose databases receive the notifiers in onViewAttached
     * and lose them in onViewDetached.
     */
    public final AppComponent repositories;
    public final TodayItemsUseCase todayItemsUseCase;
    public final NotificationCallback notificationCallback;
    public final SkillLevelActivator skillLevelActivator;
    public final ReminderManager reminderManager;
    public final UiStorage uiStorage;
    public final UserStorage userStorage;
    public final FeedbackOperations feedbackOperations;
    public final OnboardingState onboardingState;
    public final SyncDravoVioUseCase syncDravoVioUseCase;
    public final PurchaseManager purchaseManager;
    public final RitualsStateObserver ritualsStateObserver;
    /**
     * Set to TRUE when the welcome card is tapped after onboarding is complete.
     */
    public final BooleanPreference onboardingDismissedPref;
    /**
     * Set to TRUE when the setup card is tapped after onboarding is complete.
     */
    public final BooleanPreference onboardingTermsPref;
    public final AnalyticsTracker analytics;
    public final LiveDravoVioManager liveDravoVioManager;
    public final LoadMembersUseCase loadMembersUseCase;
    public final ChecklistContract checklist;
    public final TodayViewCallbacks todayViewCallbacks;
    public final RemoteConfig remoteConfig;
    public final RestoreBackupUseCase restoreBackupUseCase;
    public final RitualManager ritualManager;
    public final TodayDataSource connectivityStore;
    public final TabsProvider tabsProvider;
    public final Feature feature;
    public final DeeplinkLauncher<?> deeplinkLauncher;
    public final FeatureConfig featureConfig;
    public final TutorialStepHandler tutorialStepHandler;
    public final SectionsState ritualsHelper;
    public final HomeTopContentUseCase homeTopContentUseCase;
    public final ContentBundle contentBundle;
    public final PostDetailsHolder postDetailsHolder;
    public final TodoHabitsGate todoHabitsGate;
    public final Clock clock;
    public final MiriVexHandler miriVexHandler;
    /**
     * scheduleRefresh uses it with the single key "TodayPresenter", so all refresh requests from
     * this presenter collapse into one pending task.
     */
    public final Debouncer<String> debouncer;
    public final TodayPlanManager todayPlanManager;
    public final CustomCardNavigator customCardNavigator;
    public final RitualRepository ritualRepository;
    public final SkillLevelCompleter skillLevelCompleter;
    public final SkillLevelSeenMarker skillLevelSeenMarker;
    public final OnboardingGate onboardingGate;
    public final ContentNotifier contentNotifier;
    public final ResourceNotifier resourceNotifier;
    public final StateNotifier stateNotifier;
    public final ItemChangeNotifier itemChangeNotifier;
    /**
     * Built in the constructor from the goal, dravoVio and skill goal repositories plus
     * ritualRepository. Its skillLevelsNotifier is enabled, disabled, registered and unregistered
     * together with the presenter's own four notifiers.
     */
    public final NotifierHub notifierHub;
    public final ViewDismissListener viewDismissListener;
    /** A skill level unlocked after a restore: the feed shows what is stored now, the level included. */
    public final SkillLevelUnlockListener listener = skillLevel -> refreshFeed();
    /**
     * Mirrors the enabled flag of the five notifiers and starts true, matching their initial
     * state. onScreenShown and onScreenHidden write those flags only when this value actually
     * changes.
     */
    public boolean notifiersEnabled;
    /**
     * Registered with uiStorage beside preferenceObserver on attach and removed on detach. It is
     * created in the constructor with PresenterCallbacks kind 2.
     */
    public final MiriVexPreferenceObserver miriVexObserver;
    /** The day (user zone) the last feed load was built for; null before the first load. */
    public DateTime feedDate;

    /**
     * Stores the injected collaborators and builds the notifiers. It does not register them: that
     * waits for onViewAttached, so nothing reacts to data changes before a view exists.
     */
    public TodayPresenter(AppComponent repositories, TodayItemsUseCase todayItemsUseCase,
            NotificationCallback notificationCallback, ReminderManager reminderManager, UiStorage uiStorage,
            UserStorage userStorage, FeedbackOperations feedbackOperations, OnboardingState onboardingState,
            SyncDravoVioUseCase syncDravoVioUseCase, PurchaseManager purchaseManager,
            RitualsStateObserver ritualsStateObserver, BooleanPreference onboardingDismissedPref,
            BooleanPreference onboardingTermsPref, AnalyticsTracker analytics,
            LiveDravoVioManager liveDravoVioManager, LoadMembersUseCase loadMembersUseCase,
            ChecklistContract checklist, RestoreBackupUseCase restoreBackupUseCase,
            TodayViewCallbacks todayViewCallbacks, RemoteConfig remoteConfig,
            Lazy<String> threadExecutorProvider, RitualManager ritualManager,
            TodayDataSource connectivityStore, TabsProvider tabsProvider, Feature feature,
            DeeplinkLauncher deeplinkLauncher, FeatureConfig featureConfig, TutorialStepHandler tutorialStepHandler,
            SectionsState ritualsHelper, HomeTopContentUseCase homeTopContentUseCase, ContentBundle contentBundle,
            PostDetailsHolder postDetailsHolder, TodoHabitsGate todoHabitsGate, Clock clock,
            MiriVexHandler miriVexHandler, TodayPlanManager todayPlanManager,
            CustomCardNavigator customCardNavigator, RitualRepository ritualRepository,
            SkillLevelCompleter skillLevelCompleter, SkillLevelSeenMarker skillLevelSeenMarker,
            SkillLevelActivator skillLevelActivator, OnboardingGate onboardingGate) {
        this.repositories = repositories;
        this.todayItemsUseCase = todayItemsUseCase;
        this.notificationCallback = notificationCallback;
        this.skillLevelActivator = skillLevelActivator;
        this.reminderManager = reminderManager;
        this.uiStorage = uiStorage;
        this.userStorage = userStorage;
        this.feedbackOperations = feedbackOperations;
        this.onboardingState = onboardingState;
        this.syncDravoVioUseCase = syncDravoVioUseCase;
        this.purchaseManager = purchaseManager;
        this.ritualsStateObserver = ritualsStateObserver;
        this.onboardingDismissedPref = onboardingDismissedPref;
        this.onboardingTermsPref = onboardingTermsPref;
        this.analytics = analytics;
        this.liveDravoVioManager = liveDravoVioManager;
        this.loadMembersUseCase = loadMembersUseCase;
        this.checklist = checklist;
        this.todayViewCallbacks = todayViewCallbacks;
        this.remoteConfig = remoteConfig;
        this.restoreBackupUseCase = restoreBackupUseCase;
        this.ritualManager = ritualManager;
        this.connectivityStore = connectivityStore;
        this.tabsProvider = tabsProvider;
        this.feature = feature;
        this.deeplinkLauncher = deeplinkLauncher;
        this.featureConfig = featureConfig;
        this.tutorialStepHandler = tutorialStepHandler;
        this.ritualsHelper = ritualsHelper;
        this.homeTopContentUseCase = homeTopContentUseCase;
        this.contentBundle = contentBundle;
        this.postDetailsHolder = postDetailsHolder;
        this.todoHabitsGate = todoHabitsGate;
        this.clock = clock;
        this.miriVexHandler = miriVexHandler;
        // getClass() throws NullPointerException for a null provider, so construction fails fast.
        // The provider itself is not kept.
        threadExecutorProvider.getClass();
        this.debouncer = new Debouncer<>();
        this.todayPlanManager = todayPlanManager;
        this.customCardNavigator = customCardNavigator;
        this.ritualRepository = ritualRepository;
        this.skillLevelCompleter = skillLevelCompleter;
        this.skillLevelSeenMarker = skillLevelSeenMarker;
        this.onboardingGate = onboardingGate;
        // One TodayActionCallbacks instance (kind 1) is shared by the content, resource, state and
        // item-change notifiers and the hub. A change in any of those databases goes through the
        // same callback.
        TodayActionCallbacks refreshCallback = new TodayActionCallbacks(this, 1);
        contentNotifier = new ContentNotifier(refreshCallback);
        resourceNotifier = new ResourceNotifier(refreshCallback);
        stateNotifier = new StateNotifier(refreshCallback);
        // The item-change notifier also gets a TodayRefreshObserver filter, unlike the other three
        // notifiers, which take only the shared callback.
        TodayRefreshObserver itemChangeFilter = new TodayRefreshObserver(this);
        itemChangeNotifier = new ItemChangeNotifier(refreshCallback, itemChangeFilter);
        PresenterCallbacks hubCallback = new PresenterCallbacks(this, 1);
        notifierHub = new NotifierHub(repositories.getGoalRepository(), repositories.getDravoVioRepository(),
                refreshCallback, hubCallback, repositories.getSkillGoalRepository(), ritualRepository);
        viewDismissListener = new ViewDismissListener(this);
        // Set true to match the notifiers' starting state, so the first onScreenShown finds
        // nothing to change.
        notifiersEnabled = true;
        PresenterCallbacks miriVexCallback = new PresenterCallbacks(this, 2);
        miriVexObserver = new MiriVexPreferenceObserver(miriVexCallback);
    }

    @Override
    public final void onReloadRequested() {
        // Runs ActionCallable kind 1 on the background executor. TodayTaskStep kind 2 follows
        // through continueWith, so it runs whether the first step succeeded or failed.
        Task.callInBackground(new ActionCallable(this, 1)).continueWith(new TodayTaskStep(this, 2));
    }

    /** A backup restore completed (TodayViewBase.onComplete): the restored data is reloaded. */
    @Override
    public final void onPrimaryClicked() {
        onReloadRequested();
    }

    /** A backup restore failed (TodayViewBase.onError): the feed shows what is stored now. */
    @Override
    public final void onSecondaryClicked() {
        refreshFeed();
    }

    @Override
    public final void onTipCardClicked(PlaceholderCardItem item) {
        // The card is first marked as interacted in the background. CommunityActionTask kind 2
        // runs on the UI thread only if that marking succeeded; a failure skips it silently.
        markCardInteracted(item.entity).onSuccess(new CommunityActionTask(2, this, item), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onSetupCardClicked(SetupCardItem item) {
        // After onboarding, the tap stores the terms flag, runs TaskCallable kind 27 in the
        // background and finishes with TokenContinuation kind 5 (flag false) on the UI thread.
        // Before onboarding is complete, only a view action (CallbackHandler 21) runs and no
        // preference is written.
        if (onboardingState.isComplete()) {
            onboardingTermsPref.setValue(Boolean.TRUE);
            Task.callInBackground(new app.feed.createpost.TaskCallable(27, this, item))
                    .continueWithTask(new TokenContinuation(5, this, false), Task.UI_THREAD_EXECUTOR, null);
        } else {
            runOnView(new CallbackHandler(item, 21));
        }
    }

    @Override
    public final void onQuoteCardClicked(AlwaysVisibleCardItem item) {
        // Same mark-then-continue pattern as the other cards: the UI-thread step (TaskContinuation
        // 27) runs only after markCardInteracted succeeds.
        markCardInteracted(item.entity).onSuccess(new app.async.TaskContinuation(27, this, item), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onWelcomeCardClicked(WelcomeCardItem item) {
        // Same split as onSetupCardClicked, except that it sets the dismissed flag and uses
        // ActionDispatcher 21 for the not-yet-onboarded case.
        if (onboardingState.isComplete()) {
            onboardingDismissedPref.setValue(Boolean.TRUE);
            Task.callInBackground(new app.feed.createpost.TaskCallable(27, this, item))
                    .continueWithTask(new TokenContinuation(5, this, false), Task.UI_THREAD_EXECUTOR, null);
        } else {
            runOnView(new ActionDispatcher(item, 21));
        }
    }

    @Override
    public final void onTrainingCardClicked(LifecycleCardItem item) {
        // Goes straight to the view through StepDispatcher kind 25, without marking the card as
        // interacted.
        runOnView(new StepDispatcher(25, this, item));
    }

    @Override
    public final void onGoalCardDismissed(ConditionalSkillLevelItem item) {
        // The background step TaskCallable kind 25 is followed by the shared TokenContinuation
        // kind 5 with false, the same tail that the setup and welcome cards use.
        Task.callInBackground(new app.feed.createpost.TaskCallable(25, this, item))
                .continueWithTask(new TokenContinuation(5, this, false), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onPlanItemClicked(TodayPlanEntry item) {
        // A locked entry only gets the StaticViewAction 3 response. It returns before the
        // analytics call, so locked taps are never tracked as "Plan Item Tapped".
        TodayPlanState locked = TodayPlanState.LOCKED;
        TodayPlanState state = item.state;
        if (state == locked) {
            runOnView(new StaticViewAction(3));
            return;
        }
        String id = item.getKey();
        // Plan cards open through the LETTER tutorial target, which may hold the
        // DataDispatchAction until a tutorial step finishes. GOAL-type cards are also tracked as
        // "Goal Card Clicked".
        boolean isPlanCard = item instanceof TodayPlanItem;
        AnalyticsTracker tracker = analytics;
        if (isPlanCard) {
            TodayPlanItem planCard = (TodayPlanItem) item;
            if (planCard.card.getType() == GoalType.GOAL) {
                tracker.trackIdEvent("Goal Card Clicked");
            }
            DataDispatchAction action = new DataDispatchAction(this, planCard, 0);
            TutorialTargetElement target = TutorialTargetElement.LETTER;
            tutorialStepHandler.tryStartStep(target, null, this, action);
        } else if (item instanceof CustomCardItem) {
            CustomCardItem customItem = (CustomCardItem) item;
            j0_2<String> webPaths = AppDeeplinks.webFeaturesDeeplinkPaths;
            TodayPlanCustomCardJson customCard = customItem.customCard;
            // A custom card whose deeplink path is one of the web feature paths opens through the
            // view. Any other custom card advances the navigator to its next card. Both branches
            // then run CallbackHandler 20.
            if (webPaths.contains(UriParser.parse(customCard.deeplink).path)) {
                runOnView(new ItemNavigationActions(customItem, 5));
            } else {
                customCardNavigator.advanceToNextCard(customCard);
            }
            runOnView(new CallbackHandler(customItem, 20));
            // Custom items report their id field instead of getKey(), and the two may differ.
            id = item.key;
        }
        // Entries that are neither plan cards nor custom cards reach only this event. The state's
        // enum name is the Value, so an IN_PROGRESS entry with key "abc" sends Id "abc" and Value
        // "IN_PROGRESS".
        tracker.trackEventWithProperties("Plan Item Tapped", new AnalyticsEvent.EventParams("Id", id, "Value", state.name()));
    }

    @Override
    public final void onScreenHidden() {
        // Only the enabled flags change; registrations stay in place until onViewDetached. The
        // guard makes repeated hide calls do nothing.
        if (notifiersEnabled) {
            notifiersEnabled = false;
            contentNotifier.enabled = false;
            resourceNotifier.enabled = false;
            notifierHub.skillLevelsNotifier.enabled = false;
            itemChangeNotifier.enabled = false;
            stateNotifier.enabled = false;
        }
    }

    @Override
    public final void onHomeTopImageClicked(HomeTopImageContent content) {
        // The deeplink launch and the click tracking happen only when b2_2.t0 accepts the
        // deeplink. The tracking passes null as its variant, unlike the "Negative" and "Positive"
        // CTAs.
        if (b2_2.t0(content.getDeeplink())) {
            deeplinkLauncher.launchDeeplink(content.getDeeplink());
            String id = content.getId();
            analytics.trackHomeTopImageClicked(id, null);
        }
    }

    @Override
    public final Task<Void> openArticleCard(EmptyDataItem item) {
        // The current dravoVio id is read once, before the chain starts, so the completion step
        // sees the id as it was at the tap. Each onSuccessTask step runs only if the previous one
        // succeeded.
        String dravoVioId = ritualRepository.getCurrentDravoVioId();
        return markCardInteracted(item.entity).onSuccessTask(new TodayCompletionCallback(this, dravoVioId))
                .onSuccessTask(new app.content4.TaskContinuation(22, this, item));
    }

    /**
     * The last step of openArticleCard: the view shows the (internet required) card again and it
     * is tracked (SwitchTask's default branch).
     */
    public final Task<Void> refreshItem(EmptyDataItem item) {
        runOnView(new SwitchTask(8, this, item));
        return Task.forResult(null);
    }

    @Override
    public final void onHomeTopImageNegativeClicked(HomeTopImageContent content) {
        // Without a negative CTA config the tap does nothing at all, including no tracking.
        if (content.getNegativeCtaConfig() != null) {
            String deeplink = content.getNegativeCtaConfig().getDeeplink();
            deeplinkLauncher.launchDeeplink(deeplink);
            String id = content.getId();
            analytics.trackHomeTopImageClicked(id, "Negative");
        }
    }

    @Override
    public final Task<Void> openPremiumCard(CardDataItem item) {
        // Three stages, each waiting on the previous success: mark the card as interacted,
        // continuations TaskContinuation 18, then CommunityActionTask 4.
        return markCardInteracted(item.entity).onSuccessTask(new app.continuations.TaskContinuation(18, this, item))
                .onSuccessTask(new CommunityActionTask(4, this, item));
    }

    /** The last step of openPremiumCard: once the card's skill track is synced, the view shows the card again. */
    public final Task<Void> handleCardDataItem(CardDataItem item) {
        runOnView(view -> view.showCard(item));
        return Task.forResult(null);
    }

    /** The step of onFeedbackSubmitted after the feedback is stored: the view shows the locked card again. */
    public final Task<Void> handleLockedCardItem(LockedCardItem item) {
        runOnView(view -> view.showLocked(item));
        return Task.forResult(null);
    }

    @Override
    public final void onHomeTopImagePositiveClicked(HomeTopImageContent content) {
        // Mirrors the negative CTA: with no positive config nothing is launched or tracked.
        if (content.getPositiveCtaConfig() != null) {
            String deeplink = content.getPositiveCtaConfig().getDeeplink();
            deeplinkLauncher.launchDeeplink(deeplink);
            String id = content.getId();
            analytics.trackHomeTopImageClicked(id, "Positive");
        }
    }

    @Override
    public final Task<Void> onDravoVioSyncRequested(String dravoVioId) {
        // Requests from outside sync without a reload. syncDravoVio takes the flag for other
        // callers.
        return syncDravoVio(dravoVioId, false);
    }

    @Override
    public final void onFeedbackSubmitted(LockedCardItem item, String feedback, String comment) {
        // The refresh is chained with onSuccessTask after storing the feedback and the card step.
        Task.callInBackground(new app.repository.TaskCallable(7, this, feedback, comment)).onSuccessTask(new CommunityActionTask(5, this, item))
                .onSuccessTask(new PlanRefreshTask(this, 1), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onStatsCardClicked(StatsCardItem item) {
        // Marks the card, runs DayStateTask kind 1 on the default continuation executor, and then
        // CardContinuation kind 0 on the UI thread. A failure at any stage stops the chain.
        markCardInteracted(item.card).onSuccess(new DayStateTask(this, 1))
                .onSuccessTask(new CardContinuation(this, 0), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onGoalCardDateSelected(ConditionalSkillLevelItem item, DateTime time, boolean selected) {
        // The background step gets the item, the chosen time and the selected flag.
        // PlanRefreshTask 0 and then ResultContinuation 22 on the UI thread follow only on
        // success.
        Task.callInBackground(new ScheduledNotificationCallable(this, item, time, selected, 0)).onSuccess(new PlanRefreshTask(this, 0))
                .onSuccess(new ResultContinuation(22, this, time, item), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onScreenShown() {
        // The counterpart of onScreenHidden: flags are set back only if they were off, so repeated
        // shows do nothing.
        if (!notifiersEnabled) {
            notifiersEnabled = true;
            contentNotifier.enabled = true;
            resourceNotifier.enabled = true;
            notifierHub.skillLevelsNotifier.enabled = true;
            itemChangeNotifier.enabled = true;
            stateNotifier.enabled = true;
        }
    }

    @Override
    public final void onRefreshResumed() {
        // The flag is cleared first so that refreshFeed, when it runs, does not bail out early.
        refreshPaused = false;
        scheduleRefresh();
    }

    @Override
    public final Task<GarviDexModel> loadFeed(List<FeedItem> items) {
        // After the feed loads, DayStateTask kind 0 runs the day-change check, which can schedule
        // one more refresh if the day rolled over during the load.
        return fetchAndDisplayFeed(items).onSuccess(new DayStateTask(this, 0));
    }

    /** Counts the items newer than the latest home screen action; never less than one. */
    public final int countNewItems(List<FeedItem> items) {
        DateTime latestAction = uiStorage.storage.getDate("home_screen_latest_action");
        // With no stored action date the inner value is 0, which max raises to 1. Otherwise the
        // filtered and mapped items are counted by TimePredicates against that date. For example,
        // 3 matches give 3 and 0 matches give 1.
        return Math.max(latestAction != null
                ? (int) ((List) StreamFilters.filter(27, items.stream()).map(new ItemMappers(4)).sorted(new Comparators(8))
                .collect(Collectors.toList())).stream().filter(new TimePredicates(1, latestAction)).count() : 0, 1);
    }

    @Override
    public final void onRefreshPaused() {
        // Only the flag changes; a debounced refresh that is already scheduled still runs, but
        // refreshFeed returns early.
        refreshPaused = true;
    }

    @Override
    public final void showPopup(TutorialStepItemData step) {
        // The popup work is moved onto the UI thread through DispatchCallable kind 29.
        Task.call(new DispatchCallable(29, this, step), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onHomeSectionsClicked() {
        TutorialTargetElement target = TutorialTargetElement.HOME_SECTION;
        // A null action means the tutorial handler only gets the chance to start or advance the
        // HOME_SECTION step; nothing waits on it.
        tutorialStepHandler.tryStartStep(target, null, this, null);
        FeatureConfig config = featureConfig;
        // getClass() throws for a null featureConfig before the background task is built around
        // it.
        config.getClass();
        Task.callInBackground(new DeferredTask(config, 23)).continueWith(new HomeSectionsCallback(this));
    }

    @Override
    public final void launchDeeplink(DeeplinkTutorialStep step) {
        // Steps that scroll to their target first go through the UI-thread call instead. Only the
        // others launch the deeplink and dispatch the step directly.
        if (!step.shouldScrollToTarget) {
            deeplinkLauncher.launchDeeplink(step.deeplink);
            tutorialStepHandler.dispatchStep(step.element, this);
            return;
        }
        Task.call(new app.community.TaskCallable(5, this, step), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onCurrentRitualClicked(CurrentRitualItem item) {
        // With the flag off the tap is ignored entirely.
        if (feature.evaluateFlag("current_ritual_opens_details")) {
            openRitualCard(item);
        }
    }

    public final Task<Void> syncDravoVio(String dravoVioId, boolean reload) {
        // continueWithTask means ReloadContinuations runs after syncIfOutdated whether the sync
        // succeeded or failed, and it receives the reload flag to act on.
        return syncDravoVioUseCase.syncIfOutdated(dravoVioId).continueWithTask(new ReloadContinuations(this, dravoVioId, reload, 2));
    }

    @Override
    public final void onCurrentRitualStartClicked(CurrentRitualItem item) {
        // The start action is gated by the CURRENT_RITUAL tutorial target, so it may run only
        // after the tutorial step is handled.
        DispatchAction action = new DispatchAction(this, item, 0);
        TutorialTargetElement target = TutorialTargetElement.CURRENT_RITUAL;
        tutorialStepHandler.tryStartStep(target, null, this, action);
    }

    public final Task<GarviDexModel> fetchAndDisplayFeed(List<FeedItem> items) {
        Ln.i("TodayPresenter", "fetchAndDisplayFeed() called");
        // Called before toUserZone converts the clock's current time to the user's zone.
        AppDateTime.ensureInitialized();
        DateTime viewDate = AppDateTime.toUserZone(clock.now());
        // Stamped at the start of each load request, so refreshFeedIfStale compares the current
        // day with the day of the most recent request, not the most recent completed load.
        feedDate = viewDate;
        String dravoVioId = ritualRepository.getCurrentDravoVioId();
        Optional<LiveFeed> liveFeed = liveDravoVioManager.getLastJoinedFeedId();
        TodayItemsUseCase.RequestValuesBuilder requestBuilder = new TodayItemsUseCase.RequestValuesBuilder();
        requestBuilder.viewDateTime = viewDate;
        requestBuilder.dravoVioId = dravoVioId;
        // The members branch is taken only for a last joined live feed with a non-empty id. The
        // members for the home stats card load first, and OnboardingTask2 kind 8 then continues on
        // the background executor with the same request builder and items.
        if (liveFeed.isPresent() && !TextChecks.isEmpty(liveFeed.get().getId())) {
            LiveFeed feed = liveFeed.get();
            Dravovio dravoVio = repositories.getChallengeRepository().find(dravoVioId);
            LoadMembersUseCase.LoadMembersParamsBuilder membersBuilder = new LoadMembersUseCase.LoadMembersParamsBuilder();
            membersBuilder.feed = feed;
            membersBuilder.dravovio = dravoVio;
            membersBuilder.placement = MembersPlacement.HOME_STATS_CARD;
            b2_2.F(membersBuilder.feed, "feedId==null");
            b2_2.F(membersBuilder.dravovio, "dravoVio==null");
            LoadMembersUseCase.LoadMembersParams membersRequest = new LoadMembersUseCase.LoadMembersParams(membersBuilder);
            return loadMembersUseCase.loadMembers(membersRequest)
                    .onSuccessTask(new OnboardingTask2(8, this, requestBuilder, items), Task.BACKGROUND_EXECUTOR);
        }
        // Without a usable live feed the members field is cleared explicitly, so a reused builder
        // cannot carry members into the request.
        requestBuilder.solneZoMembers = null;
        return displayFeed(items, requestBuilder);
    }

    @Override
    public final void onCurrentRitualDoneClicked(CurrentRitualItem item) {
        // The background work runs only for an active item whose current ritual has a skill level
        // with a skill goal. It gets the ritual and the goal's habit ids, and subscribe routes
        // success to StepDispatcher 26 and failure to SwitchTask 28. Every other case falls
        // through to SectionDisplayAction 0.
        if (item.isActive) {
            SkillLevelItem skillLevelItem = item.currentRitual;
            if (skillLevelItem != null) {
                SkillGoal skillGoal = skillLevelItem.skillLevel.getSkillGoal();
                if (skillGoal != null) {
                    List<String> habitIds = skillGoal.getHabitIds();
                    Task.callInBackground(new app.repository.TaskCallable(this, item.ritual, habitIds))
                            .subscribe(new StepDispatcher(26, this, item), new SwitchTask(28, this, item));
                    return;
                }
            }
        }
        runOnView(new SectionDisplayAction(item, 0));
    }

    public final Task<GarviDexModel> displayFeed(List<FeedItem> items, TodayItemsUseCase.RequestValuesBuilder requestBuilder) {
        // The stored id defaults to -1 when none is saved. The hint is scheduled on the UI thread
        // only when a ritual with that id is found and the flag is on. It does not delay the feed
        // load below.
        Ritual deletedRitual = repositories.getRitualRepository()
                .findById(userStorage.store.getLong("lastChallengeRitualDeleted", -1L));
        if (deletedRitual != null && feature.evaluateFlag("show_undo_ritual_delete_hint")) {
            Task.callOnUiThread(new app.today2.TodayCallable(0, this, deletedRitual));
        }
        // The id is read again here and overwrites the value fetchAndDisplayFeed set, so the
        // request uses the id current after any members load.
        requestBuilder.dravoVioId = ritualRepository.getCurrentDravoVioId();
        // viewDateTime must already be set, as fetchAndDisplayFeed does, before the request values
        // are built from the builder.
        b2_2.F(requestBuilder.viewDateTime, "viewDateTime==null");
        TodayItemsUseCase.RequestValues request = new TodayItemsUseCase.RequestValues(requestBuilder);
        TodayItemsUseCase useCase = todayItemsUseCase;
        // getClass() throws for a null use case before it is captured by the chain.
        useCase.getClass();
        // The load runs on the background executor, and onError closes the chain with a
        // fallback handler.
        return Task.callInBackground(new DeferredTask(useCase, 24))
                .continueWithTask(new CallbackDispatcher(7, useCase, request), Task.BACKGROUND_EXECUTOR)
                .onSuccessTask(new TodayLoadTask(this, items, 0))
                .continueWithTask(new DayStateTask(this, 2)).onError(new FallbackHandlers(15));
    }

    @Override
    public final void showCard(BaseTutorialStep step, boolean completed) {
        // The step and its completed flag are handed to TodayAsyncTask kind 0 on the UI thread.
        Task.call(new TodayAsyncTask(this, step, completed, 0), Task.UI_THREAD_EXECUTOR, null);
    }

    public final void handleCardAction(EditorialCardItem card, TutorialTargetElement target, String stepId) {
        Object action;
        // Fields are checked in a fixed priority order and the first match wins: deeplink,
        // solneZo, garviDexEntryId, dravoVioId, challengeId, garviDexId, ritual, circle. For
        // example, a card with both a dravoVioId and a ritual gets EditorialScreenActions 0.
        if (b2_2.t0(card.deeplink)) {
            action = new ActionRunnable(this, card, 0);
        } else if (card.hasSolneZo()) {
            SolneZo editorialAction = card.solneZoInfo.get().getConfig();
            action = new DispatchAction(this, editorialAction, 2);
        } else if (card.garviDexEntryId != null) {
            action = new EditorialTargetActions(this, card, 0);
        } else if (card.dravoVioId != null) {
            action = new EditorialScreenActions(this, card, 0);
        } else if (card.challengeId != null) {
            action = new ActionRunnable(this, card, 1);
        } else if (card.garviDexId != null) {
            action = new DispatchAction(this, card, 3);
        } else if (card.ritual != null) {
            action = new EditorialTargetActions(this, card, 1);
        } else if (card.circle != null) {
            action = new EditorialScreenActions(this, card, 1);
        } else {
            action = null;
        }
        // A card that matches none of the fields runs no action, but the click is still tracked
        // below.
        if (action != null) {
            InvokableAction invokable = new InvokableAction(action, 1);
            // With a tutorial target the handler decides when the wrapped action runs. Without one
            // it runs at once.
            if (target != null) {
                tutorialStepHandler.tryStartStep(target, stepId, this, invokable);
            } else {
                invokable.invoke();
            }
        }
        analytics.trackEditorialCardClicked(card);
    }

    @Override
    public final void onCurrentRitualHabitClicked(CurrentRitualItem item, String habitId) {
        // For an active item, only the first habit accepted by the predicate built from habitId is
        // acted on; no match means nothing happens. An inactive item shows SectionDisplayAction 1
        // instead.
        if (item.isActive) {
            item.habits.stream().filter(new DeeplinkPredicates(habitId, 11)).findFirst()
                    .ifPresent(new PlanItemConsumer(this, item, habitId));
        } else {
            runOnView(new SectionDisplayAction(item, 1));
        }
    }

    /**
     * The champion animation played once: its flag is stored (ChampionResetCallable kind 1), then
     * the feed refreshes, which now lists the available cards in its place.
     */
    @Override
    public final void onChampionAnimationEnded() {
        // The refresh is scheduled on the UI thread only if storing the flag succeeds. A failure
        // leaves the feed as it is.
        Task.callInBackground(new ChampionResetCallable(this, 1)).onSuccess(task -> {
            scheduleRefresh();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final Task<Void> refreshFeed() {
        // The returned task is already complete, so callers chaining on it continue immediately.
        if (refreshPaused) {
            return Task.forResult(null);
        }
        // A null items list is passed to the load. ResultHandler 8 is attached with continueWith,
        // so it runs for failures as well as successes.
        return fetchAndDisplayFeed(null).continueWith(new ResultHandler(8));
    }

    @Override
    public final void onEditorialCardClicked(EditorialCardItem card) {
        // Stacked-button cards pass their own card id as the tutorial step id, so each card in the
        // stack can match a different step.
        if (card.parentCardType == EditorialCardType.STACKED_CARD_BUTTONS) {
            handleCardAction(card, TutorialTargetElement.STACKED_CARD, card.cardId);
        } else {
            handleCardAction(card, null, null);
        }
    }

    public final void showHomeMiriVex() {
        FloatingAssetType assetType = FloatingAssetType.HOME;
        MiriVexHandler handler = this.miriVexHandler;
        // getClass() throws for a null handler before its storage is read.
        handler.getClass();
        UiStorage storage = handler.configStore;
        Optional miriVex;
        // The labeled block lets a met dismiss condition leave early with miriVex already
        // set, skipping the shown-asset check.
        resolve: {
            // With no stored HOME config, onHomeEvent is called and the result is empty.
            if (!storage.hasMiriVexConfig("HOME")) {
                handler.onHomeEvent(this);
                miriVex = Optional.empty();
            } else {
                MiriVexConfigJson json = storage.getMiriVexConfig("HOME");
                if (b2_2.t0(json.getDismissCondition())) {
                    String dismissCondition = json.getDismissCondition();
                    Map<String, Object> values = Collections.emptyMap();
                    ValueMap context = new ValueMap(values);
                    // The dismiss condition is evaluated by the handler's rule engine against an
                    // empty value map.
                    if (handler.ruleEngine.evaluate(dismissCondition, context)) {
                        handler.onHomeEvent(this);
                        miriVex = Optional.empty();
                        break resolve;
                    }
                }
                HashMap shownAssets = handler.shownAssets;
                // shownAssets is keyed by asset type. Once a HOME model is recorded, later calls
                // on the same handler return empty, so the home asset is offered at most once for
                // the life of that map.
                if (shownAssets.containsKey(assetType)) {
                    miriVex = Optional.empty();
                } else {
                    String id = json.getId();
                    json.getResourcePath();
                    json.getDeeplink();
                    json.getHost();
                    json.isLottieLoop();
                    json.isDismissible();
                    json.isDismissButtonLeading();
                    MiriVexConfig model = new MiriVexConfig(id);
                    shownAssets.putIfAbsent(assetType, model);
                    miriVex = Optional.of(model);
                }
            }
        }
        // The resolved Optional, empty or not, is always posted to the UI thread through
        // TaskCallable kind 1.
        Task.callOnUiThread(new app.community.TaskCallable(1, this, miriVex));
    }

    @Override
    public final void onEditorialCollectionTextClicked(EditorialCardStack stack) {
        // The view navigates only when b2_2.t0 accepts the stack's deeplink. The analytics event
        // is sent in every case, with the deeplink as its Value.
        if (b2_2.t0(stack.deeplink)) {
            runOnView(new ItemNavigationActions(stack, 6));
        }
        AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams("Type", "deeplink", "Value", stack.deeplink);
        analytics.trackEventWithProperties("Editorial Collection Text Clicked", params);
    }

    public final Task<Void> markCardInteracted(Card card) {
        // Most card taps start with this background step and chain their follow-up through
        // onSuccess, so a failure here cancels that follow-up.
        return Task.callInBackground(new app.today2.TaskCallable(0, this, card));
    }

    @Override
    public final void onEditorialNumberedCardClicked(int position, EditorialCardItem card) {
        // The position becomes the step id as text; position 2 gives the step id "2".
        handleCardAction(card, TutorialTargetElement.EDITORIAL_NUMBERED_CARD, String.valueOf(position));
    }

    /** Logs a missing in-progress plan card and drops items whose UID is duplicated or unreadable. */
    public final ArrayList validateTodayItems(List items) {
        // getClass() throws when ritualsHelper is null, before any item is examined.
        ritualsHelper.getClass();
        // Gathers the states of the plan entries in the list. The check below logs only when a
        // LOCKED entry exists and no IN_PROGRESS one does.
        Set states = (Set) items.stream().filter(new ItemFilters(6)).map(new ItemCasts(7)).map(new ItemMappers(8))
                .collect(Collectors.toSet());
        TodayPlanState locked = TodayPlanState.LOCKED;
        if (states.contains(locked) && !states.contains(TodayPlanState.IN_PROGRESS)) {
            List planItems = (List) items.stream().filter(new ItemFilters(6)).map(new ItemCasts(7)).collect(Collectors.toList());
            // The search stops at the first locked entry and logs it with the entry above it, or
            // with null when it is first. For example, states DONE, LOCKED, LOCKED log the second
            // entry with the first. Logging removes no items.
            for (int index = 0; index < planItems.size(); index++) {
                TodayPlanEntry planItem = (TodayPlanEntry) planItems.get(index);
                if (planItem.state == locked) {
                    if (index > 0) {
                        Ln.e("ValidateTodayItemsUseCase",
                                "Missing in-progress linearity card. First Locked Card: %s, one above: %s", planItem,
                                (TodayPlanEntry) planItems.get(index - 1));
                        break;
                    }
                    Ln.e("ValidateTodayItemsUseCase",
                            "Missing in-progress linearity card. First Locked Card: %s, one above: %s", planItem, null);
                    break;
                }
            }
        }
        ArrayList validItems = new ArrayList<>();
        HashSet seenUids = new HashSet<>();
        // Items keep their order, and only the first occurrence of each key is kept; keys a, b, a
        // give a, b. An item whose getKey throws is logged and dropped, not passed on.
        for (FeedItem item : (List<FeedItem>) items) {
            try {
                String uid = item.getKey();
                if (seenUids.contains(uid)) {
                    Ln.e("ValidateAndFilterTodayItemsWithDuplicatedIds", "Found Today Items with duplicated UIDs: %s",
                            item.getKey());
                    continue;
                }
                seenUids.add(uid);
                validItems.add(item);
            } catch (Exception exception) {
                Ln.e("ValidateAndFilterTodayItemsWithDuplicatedIds", exception,
                        "Found Today Item that throws exception while getting UID, skipping it");
            }
        }
        return validItems;
    }

    @Override
    public final void onPledgeClicked(DailyPledgeItem pledge) {
        // The pledge's action (DispatchAction kind 1) waits on the PLEDGE tutorial target.
        DispatchAction action = new DispatchAction(this, pledge.pledge, 1);
        TutorialTargetElement target = TutorialTargetElement.PLEDGE;
        tutorialStepHandler.tryStartStep(target, null, this, action);
    }

    @Override
    public final void onPledgeEditClicked(DailyPledgeItem pledge) {
        // The edit goes through the same PLEDGE tutorial gate as the pledge tap, with StatsActions
        // kind 2 as the action.
        StatsActions action = new StatsActions(2, this, pledge);
        TutorialTargetElement target = TutorialTargetElement.PLEDGE;
        tutorialStepHandler.tryStartStep(target, null, this, action);
    }

    @Override
    public final void onDeferredPostActionRequested() {
        DeferredPostActionBase action = deferredPostAction;
        // Only action code 3 sends PresenterCallbacks 0 to the view. Other codes are ignored and
        // the field is left unchanged.
        if (action != null && action.getAction() == 3) {
            runOnView(new PresenterCallbacks(this, 0));
        }
    }

    @Override
    public final void onRefreshDailyPledgeRequested() {
        Ln.i("TodayPresenter", "onRefreshDailyPledgeRequested()");
        ContentBundle contentBundle = this.contentBundle;
        // fetchContent is called with false. The continueWith step runs on success or failure, and
        // subscribe routes the outcome to PresenterCallbacks 3 or StaticViewAction 4.
        contentBundle.fetcher.fetchContent(false).continueWith(new CallbackHandler(contentBundle, 25))
                .subscribe(new PresenterCallbacks(this, 3), new StaticViewAction(4));
    }

    @Override
    public final void onHomeSectionSelected(FeedSectionType section) {
        TutorialTargetElement target = TutorialTargetElement.HOME_SECTION;
        // The tutorial handler is told about the HOME_SECTION interaction before the section is
        // acted on, with no action attached.
        tutorialStepHandler.tryStartStep(target, null, this, null);
        if (section == FeedSectionType.RITUALS) {
            runOnView(new TabActions(22));
            return;
        }
        String dravoVioId = ritualRepository.getCurrentDravoVioId();
        // Sections other than rituals need a current dravoVio id; without one the selection does
        // nothing further.
        if (dravoVioId == null) {
            return;
        }
        // The same Capture instance is handed to both the ResultContinuation and the
        // MemberCallbacks step that runs on the UI thread.
        Capture tabsCapture = new Capture<>();
        tabsProvider.getTabs().continueWith(new ResultContinuation(this, dravoVioId, tabsCapture, 23))
                .onSuccess(new MemberCallbacks(9, this, tabsCapture, section), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onToolbarActionClicked() {
        runOnView(new FallbackHandlers(14));
    }

    @Override
    public final void onPlanItemCompleted(String id) {
        CustomCardNavigator navigator = customCardNavigator;
        // Cards are read from the navigator's own plan manager.
        TodayPlanManager plan = navigator.planManager;
        // Today's custom cards are searched before the available champion cards. Only the first
        // card with a matching id is passed to the navigator.
        Stream.concat(plan.getTodayCustomCards().stream(), plan.getAvailableCustomCards().stream()).filter(new MemberPredicates(id, 9))
                .findFirst().ifPresent(new MultiActionConsumer(navigator, 8));
    }

    /**
     * The tutorial step handler dropped its current step (TutorialStepHandler.removeStep): the
     * cards are shown anew without it.
     */
    @Override
    public final void onFinished() {
        withView(view -> view.onDataSetChanged());
    }

    @Override
    public final void onTutorialStepDismissed(BaseTutorialStep step) {
        // The dismissed step's element is dispatched again, so the handler can move on to whatever
        // comes next for that target.
        TutorialTargetElement target = step.element;
        tutorialStepHandler.dispatchStep(target, this);
    }

    @Override
    public final void onTutorialStepFinished(BaseTutorialStep step) {
        TutorialTargetElement target = step.element;
        TutorialStepHandler handler = tutorialStepHandler;
        // The step is completed only if the handler still holds a step for the same target
        // element; otherwise the finish is ignored.
        Optional<BaseTutorialStep> current = handler.findStep(target);
        if (current.isPresent() && current.get().element == target) {
            handler.completeTutorialStep(current.get(), this, true);
        }
    }

    @Override
    public final void showScreen(Screen screen) {
        // The congrats screen is shown from the UI thread through CommonCalls kind 29.
        Task.call(new CommonCalls(29, this, screen), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onSectionsRefreshRequested() {
        // Background ActionCallable kind 0, then TodayTaskStep kind 0. HomeSectionsCallback closes
        // the chain through continueWith, so it also runs after a failure.
        Task.callInBackground(new ActionCallable(this, 0)).continueWithTask(new TodayTaskStep(this, 0)).continueWith(new HomeSectionsCallback(this));
    }

    @Override
    public final void onProgress(int progress) {}

    @Override
    public final void onPrefetchRequested() {
        // Fire-and-forget: nothing observes the task's result or failure.
        Task.callInBackground(new PresenterTasks(this, 1));
    }

    @Override
    public final void onHomeShown() {
        TutorialScreen screen = TutorialScreen.HOME;
        // The tutorial step for HOME is offered before the floating home asset is resolved.
        tutorialStepHandler.showStepIfPossible(screen, this);
        showHomeMiriVex();
    }

    @Override
    public final void scheduleRefresh() {
        DebounceActions action = new DebounceActions(this, 1);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Debouncer<String> debouncer = this.debouncer;
        Debouncer<String>.DebounceTask call = debouncer.new DebounceTask(action, unit);
        // When extendDeadline() returns false, the loop retries putIfAbsent instead of dropping the
        // request, so a refresh asked for at that moment still gets a call.
        Debouncer<String>.DebounceTask previous;
        // Schedule a new call, or postpone the pending one if it is still waiting.
        do {
            // Two calls in quick succession leave one task under the key. The first schedules it
            // for 300 ms later, and the second finds it pending and extends its deadline, so
            // DebounceActions kind 1 runs once.
            previous = debouncer.pendingTasks.putIfAbsent("TodayPresenter", call);
            if (previous == null) {
                debouncer.executor.schedule(call, 300, unit);
            }
        } while (previous != null && !previous.extendDeadline());
    }

    @Override
    public final Task<Void> dismissCard(FeedItem item) {
        // The dismissal runs in the background. TokenContinuation kind 5 then runs on the UI
        // thread with true only for picture cards.
        Task task = Task.callInBackground(new DispatchCallable(26, this, item));
        boolean isPicture = item instanceof PictureCard;
        return task.continueWithTask(new TokenContinuation(5, this, isPicture), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onBackgroundRefreshRequested() {
        // PresenterRunnables kind 1 is run on the UI thread.
        Task.call(new PresenterRunnables(this, 1), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final boolean canExecute() {
        // Returns whatever the onboarding gate reports as pending.
        return onboardingGate.isPending();
    }

    @Override
    public final void onRitualCardClicked(ItemInfo item) {
        // Sent straight to the view; the card is not marked as interacted.
        runOnView(new ActionDispatcher(item, 20));
    }

    @Override
    public final void showReward(TutorialStepItem step) {
        // The reward is shown from the UI thread through TaskCallable kind 4.
        Task.call(new app.community.TaskCallable(4, this, step), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onAlarmSavingModeClicked(EmptyCardItem item) {
        // The alarm saving mode step (TaskContinuation 21) runs on the UI thread only after the
        // card has been marked as interacted.
        markCardInteracted(item.entity).onSuccess(new app.content4.TaskContinuation(21, this, item), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The tap is tracked as an ENABLE_ALARMS plan event (TodayActionCallbacks' default kind).
     * TodayTaskStep 1 then retires the card and re-enables the rituals' reminders in the
     * background (AlarmEnableCallable 2); when any were re-enabled, the view shows the alarm saving
     * mode (RitualCallbackDispatcher 4), which reschedules them once the app is exempted.
     */
    @Override
    public final void onEnableAlarmsClicked(PlaceholderItem item) {
        runOnView(new TodayActionCallbacks(this, 1));
        Task.forResult(null).continueWithTask(new TodayTaskStep(this, 1))
                .onSuccess(task -> {
                    // Only an explicit TRUE result opens the saving mode; FALSE or null leaves the
                    // view unchanged.
                    if (Boolean.TRUE.equals(task.getResult())) {
                        runOnView(new RitualCallbackDispatcher(4, this, null));
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onDailyCoachingClicked(DailyCoachingItem item) {
        // Sent straight to the view as CallbackHandler kind 19.
        runOnView(new CallbackHandler(item, 19));
    }

    /**
     * The live challenge card's button: the view opens the card's live challenge feed (the card
     * id is its feed id, SolneZoCardFactory).
     */
    @Override
    public final void onPictureCardClicked(PictureCard card) {
        LiveFeed liveFeed = FeedIdFactory.create(card.cardId);
        runOnView(view -> view.showLive(liveFeed));
    }

    /** The habit head card's tap (HeadClickListener 4): the view shows the card's content. */
    @Override
    public final void showContentData(ContentDataItem item) {
        runOnView(view -> view.showContentData(item));
    }

    @Override
    public final void onCoachingCardClicked(SimpleDataItem item) {
        // The coaching follow-up (TaskContinuation 28) runs only after the card is marked as
        // interacted.
        markCardInteracted(item.entity).onSuccess(new app.async.TaskContinuation(28, this, item), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onFeedbackCardClicked(LockedCardItem item) {
        // The feedback form opens through FeedbackActions kind 4, without marking the card.
        runOnView(new FeedbackActions(item, 4));
    }

    @Override
    public final void onFlatCardClicked(FlatCardConfig config) {
        // The whole flat card config goes to RitualCallbackDispatcher kind 3 on the view.
        runOnView(new RitualCallbackDispatcher(3, this, config));
    }

    @Override
    public final void onFlatCardDismissed(FlatCardConfig config) {
        // The dismissal is handled on the view side through CallbackDispatcher kind 2.
        runOnView(new CallbackDispatcher(2, this, config));
    }

    @Override
    public final Map<String, Object> getAnalyticsProperties() {
        // The map holds the "deferredPostAction" key only when an action is set, and is empty
        // otherwise. onParamsUpdated reads back the same key.
        HashMap<String, Object> state = new HashMap<>();
        DeferredPostActionBase action = deferredPostAction;
        if (action != null) {
            state.put("deferredPostAction", action);
        }
        return state;
    }

    @Override
    public final void onArticleCardClicked(EmptyDataItem item) {
        markCardInteracted(item.entity).onSuccess(new app.continuations.TaskContinuation(16, this, item), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onJournalCardClicked(ArchivedCardItem item) {
        markCardInteracted(item.entity).onSuccess(new app.continuations.TaskContinuation(15, this, item), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final void onPremiumCardClicked(CardDataItem item) {
        // Premium users mark the card, and UserFlagUpdater then fills three captures and may set
        // the failed flag, which starts FALSE. OnboardingTask2 kind 7 reads that flag on the UI
        // thread. Non-premium users skip the marking and go through DispatchCallable 25 and then
        // TaskContinuation 20.
        if (userStorage.isPremium()) {
            String cardId = item.cardData.getUid();
            Capture firstCapture = new Capture<>();
            Capture secondCapture = new Capture<>();
            Capture thirdCapture = new Capture<>();
            Capture failed = new Capture<>(Boolean.FALSE);
            markCardInteracted(item.entity)
                    .onSuccess(new UserFlagUpdater(this, firstCapture, cardId, secondCapture, failed, thirdCapture, item),
                            Task.BACKGROUND_EXECUTOR)
                    .onSuccess(new OnboardingTask2(7, this, failed, item), Task.UI_THREAD_EXECUTOR, null);
        } else {
            Task.callInBackground(new DispatchCallable(25, this, item))
                    .onSuccess(new app.content4.TaskContinuation(20, this, item), Task.UI_THREAD_EXECUTOR, null);
        }
    }

    @Override
    public final void onRitualCardStartClicked(ItemInfo item) {
        // Enabled items start through the CURRENT_RITUAL tutorial gate. Disabled ones open the
        // ritual card, which goes through the same gate with a different action.
        if (item.isEnabled()) {
            DataDispatchAction action = new DataDispatchAction(this, item, 1);
            TutorialTargetElement target = TutorialTargetElement.CURRENT_RITUAL;
            tutorialStepHandler.tryStartStep(target, null, this, action);
        } else {
            openRitualCard(item);
        }
    }

    @Override
    public final void onFeedbackCardDismissed(LockedCardItem item) {
        // DismissCallbacks kind 0 runs on the UI thread only if the dismissal chain succeeded.
        dismissCard(item).onSuccessTask(new DismissCallbacks(this, 0), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void showSubscription(SubscriptionTutorialStep step) {
        // The subscription step is handled on the UI thread through DispatchCallable kind 28.
        Task.call(new DispatchCallable(28, this, step), Task.UI_THREAD_EXECUTOR, null);
    }

    @Override
    public final void onViewAttached(TodayView view) {
        // Each of the five notifiers is registered on its repository's database. onViewDetached
        // must unregister exactly the same instances from the same databases.
        RitualRepository ritualStore = repositories.getRitualRepository();
        ContentNotifier contentNotifier = this.contentNotifier;
        ritualStore.database.registerDataChangedNotifier(contentNotifier);
        UserHabitRepository userHabits = repositories.getUserHabitRepository();
        ItemChangeNotifier itemChangeNotifier = this.itemChangeNotifier;
        userHabits.database.registerDataChangedNotifier(itemChangeNotifier);
        NotifierHub hub = notifierHub;
        // initialized is set before the level notifier is added. detachView clears it before removing
        // that notifier.
        hub.initialized = true;
        GoalRepository skillLevels = hub.contentSource;
        SkillLevelsChangedNotifier levelNotifier = hub.skillLevelsNotifier;
        skillLevels.database.registerDataChangedNotifier(levelNotifier);
        GoalRepository goals = repositories.getGoalRepository();
        ResourceNotifier resourceNotifier = this.resourceNotifier;
        goals.database.registerDataChangedNotifier(resourceNotifier);
        StatusRepository statuses = repositories.getStatusRepository();
        StateNotifier stateNotifier = this.stateNotifier;
        statuses.database.registerDataChangedNotifier(stateNotifier);
        RitualsStateObserver stateObserver = ritualsStateObserver;
        ViewDismissListener dismissListener = this.viewDismissListener;
        // The listener set is changed under the observer's monitor, the same lock onViewDetached
        // takes to remove it.
        synchronized (stateObserver) {
            stateObserver.listeners.add(dismissListener);
        }
        checklist.setListener(this);
        restoreBackupUseCase.pendingFiles.add(this);
        // The callbacks object gets the presenter, not the attached view; onViewDetached sets it
        // back to null.
        todayViewCallbacks.view = this;
        Storage.Listener observer = preferenceObserver;
        if (observer != null) {
            uiStorage.storage.addListener(observer);
        }
        MiriVexPreferenceObserver assetObserver = this.miriVexObserver;
        if (assetObserver != null) {
            uiStorage.storage.addListener(assetObserver);
        }
        // The pending action runs last, once every listener and observer is in place.
        Action action = pendingViewAction;
        if (action != null) {
            action.invoke();
            pendingViewAction = null;
        }
    }

    @Override
    public final void openRitualCard(ItemInfo item) {
        // The ritual opens as ActionRunnable kind 2, held behind the CURRENT_RITUAL tutorial
        // target.
        ActionRunnable action = new ActionRunnable(this, item, 2);
        TutorialTargetElement target = TutorialTargetElement.CURRENT_RITUAL;
        tutorialStepHandler.tryStartStep(target, null, this, action);
    }

    @Override
    public final void onViewDetached(TodayView view) {
        RitualRepository ritualStore = repositories.getRitualRepository();
        ContentNotifier contentNotifier = this.contentNotifier;
        ritualStore.database.unregisterDataChangedNotifier(contentNotifier);
        UserHabitRepository userHabits = repositories.getUserHabitRepository();
        ItemChangeNotifier itemChangeNotifier = this.itemChangeNotifier;
        userHabits.database.unregisterDataChangedNotifier(itemChangeNotifier);
        NotifierHub hub = notifierHub;
        // Cleared before the level notifier is unregistered, the reverse of the order in
        // onViewAttached.
        hub.initialized = false;
        GoalRepository skillLevels = hub.contentSource;
        SkillLevelsChangedNotifier levelNotifier = hub.skillLevelsNotifier;
        skillLevels.database.unregisterDataChangedNotifier(levelNotifier);
        GoalRepository goals = repositories.getGoalRepository();
        ResourceNotifier resourceNotifier = this.resourceNotifier;
        goals.database.unregisterDataChangedNotifier(resourceNotifier);
        StatusRepository statuses = repositories.getStatusRepository();
        StateNotifier stateNotifier = this.stateNotifier;
        statuses.database.unregisterDataChangedNotifier(stateNotifier);
        RitualsStateObserver stateObserver = ritualsStateObserver;
        ViewDismissListener dismissListener = this.viewDismissListener;
        synchronized (stateObserver) {
            stateObserver.listeners.remove(dismissListener);
        }
        checklist.setListener(null);
        restoreBackupUseCase.pendingFiles.remove(this);
        todayViewCallbacks.view = null;
        Storage.Listener observer = preferenceObserver;
        if (observer != null) {
            uiStorage.storage.removeListener(observer);
        }
        MiriVexPreferenceObserver assetObserver = this.miriVexObserver;
        if (assetObserver != null) {
            uiStorage.storage.removeListener(assetObserver);
        }
    }

    @Override
    public final void onSkillLevelClicked(SkillLevelItem item) {
        // GOAL-type skill levels are also tracked as "Goal Card Clicked" before the view navigates
        // with ItemNavigationActions kind 7.
        if (item.skillLevel.getType() == GoalType.GOAL) {
            analytics.trackIdEvent("Goal Card Clicked");
        }
        runOnView(new ItemNavigationActions(item, 7));
    }

    @Override
    public final void onParamsUpdated(HashMap state) {
        // A missing key or a value of another type leaves the current deferredPostAction in place.
        Object action = state.get("deferredPostAction");
        if (action instanceof DeferredPostActionBase) {
            deferredPostAction = (DeferredPostActionBase) action;
        }
    }

    @Override
    public final void onReviewCardClicked(LifecycleCardItem2 item) {
        // The review follow-up (CommunityActionTask 3) runs on the UI thread only after the card
        // is marked as interacted.
        markCardInteracted(item.entity).onSuccess(new CommunityActionTask(3, this, item), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * After a load (DayStateTask 0): a feed built for a day that has passed since (the screen was
     * left open over the day's end) is refreshed.
     */
    public final GarviDexModel refreshFeedIfStale() {
        DateTime now = AppDateTime.toUserZone(clock.now());
        // A feed built at 23:59 and checked at 00:01 in the user's zone is on a different day, so
        // a refresh is scheduled. A null feedDate, before any load, never triggers one.
        if (feedDate != null && !AppDateTime.isSameDay(feedDate, now)) {
            scheduleRefresh();
        }
        return GarviDexModel.INSTANCE;
    }

    /** The feed has loaded and is shown (TodayRefreshHandler): the loading indicator goes. */
    public final void onContentLoaded() {
        hideLoading();
    }

    /**
     * Someone has just signed in on the screen (TodayRefreshHandler): the feed is loaded again for
     * them, and a post action that waited on the sign-in (TodayContinuation 3) runs.
     */
    public final void onLoggedIn() {
        scheduleRefresh();
        onDeferredPostActionRequested();
    }

    /**
     * The undo snackbar of a deleted ritual went away: the deleted ritual's stored id is cleared
     * (RitualResetAction), so the undo hint is not offered again.
     */
    public final void onSnackbarDismissed() {
        new RitualResetAction(this).apply3(null);
    }

    /** Takes down the loading indicator the host shows. */
    public final void hideLoading() {
        withView(TodayView::dismissProgress);
    }

    /** Ends a pending pull-to-refresh. */
    public final void finishRefresh() {
        withView(TodayView::hideRefreshing);
    }
}
