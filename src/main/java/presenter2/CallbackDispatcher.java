/*
 * Packs many small callbacks into one class: a numeric kind picks the behaviour, and the two
 * untyped slots first and second hold the captured values, which each branch casts to the types it
 * expects. One instance can act as a view action run against an attached screen (accept2), a value
 * consumer (accept), a task continuation or mapping function (apply3), a producer (compute) or a
 * player-listener event (invoke). Only the method matching how the creator registered the instance
 * is meaningful for its kind. Kind numbers are read separately in each method, and any kind a
 * method does not list falls to that method's default branch. If kind does not match the objects
 * stored in first and second, the cast in that branch throws ClassCastException.
 */
package presenter2;

import app.coaching3.GarviDexItem;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Note;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.OnboardingStructure;
import co.sylavik.shared.data.ProfileUpdate;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.inappmessage.InAppMessage;
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.ruleengine.data.FlatCardConfig;

import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.common.collect.k0_2;
import com.google.common.collect.o2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.coaching.presenter.SwitchActionWrapper;

import app.feed.createpost.TaskCallable;

import app.circles.create.TorsaBexCallbacks;

import app.dispatch5.ActionDispatcher;

import app.prefetch2.EventStoreModule;

import feed2.LifecycleCardItem;

import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;

import goal.progress.GoalProgressView;

import app.analytics.MappingFunction;

import app.onboarding2.OnboardingContinuation;
import app.onboarding2.OnboardingPresenter;
import app.onboarding2.OnboardingView;

import solvivex.SolviVexPresenter;
import solvivex.SolviVexView;

import player.PlayerEvents;

import app.callbacks.PlayerEventHandler;

import app.lorvitro.RitualContext2;
import app.lorvitro.ReminderKey;
import app.lorvitro.RitualUtils;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import producers.Producer;

import app.profile2.ProfilePresenter;

import app.repository.AppComponent;

import app.callbacks4.LorviTroPresenterImpl;
import app.callbacks4.LorviTroView;

import events.Disposable;

import app.content.Scope;

import app.settings2.SettingsItemMapper;

import app.skill3.SkillItemView;
import skill.SkillLevelPresenterBase;
import app.skill3.SkillLevelPresenterImpl;
import app.skill3.SkillListPresenter;

import startup.StartupPresenter;

import onboarding4.OnboardingStepFinder;

import app.storage.Storage;
import app.storage.UiStorage;
import app.storage.UserStorage;

import tabs.NavigationTabsPresenter;
import tabs.TabsView;

import tabs2.TabsDependencies;

import app.task.Capture;
import app.task.Task2;

import today.TodayPresenter;
import app.today2.TodayView;

import app.today.sections.RitualsState;
import app.today.sections.RitualsStateObserver;
import app.today.sections.SectionsMapper;
import app.today.sections.TodayItemsUseCase;

import tutorialsteps.TutorialStepItem;

import app.unlock.UnlockView;

import app.challenge.WeeklyChallengePresenter;

public final class CallbackDispatcher
        implements
        BasePresenter.ViewAction,
        Callback,
        ThrowingFunction,
        p_2.a_2,
        PlayerEvents.PlayerListener,
        Disposable.RegistryCallback {

    /**
     * Chooses the branch in each switch. The same number is interpreted separately per method,
     * e.g. 14 copies a profile in accept and reaches that same copy through apply3.
     */
    public final int kind;
    /**
     * Captured inputs for the chosen branch. first is mostly the owning presenter, use case or
     * listener; second is the task, config or value that branch works on.
     */
    public final Object first;
    public final Object second;

    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs against the attached screen, which each branch casts to the view type its presenter
     * drives. The kinds handled here are 0–5, 9–11, 13, 15 and 17–19; every other kind is treated
     * as the tabs case.
     */
    @Override
    public final void accept2(ScreenNamed target) {
        switch (kind){
            // Shows the loaded categories and then sets categoriesLoaded.
            // GarviDexPresenter.onDataChanged checks that flag, so data changes start reloading
            // only after this has run once.
            case 0: {
                GarviDexPresenter presenter = (GarviDexPresenter) first;
                Task2 task = (Task2) second;

                CoachingView coachingView = (CoachingView) target;
                // The raw List cast is unchecked, so an element of the wrong type fails only when
                // the view reads it, not here.
                List<GarviDexItem> garviDexItems = (List) task.getResult();
                coachingView.showCategories(garviDexItems);
                presenter.categoriesLoaded = true;
                return;
            }

            case 1: {
                InAppMessage inAppMessage = (InAppMessage) first;
                k0_2 messageCallback = (k0_2) second;

                GoalProgressView goalProgressView = (GoalProgressView) target;
                // Hands both captured values to the view unchanged; nothing here reads the
                // message.
                goalProgressView.showInAppMessage(inAppMessage, messageCallback);
                return;
            }

            case 2: {
                TodayPresenter presenter = (TodayPresenter) first;
                FlatCardConfig config = (FlatCardConfig) second;

                TodayView todayView = (TodayView) target;

                // Purge the flat card unless it is kept and has a negative button
                if (!config.isKeep() || !config.hasNegativeActionButton()) {
                    // Both flat-card keys are removed together, so the stored config and its show
                    // date never outlive each other. Example: keep true with a negative button
                    // leaves both keys; keep false clears both.
                    Storage storage = presenter.uiStorage.storage;
                    String key = "flatCard_Config";
                    storage.remove(key);

                    storage.remove("flatCard_ShowDate");
                }

                // The card is shown again only when it has a positive deeplink, but the click is
                // tracked as "Positive" in every case, after the storage step.
                if (config.hasPositiveActionDeeplink()) {
                    todayView.showFlatCard(config);
                }

                String id = config.getId();
                String string = "Positive";
                presenter.analytics.trackFlatCardClicked(id, string);
                return;
            }

            case 3: {
                TodayPresenter presenter = (TodayPresenter) first;
                LifecycleCardItem item = (LifecycleCardItem) second;

                TodayView todayView = (TodayView) target;
                CardType lifecycleCard = item.lifecycleConfig.getType();

                // The route first comes from purchaseManager for the card's type. When b2_2.v0
                // returns true for that value, the card config's own deeplink is tracked instead.
                // The route is used only for analytics; the card itself is then shown from the
                // item.
                String resolveDeeplink = presenter.purchaseManager.getUrlForSphere(lifecycleCard);
                String routeString = b2_2.v0(resolveDeeplink)
                        ? item.lifecycleConfig.getDeeplink()
                        : resolveDeeplink;
                CardType cardType = item.lifecycleConfig.getType();
                String id = item.lifecycleConfig.getId();
                String screenName = todayView.getScreenName();
                presenter.analytics.trackPlanEvent(cardType, id, routeString, screenName);

                todayView.showLifecycleCard(item);
                return;
            }

            case 4: {
                TodayPresenter presenter = (TodayPresenter) first;
                TodayView todayView = (TodayView) target;
                CardType fabulousVoice = CardType.FABULOUS_VOICE;
                String screenName = todayView.getScreenName();
                // The voice card has no id or route, so both are tracked as null, with only the
                // screen name filled in.
                presenter.analytics.trackPlanEvent(fabulousVoice, null, null, screenName);
                todayView.showFabulousVoice();
                return;
            }

            case 5: {
                TodayPresenter presenter = (TodayPresenter) first;
                TutorialStepItem tutorialStep = (TutorialStepItem) second;

                TodayView todayView = (TodayView) target;
                todayView.showTutorialStep(tutorialStep);
                // Set after the step is on screen, marking the presenter's refresh as paused while
                // the tutorial shows.
                presenter.refreshPaused = true;
                return;
            }

            case 9: {
                OnboardingPresenter presenter = (OnboardingPresenter) first;
                Task2 result = (Task2) second;

                OnboardingView onboardingView = (OnboardingView) target;
                o2_2 emptyImmutableList = OnboardingPresenter.ignoredStepTypes;
                // On a failed task, the download screen is shown only if download progress is not
                // already shown, then loading is shown and a warning is logged with the task's
                // error message.
                if (result.isFaulted()) {
                    if (!presenter.isDownloadProgressShown) {
                        onboardingView.showDownload(null);
                    }

                    onboardingView.showLoading();
                    Ln.w(
                            "OnboardingPresenter",
                            result.getErrorMessage(),
                            "RC read error"
                    );
                } else {
                    // On success, onboarding finishes only when download progress was shown and
                    // findStep finds no "download" step in the structure. Example: progress shown
                    // and no download step leads to finishOnboarding; any other case does nothing
                    // here.
                    boolean isDownloadStepFinished = presenter.isDownloadProgressShown;
                    if (isDownloadStepFinished) {
                        OnboardingStructure onboarding = presenter.onboarding;
                        boolean some = OnboardingStepFinder.findStep(
                                "download", null, onboarding.getSteps()
                        ).isPresent();

                        if (!some) {
                            onboardingView.finishOnboarding();
                        }
                    }
                }
                return;
            }

            case 10: {
                OnboardingPresenter onboardingPresenter = (OnboardingPresenter) first;
                OnboardingStepWebView step = (OnboardingStepWebView) second;

                OnboardingView onboardingView = (OnboardingView) target;
                o2_2 emptyImmutableList = OnboardingPresenter.ignoredStepTypes;
                // Nothing is shown on the view here. TaskCallable kind 29 runs for the step, and
                // OnboardingContinuation kind 3 handles its result on Task2.DEFAULT_EXECUTOR.
                Task2.call(
                        new TaskCallable(29, onboardingPresenter, step)
                ).continueWith(
                        new OnboardingContinuation(3, onboardingPresenter, step),
                        Task2.DEFAULT_EXECUTOR
                );
                return;
            }

            case 11: {
                LorviTroPresenterImpl presenter = (LorviTroPresenterImpl) first;
                RitualContext2 ritualContext = (RitualContext2) second;
                LorviTroView lorviTroView = (LorviTroView) target;

                // All tutorial state is read from the presenter's UI storage; missing keys count
                // as 0 or false. This branch only reads these keys and never writes them.
                UiStorage uiStorage = presenter.preferences;
                int lorviTroInfoTutorial = uiStorage.storage.getInt(
                        "lorviTroInfoTutorial", 0
                );

                // At most one note tutorial hint is shown, and only after the info tutorial
                if (lorviTroInfoTutorial >= 1 && ritualContext.isSnoozeAvailable()) {
                    AppComponent database = presenter.database;
                    // Notes are counted over the whole Note table, because the second argument
                    // passes no filter.
                    int noteCount = database.getReminderRepository().database.count(Note.class, null);
                    // Branches are tried in order and at most one view call runs. Example: with
                    // one saved note, both note checks fail, and only the active-session check for
                    // the note list tutorial can still act.
                    if (noteCount == 0
                            && !uiStorage.storage.getBoolean("initialNoteTutorial", false)
                            && presenter.features.evaluateFlag("show_play_ritual_tutorial_hints")) {
                        lorviTroView.showMessage(ritualContext.getConfig().getNoteQuestion());
                    } else if (database.getReminderRepository().database.count(Note.class, null) == 0
                            && uiStorage.storage.getInt("subsequentNoteTutorialCount", 0) < 1
                            && presenter.features.evaluateFlag("show_play_ritual_tutorial_hints")) {
                        // Reached when the first check fails while notes are still zero,
                        // subsequentNoteTutorialCount is below 1 and the flag is on. count runs
                        // a second time for this check.
                        lorviTroView.dismissView();
                    } else {
                        // session can be null; the null test comes first, so active is read only
                        // on a real session.
                        ReminderKey session = ritualContext.session;
                        if (session != null && session.active
                                && !uiStorage.storage.getBoolean("noteListTutorial", false)
                                && presenter.features.evaluateFlag("show_play_ritual_tutorial_hints")) {
                            lorviTroView.showLoading();
                        }
                    }
                }
                return;
            }

            case 13: {
                LorviTroPresenterImpl lorviTroPresenter2 = (LorviTroPresenterImpl) first;
                Task2 ritualContextTask = (Task2) second;

                LorviTroView lorviTroView2 = (LorviTroView) target;
                // The task's result is taken as the ritual context and completed with a null
                // second argument; the view is not used in this kind.
                RitualContext2 ritualContext = (RitualContext2) ritualContextTask.getResult();
                lorviTroPresenter2.onRitualCompleted(ritualContext, null);
                return;
            }

            case 15: {
                Ritual ritual = (Ritual) first;
                Task2 unlocksTask = (Task2) second;

                UnlockView unlocksView = (UnlockView) target;
                // Passes the captured ritual and the task's raw result list straight to the view;
                // the element types are not checked here.
                unlocksView.showUnlocks(ritual, (List) unlocksTask.getResult());
                return;
            }

            case 17: {
                SkillLevelPresenterBase presenter = (SkillLevelPresenterBase) first;
                Capture task = (Capture) second;

                // The goal screen shows the hint (GoalFragment implements app.skill3.TabsView).
                app.skill3.TabsView skillItemView = (app.skill3.TabsView) target;
                // Nothing is shown unless the capture holds a value, the presenter data has a
                // target ritual, and show_habit_added_hint is enabled.
                boolean capture = task.hasValue();
                if (capture) {
                    boolean targetRitual = presenter.getData().targetRitual.isPresent();
                    if (targetRitual && presenter.featureFlags.isEnabled("show_habit_added_hint")) {
                        List itemsValue = (List) task.getValue();
                        // Items are sorted through sortItems before display and labelled with the
                        // target ritual's name. The get runs only after isPresent returned true.
                        ArrayList sorted = SkillLevelPresenterBase.sortItems(itemsValue);
                        String targetRitualLabel = ((Ritual) presenter.getData()
                                .targetRitual.get()).getName();
                        skillItemView.showItems(targetRitualLabel, sorted);
                    }
                }
                return;
            }

            case 18: {
                SkillLevelPresenterImpl presenter = (SkillLevelPresenterImpl) first;
                Task2 skillLevelTask = (Task2) second;

                SkillItemView skillListPresenter = (SkillItemView) target;
                // Delegates to the static showSkillLevel, which receives both the view and the
                // unfinished or finished task as they are.
                SkillLevelPresenterImpl.showSkillLevel(skillListPresenter, skillLevelTask);
                return;
            }

            case 19: {
                SolviVexPresenter presenter = (SolviVexPresenter) first;
                OnboardingStepSolviVex step = (OnboardingStepSolviVex) second;

                SolviVexView solviVexView = (SolviVexView) target;
                // The view gets the onboarding step together with the id of the presenter's steps.
                solviVexView.applySolviVex(step, presenter.steps.getId());
                return;
            }

            default: {
                // Reached by every kind not listed above, so first must be a
                // NavigationTabsPresenter and second a task whenever accept2 runs with such a
                // kind.
                NavigationTabsPresenter presenter = (NavigationTabsPresenter) first;
                Task2 tabStatesTask = (Task2) second;

                TabsView tabsView = (TabsView) target;
                List<Tab> tabList = presenter.tabs;
                Map tabStates = (Map) tabStatesTask.getResult();

                // Shows the presenter's current tabs. Example: with one tab the list shows and
                // tabs are disabled; with two they are enabled.
                tabsView.showTabList(tabList);

                // Tabs are enabled only when there is more than one
                tabsView.setTabsEnabled(presenter.tabs.size() > 1);
                return;
            }
        }
    }

    /**
     * Does not consult kind: it resolves the producer's source against the captured scope and
     * returns that result directly.
     */
    @Override
    public final Object compute() {
        Producer producer = (Producer) first;
        Scope scope = (Scope) second;
        return producer.source.resolve(scope);
    }

    /**
     * Consumes a value delivered by a callback; the type of object depends on kind.
     */
    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 6: {
                StartupPresenter presenter = (StartupPresenter) first;
                String firstScreenCategory = (String) second;
                Boolean aBoolean = (Boolean) object;
                // The category is handled only after the presenter is initialized and when the
                // delivered Boolean is true. A null Boolean would throw when unboxed.
                if (presenter.initialized) {
                    if (aBoolean) {
                        presenter.handler.handle(firstScreenCategory);
                    }
                }
                break;
            }
            case 12: {
                LorviTroPresenterImpl presenter = (LorviTroPresenterImpl) first;
                RitualUtils habitPlanId = (RitualUtils) second;
                GarviDexModel garviDex = (GarviDexModel) object;
                // The delivered model is not read; only the captured RitualUtils, with code 8,
                // goes to the view through withView.
                presenter.withView(new SwitchActionWrapper(
                        habitPlanId,
                        8
                ));
                break;
            }
            case 14: {
                ProfilePresenter presenter = (ProfilePresenter) first;
                Capture remoteUserTask = (Capture) second;
                GarviDexModel user = (GarviDexModel) object;
                // The capture must already hold a ProfileUpdate when this runs. getValue is cast
                // directly, and the copy below dereferences it.
                ProfileUpdate remoteUser = (ProfileUpdate) remoteUserTask.getValue();

                String remoteUserBio = remoteUser.bio;
                UserStorage localUserStorage = presenter.session;
                Storage store = localUserStorage.store;
                String key = "bio";
                // Bio, full name and privacy are written on every call, even when the remote
                // values are empty.
                store.putString(key, remoteUserBio);

                String remoteUserFullName = remoteUser.name;
                // The full name goes through setFullName, while the other fields are written
                // straight to the store by key.
                localUserStorage.setFullName(remoteUserFullName);

                boolean remoteUserIsPrivate = remoteUser.isPrivate;
                // This is the same UserStorage store used for the bio, so every write in this
                // branch lands in one storage.
                Storage storage = localUserStorage.store;
                String remoteUserIsPrivateKey = "isPrivate";
                storage.putBoolean(remoteUserIsPrivateKey, remoteUserIsPrivate);

                // The picture's address is the save's upload result (SaveProfileCallback).
                String remoteUserProfilePictureUrl = remoteUser.emailChangeResult;
                // The picture address is written only when b2_2.t0 returns true for it; otherwise
                // any stored address is left as it was.
                if (b2_2.t0(remoteUserProfilePictureUrl)) {
                    String remoteUserProfilePictureUrlKey = "profilePictureUrl";
                    storage.putString(remoteUserProfilePictureUrlKey, remoteUserProfilePictureUrl);
                }
                break;
            }
            default: {
                // Any other kind wraps the incoming event id in TorsaBexCallbacks with code 13
                // and dispatches it to the module.
                EventStoreModule.Listener eventDataSource = (EventStoreModule.Listener) first;
                String eventId = (String) object;
                TorsaBexCallbacks event = new TorsaBexCallbacks(eventId, 13);
                eventDataSource.module.dispatch(event);
                break;
            }
        }
    }

    /**
     * Acts as a continuation or mapping step. Depending on kind, it returns a task, an Optional or
     * the repository's result.
     */
    @Override
    public final Object apply3(Object object) {
        switch (kind) {
            case 14:
                // The edit-profile save continues with this (ProfilePresenter.saveProfile): the
                // saved profile is copied into the user storage (accept's kind 14).
                accept(object);
                // Wraps the same value in an already completed task, so the chain continues with
                // the saved profile as its result.
                return Task2.forResult(object);
            case 7: {
                TodayItemsUseCase useCase = (TodayItemsUseCase) first;
                TodayItemsUseCase.RequestValues requestValues = (TodayItemsUseCase.RequestValues) second;
                Optional displayedEntryIds = (Optional) object;
                RitualsStateObserver ritualsStateObserver = useCase.ritualsProvider;

                // Compute the rituals state once and reuse it
                RitualsState currentState;
                // Holding the observer's monitor while testing and filling currentState means
                // concurrent callers compute the state at most once. A non-null state is reused as
                // is.
                synchronized (ritualsStateObserver) {
                    if (ritualsStateObserver.currentState == null) {
                        RitualsState computedState = ritualsStateObserver.computeState();
                        ritualsStateObserver.currentState = computedState;
                    }

                    currentState = ritualsStateObserver.currentState;
                }

                // With ids present, SectionsMapper builds the sections task; when empty, a
                // finished task with two empty lists is used instead. Either way, ActionDispatcher
                // kind 23 continues with the same state. orElse builds its argument eagerly, so
                // the empty-result task is created even when ids are present.
                return ((Task2)
                        displayedEntryIds.map(
                                new SectionsMapper(
                                        useCase,
                                        requestValues,
                                        currentState
                                ))
                                .orElse(
                                        Task2.forResult(
                                                new TodayItemsUseCase.TodayItemsResult(
                                                        Collections.emptyList(),
                                                        Collections.emptyList()
                                                ))))
                        .continueWith(
                                new ActionDispatcher(
                                        23,
                                        useCase,
                                        requestValues,
                                        currentState
                                )
                        );
            }

            case 8: {
                WeeklyChallengePresenter presenter = (WeeklyChallengePresenter) first;
                // The captured language string is the only input used. The returned value is
                // whatever the challenge repository's find returns for it, not the delivered
                // model.
                String appLanguage = (String) second;

                GarviDexModel weeklyChallenges = (GarviDexModel) object;
                // Once the refresh of that id is done, the track is read back from the store by
                // the same id.
                return presenter.dataManager.getChallengeRepository().find(appLanguage);
            }

            case 16: {
                SettingsItemMapper mapper = (SettingsItemMapper) first;
                String languageCode = (String) second;
                Optional language = (Optional) object;
                // An empty Optional stays empty. A present language is mapped by MappingFunction
                // kind 4 with the mapper and the captured language code.
                return language.map(
                        new MappingFunction(4, mapper, languageCode)
                );
            }

            default: {
                TabsDependencies tabsDependencies = (TabsDependencies) first;
                List visibleTabs = (List) second;
                Optional tabStatesOpt = (Optional) object;

                // Example: with visibleTabs [A, B], Optional.of(B) is returned unchanged, while
                // Optional.of(C) or an empty Optional yields Optional.empty().
                boolean condition = tabStatesOpt.isPresent()
                        ? visibleTabs.contains(tabStatesOpt.get())
                        : false;

                // Returns opt if condition is true, else empty opt
                return condition ? tabStatesOpt : Optional.empty();
            }
        }
    }

    /**
     * Player-listener event: the listener arrives as the argument, and kind picks which captured
     * event goes to it.
     */
    @Override
    public final void invoke(Object object){
        switch (kind){
            case 23: {
                // Kinds 23 to 25 each pass the captured event time, one captured value and the
                // delivered listener to a static a_2 method chosen by kind.
                com.applovin.exoplayer2.a.b_2.a_2 eventTime = (com.applovin.exoplayer2.a.b_2.a_2) first;
                ak_2 format = (ak_2) second;
                com.applovin.exoplayer2.a.b_2 listener = (com.applovin.exoplayer2.a.b_2) object;
                com.applovin.exoplayer2.a.a_2.g0(eventTime, format, listener);
                return;
            }

            case 24: {
                com.applovin.exoplayer2.a.b_2.a_2 eventTime = (com.applovin.exoplayer2.a.b_2.a_2) first;
                Exception audioCodecError = (Exception) second;
                com.applovin.exoplayer2.a.b_2 listener = (com.applovin.exoplayer2.a.b_2) object;
                com.applovin.exoplayer2.a.a_2.x(eventTime, audioCodecError, listener);
                return;
            }

            case 25: {
                com.applovin.exoplayer2.a.b_2.a_2 eventTime = (com.applovin.exoplayer2.a.b_2.a_2) first;
                String decoderName = (String) second;
                com.applovin.exoplayer2.a.b_2 listener = (com.applovin.exoplayer2.a.b_2) object;
                com.applovin.exoplayer2.a.a_2.c(eventTime, decoderName, listener);
                return;
            }

            case 27: {
                // Kinds 27, 28 and the default only cast the argument, so anything other than a
                // PlayerEventHandler raises ClassCastException.
                PlayerEventHandler handler = (PlayerEventHandler) object;
                return;
            }

            case 28: {
                PlayerEventHandler handler2 = (PlayerEventHandler) object;
                return;
            }

            default: {
                PlayerEventHandler handler3 = (PlayerEventHandler) object;
                return;
            }
        }
    }

}
