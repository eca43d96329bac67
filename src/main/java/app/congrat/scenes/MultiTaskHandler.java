/*
 * Routes many small presenter, reducer and callback steps through one object. The constructor
 * stores a target and an integer type code, and each interface method switches on that code. Each
 * branch casts the target, and the method's argument, to the classes it expects, then runs one
 * step. A code with no case in the called method runs that method's default branch, so each code
 * must be paired with the right target class and the right interface. Some branches create more
 * instances: accept makes type 27 and apply3 makes type 25, and both are handled by accept2;
 * ScenePresenterImpl.onSceneClosed creates type 0.
 */
package app.congrat.scenes;

import app.circles.create.CirclePresenterActions;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.source.remote.model.functionapi.WebAccountUrl;
import co.sylavik.shared.feature.sydetor.usecase.GetHostableChallengesUseCase;
import co.sylavik.shared.feature.sync.content.entities.garvidex.data.GarviDexJson;

import app.analytics.AnalyticsEvent;

import app.sections.model.ProfilePresenter;

import app.journal3.PermissionState;

import streak.StreakViewModel;
import streakmodel.StreakStateValue;

import history.HistoryEntry;

import history.HistoryState;

import app.repository.PlanProgress;

import app.factories2.DispatchCallable;

import app.lottie.CompositeTask;

import app.dispatch6.TaskDispatcher;

import app.dispatch6.DispatchingCallback;

import app.journal2.ActionRouter;

import app.journal2.JournalEditorState;

import app.content4.DispatchTask;

import app.content4.ValueMapper;

import app.welvodex.ChallengeLoadCallback;

import app.welvodex.OpenChallenge;

import app.welvodex.ChallengesPresenter;

import solderex.SoldeRexEntry;

import app.solderex.SoldeRexFunction;

import app.solderex.SoldeRexSupplier;

import app.backup.ActionDispatcher;

import app.mvi2.Action;

import app.mvi2.MviContainer;

import app.mvi2.Reducer;

import app.functional.Callback;

import app.functional.GarviDexModel;

import app.functional.ThrowingFunction;

import notifications.NotifierBase;

import presenter.BasePresenter;

import presenter.ScreenNamed;

import app.postdetails.SwitchTask;

import app.challenge2.ChallengeListPresenter;

import app.coaching.presenter.DailyCoachingPresenter;

import app.home.CongratPresenterImpl;

import notifications2.CyvoNiaErrorCallback;

import notifications2.CyvoNiaPresenter;

import app.payweb.linking.LinkUserToPurchaseRequestIdUseCase;

import app.callbacks.UiEventCallback;

import app.navigation.ExperienceNavigator;

import app.zentetor.ZenteTorState;

import app.zentetor.ZenteTorStateBase;

import app.zentetor.ZenteTorStore;

import app.feedback3.ContentPageFeedbackBase;

import app.rules.RecaptchaCallWrapper;

import deeplink.DeepLinkHandlerPresenter;

import deeplink.DeepLinkView;

import tutorial.progress.TutorialProgress;

import tutorial.progress.TutorialStepResult;

import tutorialsteps.TutorialStepItem;

import tutorialsteps.TutorialStepItemData;

import onboarding.view.OnboardingListener;

import share.ui.ShareView;

import app.habit.flags.HabitFlags;

import app.habit3.CreateHabitPresenter;

import app.habit3.CreateHabitView;

import app.ritual3.RitualPresenter;

import app.ritual3.RitualView;

import app.rituals.AldeVanModel;

import scheduling.RitualScheduler;

import app.sync.SyncMode;

import app.garvidex.sync.GarviDexSyncTask;

import app.dravovio.sync.DravoVioSyncAdapter;

import app.skill.SkillManager;

import app.skill.SkillRecordConsumer;

import prefs.PreferenceStoreHolder;

import app.dailycheck2.BackupManager;

import app.dailycheck2.CallbackHandler;

import app.backup.model.BackupUploadInfo;

import app.task.Task2;

import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class MultiTaskHandler implements BasePresenter.ViewAction, Action, Reducer, ThrowingFunction, Callback, NotifierBase.CardCallback {

    /**
     * Branch selector, fixed at construction and read again on every call.
     */
    public final int type;

    /**
     * The object a branch acts on; its required class depends on type, such as ScenePresenterImpl
     * for 0 or ShareData for 10, and accept2's default branch treats a null target as a request to
     * go back.
     */
    public final Object target;

    public MultiTaskHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Ignores type and the card string: every call casts target to ProfilePresenter and refreshes
     * it, so this interface works only with a ProfilePresenter target.
     */
    @Override
    public final void onCardChanged(String str) {
        ((ProfilePresenter) this.target).refresh();
    }

    /**
     * obj is the attached view; each branch casts it to the view class its type code implies, so a
     * mismatch throws ClassCastException.
     */
    @Override
    public final void accept2(ScreenNamed obj) {
        int type = this.type;
        Object obj2 = this.target;
        switch (type) {
            case 0:
                ScenePresenterImpl scenePresenterImpl = (ScenePresenterImpl) obj2;
                SceneView sceneView = (SceneView) obj;
                // When the flag evaluates true the close action stays hidden; otherwise the view
                // shows it.
                if (!scenePresenterImpl.feature.evaluateFlag("close_in_congrat_disabled")) {
                    sceneView.showCloseAction();
                    break;
                }
                break;
            case 10:
                ((ShareView) obj).showShareDialog((ShareData) obj2);
                break;
            // The ritual detail is shown first, then "Ritual Detail Start" is tracked with the
            // presenter's current screen name.
            case 19:
                RitualPresenter ritualPresenter = (RitualPresenter) obj2;
                ((RitualView) obj).showRitualDetail(ritualPresenter.ritual);
                AnalyticsEvent.track("Ritual Detail Start", new AnalyticsEvent.EventParams("Screen", ritualPresenter.currentScreenName()), true);
                break;
            case 23:
                ((CreateHabitView) obj).showMessage(((HabitFlags) obj2).title);
                break;
            // Reached from apply3's default branch, which wraps the habit as the target.
            case 25:
                ((CreateHabitView) obj).showHabitDetails((Habit) obj2);
                break;
            // Reached from accept's default branch, which wraps the WebAccountUrl; the view opens
            // the URL it holds.
            case 27:
                ((DeepLinkView) obj).openWebSubscriptionWebView(((WebAccountUrl) obj2).getUrl());
                break;
            case 28:
                ((app.rituals.RitualView) obj).showAldeVan(((AldeVanModel) obj2).ritual);
                break;
            // Runs for every code not listed above, including codes meant for other methods: a
            // null target calls onBackPressed, and any other target is passed to showScreen.
            default:
                RecaptchaCallWrapper recaptchaCallWrapper = (RecaptchaCallWrapper) obj2;
                OnboardingListener onboardingListener = (OnboardingListener) obj;
                if (recaptchaCallWrapper == null) {
                    onboardingListener.onBackPressed();
                    break;
                } else {
                    onboardingListener.showScreen(recaptchaCallWrapper);
                    break;
                }
        }
    }

    /**
     * Each branch either posts a side effect, replaces the container's state, or starts an
     * asynchronous load that reports back to the container.
     */
    @Override
    public final void apply2(MviContainer mviContainer) {
        switch (this.type) {
            case 1:
                // The entry is wrapped in OpenChallenge and posted as a side effect; the state is
                // left unchanged.
                mviContainer.postSideEffect(new OpenChallenge((SoldeRexEntry) this.target));
                break;
            case 2:
                // Collects the stored challenges through ValueMapper into a Set. If a config is
                // present, it builds the task with SoldeRexFunction. Otherwise
                // SoldeRexSupplier provides it.
                ChallengesPresenter challengesPresenter = (ChallengesPresenter) this.target;
                GetHostableChallengesUseCase useCase = challengesPresenter.hostableChallengesUseCase;
                // getClass() only makes a null use case throw NullPointerException before any work
                // starts; the same pattern appears in other branches here.
                useCase.getClass();
                Ln.d("GetChallengeListUseCase", "executing");
                Set set = (Set) useCase.challengeRepository.getAll().stream().map(new ValueMapper(29)).collect(Collectors.toSet());
                ((Task2) useCase.configRepository.getConfig().map(new SoldeRexFunction(0, useCase, set)).orElseGet(new SoldeRexSupplier(0)))
                        .subscribe(new ChallengeLoadCallback(challengesPresenter, mviContainer, 1), new CirclePresenterActions(19));
                break;
            case 4:
                mviContainer.updateState(new ActionDispatcher((PermissionState) this.target, 19));
                break;
            case 11:
                StreakViewModel streakViewModel = (StreakViewModel) this.target;
                streakViewModel.getClass();
                // Reads the first shown month once, before the chain starts (the state is the
                // streak screen's). An empty month list throws IndexOutOfBoundsException.
                DateTime time = ((StreakStateValue) mviContainer.state).getMonths().get(0).getMonth();
                PlanProgress planProgress = streakViewModel.streakStore.session;
                // A missing session throws NullPointerException here, before any task is created.
                Objects.requireNonNull(planProgress);
                // Steps run in order: DispatchCallable on the session, then DispatchTask, then
                // CompositeTask, which also gets the month captured above, and then the subscriber
                // pair receives the result.
                Task2.call(new DispatchCallable(planProgress, 12)).onSuccessTask(new DispatchTask(20, streakViewModel, mviContainer)).onSuccessTask(new CompositeTask(8, streakViewModel, mviContainer, time)).subscribe(new TaskDispatcher(9, streakViewModel, mviContainer), new ActionRouter(12));
                break;
            // Handles every code except 1, 2, 4 and 11.
            default:
                mviContainer.updateState(new ActionDispatcher((TutorialStepItem) this.target, 27));
                break;
        }
    }

    @Override
    public final Object reduce2(Object obj) {
        int type = this.type;
        Object obj2 = this.target;
        switch (type) {
            // The incoming state is ignored; the stored JournalEditorState becomes the new state.
            case 3:
                JournalEditorState journalEditorState = (JournalEditorState) obj2;
                JournalEditorState journalEditorState2 = (JournalEditorState) obj;
                return journalEditorState;
            case 7:
                ZenteTorStore zenteTorStore = (ZenteTorStore) obj2;
                ZenteTorStateBase stateBase = (ZenteTorStateBase) obj;
                ExperienceNavigator experienceNavigator = zenteTorStore.navigator;
                experienceNavigator.getClass();
                // A null or zero page index leaves nothing to go back to, so the else branch
                // returns the state unchanged.
                Integer currentPageIndex = stateBase.getCurrentPageIndex();
                if (currentPageIndex != null && currentPageIndex.intValue() != 0) {
                    int pageIndex = currentPageIndex;
                    // step back past any feedback pages
                    while (--pageIndex >= 0 && stateBase.getZenteTor().getPages().get(pageIndex) instanceof ContentPageFeedbackBase) {
                    }
                    // Example: with pages [content, feedback, content] at index 2, the loop tests
                    // index 1 (feedback), then index 0 (not feedback), and stops at 0. With
                    // [feedback, content] at index 1 it ends at -1, and the state is returned
                    // unchanged.
                    if (pageIndex >= 0) {
                        // The builder copy gets the new index and turn direction 2, then
                        // shuffleCursor and withPercentageCompleted run on it. The back and next
                        // buttons are built last, from that updated state, so they match the new
                        // page.
                        ZenteTorState.Builder builder = stateBase.toBuilder();
                        builder.currentPageIndex = pageIndex;
                        builder.pageTurnDirection = 2;
                        ZenteTorStateBase updatedState = experienceNavigator.withPercentageCompleted(experienceNavigator.shuffleCursor(builder.build()));
                        stateBase = updatedState.withButtons(experienceNavigator.buildBackAction(updatedState), experienceNavigator.buildNextAction(updatedState));
                    }
                } else {
                    Ln.e("ZenteTorStateReducer", "Invalid state: cannot go further back");
                }
                return stateBase;
            default:
                // getStep().getClass() throws NullPointerException when the progress has no step;
                // apart from that check the progress is unused, and the result wraps only the
                // target data.
                TutorialStepItemData tutorialStepItemData = (TutorialStepItemData) obj2;
                ((TutorialProgress) obj).getStep().getClass();
                return new TutorialStepResult(tutorialStepItemData);
        }
    }

    /**
     * obj is a single value whose class depends on type: an exception, a Boolean, a skill level or
     * a WebAccountUrl.
     */
    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Object obj2 = this.target;
        switch (type) {
            case 6:
                CyvoNiaPresenter cyvoNiaPresenter = (CyvoNiaPresenter) obj2;
                Exception exc = (Exception) obj;
                cyvoNiaPresenter.getClass();
                // The exception is not handled here; it goes to the view through
                // CyvoNiaErrorCallback.
                cyvoNiaPresenter.withView(new CyvoNiaErrorCallback(0, exc));
                break;
            case 8:
                LinkUserToPurchaseRequestIdUseCase linkUserToPurchaseRequestIdUseCase = (LinkUserToPurchaseRequestIdUseCase) obj2;
                Boolean bool = (Boolean) obj;
                linkUserToPurchaseRequestIdUseCase.getClass();
                // Only true removes the "purchaseRequest" entry; false leaves it, and a null
                // Boolean throws NullPointerException on unboxing.
                if (bool.booleanValue()) {
                    linkUserToPurchaseRequestIdUseCase.scheduler.store.remove("purchaseRequest");
                }
                break;
            case 17:
                SkillLevel skillLevel = (SkillLevel) obj2;
                Exception exc2 = (Exception) obj;
                // The message carries the skill level's uid and goes with the exception to Ln.e;
                // no view or state is touched.
                Ln.e("VideoStreamPreloader", exc2, "Cannot get signed stream urls for skillLevel id: " + skillLevel.getUid());
                break;
            case 20:
                ChallengeListPresenter challengeListPresenter = (ChallengeListPresenter) obj2;
                Exception exc3 = (Exception) obj;
                challengeListPresenter.getClass();
                challengeListPresenter.withView(new SwitchTask(24, challengeListPresenter, exc3));
                break;
            case 21:
                DailyCoachingPresenter dailyCoachingPresenter = (DailyCoachingPresenter) obj2;
                Exception exc4 = (Exception) obj;
                dailyCoachingPresenter.getClass();
                Ln.e("DailyCoachingPresenter", exc4, "Cannot get today daily coaching.");
                dailyCoachingPresenter.withView(new UiEventCallback(1));
                break;
            case 22:
                CongratPresenterImpl congratPresenterImpl = (CongratPresenterImpl) obj2;
                SkillLevel skillLevel2 = (SkillLevel) obj;
                congratPresenterImpl.getClass();
                congratPresenterImpl.withView(new CallbackHandler(skillLevel2, 11));
                break;
            // The URL is wrapped in a new handler of type 27, so accept2's case 27 opens it on the
            // view.
            default:
                DeepLinkHandlerPresenter deepLinkHandlerPresenter = (DeepLinkHandlerPresenter) obj2;
                WebAccountUrl webAccountUrl = (WebAccountUrl) obj;
                deepLinkHandlerPresenter.getClass();
                deepLinkHandlerPresenter.withView(new MultiTaskHandler(webAccountUrl, 27));
                break;
        }
    }

    /**
     * Cases 5, 13 and 14 return GarviDexModel.INSTANCE, cases 12 and 18 return the result of a
     * further call, and the default returns null.
     */
    @Override
    public final Object apply3(Object obj) {
        int type = this.type;
        Object obj2 = this.target;
        switch (type) {
            case 5:
                RitualScheduler ritualScheduler = (RitualScheduler) obj2;
                GarviDexModel garviDexModel = (GarviDexModel) obj;
                ritualScheduler.getClass();
                // Morning, afternoon and evening are scheduled in that order; the GarviDexModel
                // argument is not read.
                ritualScheduler.schedule(co.sylavik.shared.data.enums.RitualType.MORNING);
                ritualScheduler.schedule(co.sylavik.shared.data.enums.RitualType.AFTERNOON);
                ritualScheduler.schedule(co.sylavik.shared.data.enums.RitualType.EVENING);
                return GarviDexModel.INSTANCE;
            case 12:
                // The sync mode is fixed to FORCE_UPDATE, whatever JSON is passed.
                return ((GarviDexSyncTask) obj2).fetchEntries((GarviDexJson) obj, SyncMode.FORCE_UPDATE);
            case 13:
                DravoVioSyncAdapter dravoVioSyncAdapter = (DravoVioSyncAdapter) obj2;
                GarviDexModel garviDexModel2 = (GarviDexModel) obj;
                SkillManager skillManager = dravoVioSyncAdapter.dravoVioRecordSync;
                // Applies SkillRecordConsumer to every stored skill track, then returns
                // INSTANCE.
                skillManager.appComponent.getChallengeRepository().getAll().forEach(new SkillRecordConsumer(skillManager, 0));
                return GarviDexModel.INSTANCE;
            case 14:
                PreferenceStoreHolder preferenceStoreHolder = (PreferenceStoreHolder) obj2;
                String str = (String) obj;
                // Fetches the preference store from its holder on each call and writes the input
                // under "lastUrl".
                preferenceStoreHolder.store.get().putString("lastUrl", str);
                return GarviDexModel.INSTANCE;
            case 18:
                BackupManager backupManager = (BackupManager) obj2;
                BackupUploadInfo backupRequest = (BackupUploadInfo) obj;
                // The task is returned without waiting: language observation first, then
                // DispatchingCallback, then CallbackHandler on success, and both steps receive the
                // same backup request.
                return backupManager.userProfile.observeLanguage().continueWithTask(new DispatchingCallback(20, backupManager, backupRequest)).onSuccess(new CallbackHandler(backupRequest, 0));
            default:
                CreateHabitPresenter createHabitPresenter = (CreateHabitPresenter) obj2;
                Habit habit = (Habit) obj;
                createHabitPresenter.getClass();
                // Queues a type 25 action that shows the habit on the view, and returns null
                // because there is no value to produce.
                createHabitPresenter.withView(new MultiTaskHandler(habit, 25));
                return null;
        }
    }
}
