/*
 * Runs many unrelated pieces of deferred work behind one Callable. The constructor stores an
 * integer selector, a receiver and an argument, and call() switches on the selector, casts both
 * objects to the types that branch expects and runs the work. Selectors 0 through 22 each pick one
 * case; any other value falls to the default branch, which forwards an Intent to the app's
 * Firebase messaging service. Branch results differ: null, GarviDexModel.UNIT, a list, a domain
 * object, a Boolean or an Integer status code. All three fields are final, so an instance runs the
 * same branch every time it is called, and a wrong receiver or argument type only fails, with a
 * ClassCastException, when call() runs.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import androidx.compose.ui.platform.b2_2;

import app.android.DispatchConsumer;

import app.analytics.AnalyticsEvent;
import app.auth.AuthProvider;
import app.challenge.MainWorker;
import app.challenge3.ResetStateCallable;
import app.alnotra.listeners.ConfigMapper;
import app.congrat.BehaviourEventTracker;
import app.dailycheck2.CallbackHandler;
import app.database.StateHelpers;
import presenter2.CallbackDispatcher;
import app.download.DownloadPresenterImpl;
import app.factories2.DispatchCallable;
import app.flow.FlowCallback;
import app.functional.GarviDexModel;
import app.note.presenter.HabitNotePresenter;
import app.onboarding2.OnboardingContinuation;
import app.onboarding2.OnboardingPredicateAction;
import app.onboarding2.OnboardingPresenter;
import app.onboarding2.SolviVexAction;
import app.onboarding2.ReadOnboardingTask;
import app.onboarding2.ScriptStepAction;
import app.onboarding2.StepBasedFlowRuleEngineWrapper;
import app.prefetch2.StoreHolder;
import app.repository.DeferredTask;
import app.repository.ReminderRepository;
import app.result.Attempt;
import app.ritual.detail.RitualDetailPresenter;
import app.rituals.RitualCallbackDispatcher;
import app.skill3.IdBundle;
import app.skill3.SkillLevelPresenter;
import app.skill3.SkillLevelPresenterData;
import app.skill3.SkillLevelPresenterImpl;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Task2;
import app.today2.SectionDisplayAction;
import app.today2.TodayCompletionObserver;
import today.TodayPresenter;

import app.ui.today.ActionConsumer2;

import cancellation.CancellationHandle;

import co.sylavik.shared.Hints;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.Note;
import co.sylavik.shared.data.Onboarding;
import co.sylavik.shared.data.OnboardingActionJump;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepActions;
import co.sylavik.shared.data.OnboardingStepBravoFen;
import co.sylavik.shared.data.OnboardingStepQuestions;
import co.sylavik.shared.data.OnboardingStructure;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.StepState;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingMode;
import co.sylavik.shared.data.onboarding.multichoice.OnboardingStepMultiChoiceGoal;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.notification.manager.PendingNotificationManager;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.ruleengine.Campaign;
import co.sylavik.shared.ruleengine.Interaction;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.data.InterstitialScreenConfig;
import co.sylavik.shared.ruleengine.manager.CampaignManager;
import co.sylavik.shared.ruleengine.manager.InteractionManager;
import co.sylavik.shared.ruleengine.namespaces.DefaultNamespaceImpl;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;

import com.yahoo.squidb.data.SquidCursor;

import onboarding3.OnboardingServices;

import evaluation.FeatureEvaluation;

import feed2.CurrentRitualItem;

import habit.HabitFilter;

import app.callbacks4.LorviTroPresenterImpl;

import app.dispatch4.CallbackConsumer;

import today.plan.PropertyExtractor;

import messaging.ForegroundServiceStarter;
import messaging.MessagingServiceResolver;
import messaging.ServiceLocks;

import cyvonia.ActionDispatcher;

import onboarding4.AlnoTraDependencies;
import onboarding4.DataInitializer;
import onboarding4.OnboardingStateStore;
import onboarding4.OnboardingStepFinder;

import app.operation.PredicateFilter;

import presenter.BasePresenter;

import settings.sync.DefaultSettingsSyncPresenter;

import md0.y_2;
import md0.c_2;
import md0.m_2;
import md0.z_2;
import md0.b0_2;

import streams.StreamLoader;

import survey.SurveyPresenter;

import app.sync3.DravoVioSyncScheduler;

import todayplan.TodayPlanItem;

import tutorialsteps.DeeplinkTutorialStep;
import tutorialsteps.TutorialStepItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;

/** Runs one of several deferred tasks, chosen by its index, on a receiver and an argument. */
public final class TaskCallable implements Callable {

    /**
     * Selects the branch in call(). Values 0 to 22 pick a case; every other value, negative ones
     * included, runs the default messaging branch.
     */
    public final int functionIndex;

    /**
     * Object the chosen branch works on, such as a presenter, a tracker, a Context or an
     * InputStream. Its expected type depends entirely on functionIndex.
     */
    public final Object receiver;

    /**
     * Input for the chosen branch, cast inside call() to the type that case expects, for example a
     * String id, an Optional, a Note or an Intent.
     */
    public final Object argument;

    /**
     * Stores the three values without any checks, so a selector that does not match its receiver
     * and argument types only shows up when call() casts them.
     */
    public TaskCallable(int functionIndex, Object receiver, Object argument) {
        this.functionIndex = functionIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Declares no checked exceptions, so any unchecked exception that a branch does not catch goes
     * up to whatever executor runs this callable. Most branches hand back null or
     * GarviDexModel.UNIT rather than a useful value.
     */
    @Override
    public final Object call() {
        // Each case reads receiver and argument afresh and casts them, so the same fields can hold
        // entirely different types from one instance to the next.
        switch (this.functionIndex) {
            case 0:
                // Looks up the current dravovio id and the matching challenge. The result goes out
                // through the Capture argument, not through the return value, which is null.
                UpsellDeeplinkPresenter upsellDeeplinkPresenter = (UpsellDeeplinkPresenter) this.receiver;
                Capture capture = (Capture) this.argument;
                String currentDravoVioId = upsellDeeplinkPresenter.appComponent.getRitualRepository().getCurrentDravoVioId();
                // The crash happens only in debug builds. In release builds execution goes on, and
                // the find call below still runs with whatever id the repository returned.
                if (b2_2.v0(currentDravoVioId)) {
                    RuntimeAssert.crashInDebug("Trying to display Community Tab without current dravovio.");
                }
                capture.setValue(upsellDeeplinkPresenter.appComponent.getChallengeRepository().find(currentDravoVioId));
                return null;
            case 1:
                TodayPresenter todayPresenter = (TodayPresenter) this.receiver;
                Optional optional = (Optional) this.argument;
                // The consumer runs only when the Optional holds a value. An empty Optional does
                // nothing, but the branch still returns UNIT.
                optional.ifPresent(new CallbackConsumer(todayPresenter, 12));
                return GarviDexModel.UNIT;
            case 2:
                BasePresenter basePresenter = (TodayPresenter) this.receiver;
                TodayPlanItem todayPlanItem = (TodayPlanItem) this.argument;
                // Passes the plan item to the view through a CallbackHandler with selector 23,
                // inside the presenter's withView call.
                basePresenter.withView(new CallbackHandler(todayPlanItem, 23));
                return GarviDexModel.UNIT;
            case 3:
                TodayPresenter todayPresenter2 = (TodayPresenter) this.receiver;
                CurrentRitualItem currentRitualItem = (CurrentRitualItem) this.argument;
                // The checks run in a fixed order. A disabled item starts background work and
                // never reaches the isActive test; an enabled, active item gets ActionDispatcher
                // 22, and any other enabled item gets SectionDisplayAction 3.
                if (!currentRitualItem.isEnabled()) {
                    long rowIdValue = currentRitualItem.ritual.getRowIdValue();
                    // The same row id goes to both the background DeferredTask and the observer,
                    // so the completion handling matches the ritual whose work was started.
                    Task2.callInBackground(new DeferredTask(todayPresenter2, rowIdValue, 1)).subscribe(new TodayCompletionObserver(todayPresenter2, rowIdValue));
                } else if (currentRitualItem.isActive) {
                    todayPresenter2.withView(new ActionDispatcher(currentRitualItem, 22));
                } else {
                    todayPresenter2.withView(new SectionDisplayAction(currentRitualItem, 3));
                }
                return GarviDexModel.UNIT;
            case 4:
                BasePresenter basePresenter2 = (TodayPresenter) this.receiver;
                TutorialStepItem tutorialStepItem = (TutorialStepItem) this.argument;
                // Hands the tutorial step and the presenter to the view through CallbackDispatcher
                // with selector 5.
                basePresenter2.withView(new CallbackDispatcher(5, basePresenter2, tutorialStepItem));
                return GarviDexModel.UNIT;
            case 5:
                BasePresenter basePresenter3 = (TodayPresenter) this.receiver;
                DeeplinkTutorialStep tutorialStepGroup = (DeeplinkTutorialStep) this.argument;
                // Same pattern as the tutorial case, but the deeplink tutorial step goes through a
                // RitualCallbackDispatcher with selector 5.
                basePresenter3.withView(new RitualCallbackDispatcher(5, basePresenter3, tutorialStepGroup));
                return GarviDexModel.UNIT;
            case 6:
                DownloadPresenterImpl downloadPresenterImpl = (DownloadPresenterImpl) this.receiver;
                // Loads the notes of one habit from the reminder repository's database and returns
                // them as a list, each with its habit attached.
                String habitId = (String) this.argument;
                ReminderRepository reminderRepository = downloadPresenterImpl.trackRepository;
                b0_2 queryBuilder = new b0_2(Note.columns);
                // Sorting on the creation column in ascending order puts the oldest note first in
                // the returned list.
                queryBuilder.orderBy(new z_2[]{Note.createdAtColumn.asc()});
                // Combines equality on the habit id column with a second condition on the creation
                // column. Only rows that pass both are read.
                queryBuilder.where(m_2.b(Note.habitIdColumn.eq(habitId), new c_2(Note.createdAtColumn, y_2.isNot, null)));
                // The cursor is closed in the finally block, so it is released both on a normal
                // return and when reading a row or attaching a habit throws.
                SquidCursor cursor = reminderRepository.database.query(Note.class, queryBuilder);
                ArrayList arrayList = new ArrayList();
                try {
                    // Each row fills a new Note, which goes through attachHabit before it is
                    // added. No matching rows gives an empty list, never null.
                    while (cursor.moveToNext()) {
                        Note note = new Note();
                        note.readPropertiesFromCursor(cursor);
                        arrayList.add(reminderRepository.attachHabit(note));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            case 7:
                HabitNotePresenter habitNotePresenter = (HabitNotePresenter) this.receiver;
                Note note2 = (Note) this.argument;
                ReminderRepository reminderRepository2 = habitNotePresenter.reminderRepository;
                // Deletes the note by its row id only; the rest of the Note object is ignored. The
                // branch returns null.
                reminderRepository2.database.delete(Note.class, note2.getRowIdValue());
                return null;
            case 8:
                OnboardingPresenter onboardingPresenter = (OnboardingPresenter) this.receiver;
                StepState onboardingStatus = (StepState) this.argument;
                // Has two halves. With no current step it picks the first step to show; otherwise
                // it records the current step with the given StepState and moves on to the next
                // step or finishes onboarding.
                OnboardingStep currentStep = onboardingPresenter.currentStep;
                StepBasedFlowRuleEngineWrapper webViewRuleWrapper = onboardingPresenter.webViewRuleWrapper;
                OnboardingStateStore downloadState = onboardingPresenter.onboardingStateStore;
                if (currentStep == null) {
                    List<OnboardingStep> list = onboardingPresenter.steps;
                    // A null or empty step list only crashes in debug builds. In release builds
                    // nothing is chosen and the branch returns null.
                    if (list != null && !list.isEmpty()) {
                        // Maps a saved progress step id, if any, to a step through ConfigMapper
                        // 18. This has first priority, ahead of a pending skip and ahead of the
                        // normal start.
                        Optional map = downloadState.getSavedProgressStepId().flatMap(new ConfigMapper(onboardingPresenter, 18));
                        Onboarding onboarding = onboardingPresenter.onboarding;
                        Optional<OnboardingStepActions> findLogic = OnboardingStepFinder.findLogic(onboarding, "startingAnimation");
                        if (map.isPresent()) {
                            onboardingPresenter.currentStep = (OnboardingStep) map.get();
                        } else if (onboardingPresenter.isSkipDeeplinkCalledBeforeOnboardingFetch) {
                            onboardingPresenter.isSkipDeeplinkCalledBeforeOnboardingFetch = false;
                            if (onboardingPresenter.steps.isEmpty()) {
                                Ln.d("OnboardingPresenter", "Steps are empty, used skip before fetching onboarding steps");
                                onboardingPresenter.isSkipDeeplinkCalledBeforeOnboardingFetch = true;
                            } else {
                                // The saved index is used directly with get() on the onboarding's
                                // steps, so it must be in range. Both outcomes end in
                                // loadNextStep(SKIPPED); when a saved step is found it is made
                                // current first, so the skip moves on from that step.
                                Optional<Integer> savedCurrentStepIndex = downloadState.getSavedCurrentStepIndex();
                                Optional<OnboardingStep> empty;
                                if (!savedCurrentStepIndex.isPresent()) {
                                    empty = Optional.empty();
                                } else {
                                    empty = Optional.ofNullable(onboardingPresenter.onboarding.getSteps().get(savedCurrentStepIndex.get().intValue()));
                                }
                                if (!empty.isPresent()) {
                                    onboardingPresenter.loadNextStep(StepState.SKIPPED);
                                } else {
                                    onboardingPresenter.currentStep = empty.get();
                                    onboardingPresenter.loadNextStep(StepState.SKIPPED);
                                }
                            }
                        } else {
                            // A normal start goes ahead when the first step is of type download or
                            // no email confirmation is needed. Otherwise MainWorker 2 runs in the
                            // background and currentStep stays null, so the handling below is
                            // skipped.
                            if (onboardingPresenter.steps.get(0).getType().equals("download") || !onboardingPresenter.needsEmailConfirmation()) {
                                // With a startingAnimation logic block, its actions run first and
                                // then its jump target, if any, becomes the first step. Without
                                // one, or without a target, the first step in the list is used.
                                if (findLogic.isPresent()) {
                                    webViewRuleWrapper.runActions(onboardingPresenter.onboarding, findLogic);
                                    Optional<OnboardingStep> findJumpTarget = onboardingPresenter.findJumpTarget(findLogic.get(), null);
                                    if (findJumpTarget.isPresent()) {
                                        onboardingPresenter.currentStep = findJumpTarget.get();
                                    } else {
                                        onboardingPresenter.currentStep = onboardingPresenter.steps.get(0);
                                    }
                                } else {
                                    onboardingPresenter.currentStep = onboardingPresenter.steps.get(0);
                                }
                            } else {
                                Task2.call(new MainWorker(onboardingPresenter, 2), Task2.BACKGROUND_EXECUTOR, null);
                                onboardingPresenter.currentStep = null;
                            }
                        }
                        // Only a chosen step starts DispatchCallable 27 in the background and is
                        // handed to handleStep. With a null step the branch just returns null.
                        if (onboardingPresenter.currentStep != null) {
                            Task2.callInBackground(new DispatchCallable(onboardingPresenter, 27));
                            onboardingPresenter.handleStep(onboardingPresenter.currentStep);
                        }
                    } else {
                        RuntimeAssert.crashInDebug("Steps shouldn't be null or empty.");
                    }
                } else {
                    // Completion path: finishes the step that is currently shown.
                    boolean isQuestionStep = currentStep instanceof OnboardingStepQuestions;
                    UserStorage userStorage = onboardingPresenter.userProfile;
                    boolean needsConfirmation = false;
                    // The email check runs only for a question step where at least one question
                    // matches HabitFilter 7 and b2_2.t0 accepts the stored mail. For every other
                    // step needsConfirmation stays false.
                    if (isQuestionStep && ((OnboardingStepQuestions) currentStep).getQuestions().stream().anyMatch(new HabitFilter(7)) && b2_2.t0(userStorage.getUserMail())) {
                        String userMail = userStorage.getUserMail();
                        // awaitResult blocks until the auth lookup finishes, so this path must not
                        // run on the main thread. The assertion checks that.
                        RuntimeAssert.assertInBackground();
                        try {
                            // A non-null SignInError for the address makes the mail get stored in
                            // the Onboarding settings under email. A failed lookup is only logged,
                            // and the confirmation check below runs either way.
                            if (((AuthProvider.SignInError) CollectionUtils.awaitResult(onboardingPresenter.userAccount.getAuthProviderResult(userMail))) != null) {
                                onboardingPresenter.onboardingProvider.settings.setString("Onboarding", "email", userMail);
                            }
                        } catch (Exception e) {
                            Ln.e("OnboardingPresenter", e, "Email status lookup failed");
                        }
                        needsConfirmation = onboardingPresenter.needsEmailConfirmation();
                    }
                    // When confirmation is needed, only MainWorker 2 is started. The step is not
                    // recorded, no script runs, and onboarding does not move on.
                    if (needsConfirmation) {
                        Task2.call(new MainWorker(onboardingPresenter, 2), Task2.BACKGROUND_EXECUTOR, null);
                    } else {
                        // Sends one analytics event chosen by step type. Unknown types send
                        // nothing, and the steps after the switch run for every type.
                        String type = onboardingPresenter.currentStep.getType();
                        switch (type) {
                            case "journey":
                                onboardingPresenter.trackEventWithId("Start Journey Onboarding", onboardingPresenter.currentStep.getStepId());
                                break;
                            case "bravoFen": {
                                // The stored answer key is built from the step key in lower case.
                                // For example, a key Focus gives onboarding_question_focus_value.
                                // Value is added to the event only when an answer is stored under
                                // that key.
                                AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", b2_2.W(onboardingPresenter.currentStep.getStepId()), "Type", "Single Choice");
                                String valueKey = String.format("%s_%s_%s", "onboarding_question", ((OnboardingStepBravoFen) onboardingPresenter.currentStep).getKey().toLowerCase(), "value");
                                String goalValue = userStorage.store.getString(valueKey, null);
                                if (goalValue != null) {
                                    eventParams.put("Value", goalValue);
                                }
                                onboardingPresenter.analytics.trackEventWithProperties("Choose Usergoal Onboarding", eventParams);
                                break;
                            }
                            case "contract":
                                onboardingPresenter.trackEventWithId("Contract Onboarding Signed", onboardingPresenter.currentStep.getStepId());
                                break;
                            case "goalMultiChoice": {
                                // SINGLE_CHOICE mode is reported as Single Choice; every other
                                // mode is reported as Multi Choice. The value lookup works the
                                // same way as for bravoFen.
                                String choiceType = ((OnboardingStepMultiChoiceGoal) onboardingPresenter.currentStep).getMode() == OnboardingMode.SINGLE_CHOICE ? "Single Choice" : "Multi Choice";
                                AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", b2_2.W(onboardingPresenter.currentStep.getStepId()), "Type", choiceType);
                                String valueKey = String.format("%s_%s_%s", "onboarding_question", ((OnboardingStepMultiChoiceGoal) onboardingPresenter.currentStep).getKey().toLowerCase(), "value");
                                String goalValue = userStorage.store.getString(valueKey, null);
                                if (goalValue != null) {
                                    eventParams.put("Value", goalValue);
                                }
                                onboardingPresenter.analytics.trackEventWithProperties("Choose Usergoal Onboarding", eventParams);
                                break;
                            }
                            case "goal":
                                onboardingPresenter.trackEventWithId("Accept Challenge Onboarding", onboardingPresenter.currentStep.getStepId());
                                break;
                            case "writing":
                                onboardingPresenter.trackEventWithId("Completed Writing Onboarding", onboardingPresenter.currentStep.getStepId());
                                break;
                            default:
                                break;
                        }
                        // Order matters here. The step state is recorded first, then the step's
                        // script runs, and only then is progress saved, so saved progress reflects
                        // the state the script saw.
                        downloadState.setStepState(onboardingPresenter.currentStep.getStepId(), onboardingStatus);
                        webViewRuleWrapper.runScript(onboardingPresenter.onboarding, onboardingPresenter.currentStep);
                        webViewRuleWrapper.saveProgress(onboardingPresenter.onboarding, onboardingPresenter.currentStep);
                        OnboardingStep currentStep2 = onboardingPresenter.currentStep;
                        OnboardingStep onboardingStep;
                        // The current step is the last one when index + 1 is at least the step
                        // count. For example, with 5 steps index 4 gives 5 >= 5, so there is no
                        // next step and onboarding finishes; index 2 goes on to look for logic.
                        if ((onboardingPresenter.getCurrentStepIndex() + 1 >= onboardingPresenter.steps.size() ? 1 : 0) == 0) {
                            Onboarding onboarding2 = onboardingPresenter.onboarding;
                            // Looks up the logic block keyed by the current step's id. Without
                            // one, the next step is simply the next one in the list.
                            Optional<OnboardingStepActions> findLogic2 = OnboardingStepFinder.findLogic(onboarding2, currentStep2.getStepId());
                            if (findLogic2.isPresent()) {
                                // The jump action found here only decides a warning: a wtf log
                                // when its target sits at or before the current step. It does not
                                // change which step comes next.
                                Optional<OnboardingActionJump> findJumpAction = OnboardingStepFinder.findJumpAction(findLogic2.get(), new OnboardingPredicateAction(onboardingPresenter));
                                if (findJumpAction.isPresent()) {
                                    String to = findJumpAction.get().getTo();
                                    Optional<OnboardingStep> findStep = OnboardingStepFinder.findStep(null, to, onboardingPresenter.onboarding.getSteps());
                                    if (findStep.isPresent() && onboardingPresenter.steps.indexOf(onboardingPresenter.currentStep) >= onboardingPresenter.steps.indexOf(findStep.get())) {
                                        Ln.wtf("OnboardingPresenter", "Completed Onboarding step %s is requested again", to);
                                    }
                                }
                                // An end action, matched through ScriptStepAction 0 and mapped
                                // with PropertyExtractor 25, makes the next step null, so
                                // onboarding finishes. Otherwise a jump target wins over the next
                                // step in the list.
                                if (OnboardingStepFinder.findAction(findLogic2.get(), new ScriptStepAction(onboardingPresenter, currentStep2, 0), "end").map(new PropertyExtractor(25)).isPresent()) {
                                    onboardingStep = null;
                                } else {
                                    Optional<OnboardingStep> findJumpTarget2 = onboardingPresenter.findJumpTarget(findLogic2.get(), currentStep2);
                                    if (findJumpTarget2.isPresent()) {
                                        onboardingStep = findJumpTarget2.get();
                                    } else {
                                        onboardingStep = onboardingPresenter.steps.get(onboardingPresenter.getCurrentStepIndex() + 1);
                                    }
                                }
                            } else {
                                onboardingStep = onboardingPresenter.steps.get(onboardingPresenter.getCurrentStepIndex() + 1);
                            }
                        } else {
                            onboardingStep = null;
                        }
                        OnboardingStructure onboarding3 = onboardingPresenter.onboarding;
                        // Sync may start only when the onboarding has no download step or the
                        // journey download has already finished.
                        if (!OnboardingStepFinder.findStep("download", null, onboarding3.getSteps()).isPresent() || downloadState.isJourneyDownloadFinished()) {
                            OnboardingStep step3 = onboardingPresenter.currentStep;
                            OnboardingServices contentConfigLoader = onboardingPresenter.onboardingServices;
                            UserStorage syncStorage = contentConfigLoader.cache;
                            // Starts the onboarding sync only once
                            if (syncStorage.getDateTime("onboardingSyncStartedDate") == null && contentConfigLoader.syncPolicy.test(step3, onboardingStep)) {
                                syncStorage.setDateTime("onboardingSyncStartedDate", contentConfigLoader.clock.now());
                                DravoVioSyncScheduler syncManager = contentConfigLoader.sessionSource;
                                // Only the synchronizers that pass PredicateFilter 19 are started,
                                // each through DispatchConsumer 12 on the scheduler.
                                syncManager.synchronizers.all.stream().filter(new PredicateFilter(19)).forEach(new DispatchConsumer(syncManager, 12));
                            }
                        }
                        // Images are prefetched from the new step's id with the deeplink
                        // cancellation handle before the step is handled, so that work begins as
                        // the step is shown.
                        if (onboardingStep != null) {
                            onboardingPresenter.currentStep = onboardingStep;
                            onboardingPresenter.onboardingPrefetcher.prefetchImages(onboardingPresenter.onboarding.getSteps(), onboardingPresenter.currentStep.getStepId(), onboardingPresenter.deeplinkCancellation);
                            onboardingPresenter.handleStep(onboardingPresenter.currentStep);
                        } else {
                            // A null next step finishes onboarding. The journey scheduler runs
                            // first, then the read task, then the interest action, chained in that
                            // order. The read task gives a task (the onboarding marked completed,
                            // DispatchCallable 9), so it is a continueWithTask step: the end's view
                            // action gets that task's result.
                            // A fresh install has no first-run date (the user's setup, UserSetupTask, sets it
                            // only while copying an older install's data): the finished onboarding sets it
                            // as that setup does, to now.
                            if (userStorage.getFirstRunDate() == null) {
                                // Stores the current time from Clock2 under the firstrun_date key.
                                userStorage.setDateTime("firstrun_date", app.time.Clock2.now());
                            }
                            // createJourneyRitual runs right away on the calling thread while the
                            // arguments are built. Only the returned work goes to the background
                            // task.
                            Task2.callInBackground(new ResetStateCallable(onboardingPresenter.journeyRitualFactory.createJourneyRitual(userStorage.getFirstDravoVioId(), onboardingPresenter.onboarding.getJourneyId()), 1)).continueWithTask(new ReadOnboardingTask(onboardingPresenter, 1)).subscribe(new SolviVexAction(onboardingPresenter, 2));
                        }
                    }
                }
                // The onboarding branch always returns null. All of its effects show up through
                // the presenter, the state store and the tasks it starts.
                return null;
            case 9:
                OnboardingPresenter onboardingPresenter2 = (OnboardingPresenter) this.receiver;
                Optional optional2 = (Optional) this.argument;
                // The Optional must be present and hold an AlnoTraInputBase; get() on an empty one
                // throws NoSuchElementException. The result is whether that feed is startable.
                return onboardingPresenter2.isSolneZoStartable(((AlnoTraDependencies.AlnoTraInputBase) optional2.get()).getFeedId());
            case 10:
                DataInitializer dataInitializer = (DataInitializer) this.receiver;
                String dravoVioId = (String) this.argument;
                // Looks up a skill track by id and asserts it is non-null, using the id in the
                // message, before returning what the repository gave back.
                Dravovio byId = dataInitializer.languageSettings.getChallengeRepository().find(dravoVioId);
                RuntimeAssert.assertNonNull(byId, "Missing Skill Track: " + dravoVioId);
                return byId;
            // Removes the schedule stored under the uid before building prompt data for the habit
            // at currentHabitIndex. The active-note count is also looked up by that same uid.
            case 11:
                ((LorviTroPresenterImpl) this.receiver).schedulesByUid.remove((String) this.argument);
                // The last flag is true when the habit has at least 1 active note.
                return ((LorviTroPresenterImpl) this.receiver).buildPromptData(((LorviTroPresenterImpl) this.receiver).habitList.get(((LorviTroPresenterImpl) this.receiver).currentHabitIndex), null, ((LorviTroPresenterImpl) this.receiver).database.getReminderRepository().countActiveByHabitId((String) this.argument) >= 1);
            // Removes the given habit's skill goal, re-indexes using the presenter's current
            // settings and items, and returns null.
            case 12:
                ((DefaultSettingsSyncPresenter) this.receiver).sync.removeSkillGoalAndReindex(((DefaultSettingsSyncPresenter) this.receiver).settings, ((DefaultSettingsSyncPresenter) this.receiver).items, (UserHabit) this.argument);
                return null;
            case 13:
                // The settings field is updated only after saveRitual returns, so a save that
                // throws leaves the presenter's ritual unchanged. The saved ritual is returned.
                DefaultSettingsSyncPresenter defaultSettingsSyncPresenter = (DefaultSettingsSyncPresenter) this.receiver;
                defaultSettingsSyncPresenter.repository.getRitualRepository().saveRitual((Ritual) this.argument);
                defaultSettingsSyncPresenter.settings = (Ritual) this.argument;
                return (Ritual) this.argument;
            case 14:
                // Same save-then-assign order as the settings case, but through the detail
                // presenter's own ritual repository.
                RitualDetailPresenter ritualDetailPresenter = (RitualDetailPresenter) this.receiver;
                ritualDetailPresenter.ritualRepository.saveRitual((Ritual) this.argument);
                ritualDetailPresenter.ritual = (Ritual) this.argument;
                return (Ritual) this.argument;
            case 15:
                SkillLevelPresenter skillLevelPresenter = (SkillLevelPresenter) this.receiver;
                IdBundle idBundle = (IdBundle) this.argument;
                // Compares the presenter's skill level with the repository's current one. The
                // IdBundle argument collects uids and is returned.
                SkillLevel skillLevel = ((SkillLevelPresenterData) skillLevelPresenter.getData()).skillLevel;
                String currentSkillId = skillLevelPresenter.ritualRepository.getCurrentSkillId();
                SkillLevel findById = skillLevelPresenter.goalRepository.find(currentSkillId);
                // A missing current level leaves the bundle unchanged. Otherwise its uid is always
                // added, and the start event is tracked only under the condition below.
                if (findById != null) {
                    SkillGoal skillGoal = findById.getSkillGoal();
                    // Tracks a start only for a level that is not completed, has a goal, and has a
                    // goal uid different from the one the presenter shows. The presenter's level
                    // must have a non-null goal when this is reached.
                    if (findById.getState() != GoalState.COMPLETED && skillGoal != null && !skillGoal.getUid().equals(skillLevel.getSkillGoal().getUid())) {
                        skillLevelPresenter.goalDropper.trackSkillLevelStarted(findById);
                    }
                    idBundle.ids.add(findById.getUid());
                }
                return idBundle;
            case 16:
                SkillLevelPresenterImpl skillLevelPresenterImpl = (SkillLevelPresenterImpl) this.receiver;
                // Lists the goals that belong to the given skill level's skill id.
                return skillLevelPresenterImpl.skillLevelRepository.getGoalRepository().listBySkill(((SkillLevel) this.argument).getSkillId());
            case 17:
                BasePresenter basePresenter5 = (SurveyPresenter) this.receiver;
                OnboardingStep onboardingStep2 = (OnboardingStep) this.argument;
                // Sends the survey step to the view through ActionDispatcher 15 and returns null.
                basePresenter5.withView(new app.today2.ActionDispatcher(15, basePresenter5, onboardingStep2));
                return null;
            case 18:
                SurveyPresenter surveyPresenter = (SurveyPresenter) this.receiver;
                String surveyId = (String) this.argument;
                // The result is TRUE only when the result store has no entry for the survey id,
                // and FALSE otherwise.
                if (surveyPresenter.resultStore.hasResult(surveyId)) {
                    return Boolean.FALSE;
                }
                return Boolean.valueOf(!surveyPresenter.resultStore.hasResult(surveyId));

            case 19:
                BehaviourEventTracker behaviourEventTracker = (BehaviourEventTracker) this.receiver;
                TriggeredEvent triggeredEvent = (TriggeredEvent) this.argument;
                // Runs every rule-engine consumer for one triggered event in order: flag
                // overrides, interactions, campaigns, hints, pending notifications and floating
                // assets. The start time is used for the elapsed-time log at the end.
                long currentTimeMillis = System.currentTimeMillis();
                Feature feature = behaviourEventTracker.feature;
                for (Map.Entry<String, String> entry : feature.getExpressionOverrides().entrySet()) {
                    String value2 = entry.getValue();
                    String key = entry.getKey();
                    try {
                        // Overrides whose value is the literal true or false in any letter case,
                        // such as TRUE, are skipped. Any other value is treated as an expression,
                        // evaluated against the event, and its Boolean result is set as the flag
                        // override.
                        if (!"true".equalsIgnoreCase(value2) && !"false".equalsIgnoreCase(value2)) {
                            feature.setFlagOverride(key, null, (Boolean) Attempt.of(new FeatureEvaluation(7, feature, value2, triggeredEvent)).recover(new FlowCallback(value2, 2)).getOrThrow());
                        }
                    } catch (Exception e) {
                        Ln.e("Feature", e, StateHelpers.concat3("track: [ ", key, " ] evaluation failed with error"));
                    }
                }
                InteractionManager interactionManager = behaviourEventTracker.interactionManager;
                Collection<? extends Interaction> interactions = behaviourEventTracker.sink.getInteractions();
                // Reads the cancellation token once before the loop. After it is cancelled, the
                // remaining interactions are skipped one by one rather than breaking out of the
                // loop.
                CancellationHandle token = behaviourEventTracker.pendingQueue.getToken();
                // Holding the manager's monitor keeps other code that locks the same manager out
                // while this batch is evaluated. A failing interaction is logged and does not stop
                // the others.
                synchronized (interactionManager) {
                    for (Interaction interaction : interactions) {
                        if (token.isCancelled()) {
                            continue;
                        }
                        try {
                            interactionManager.evaluate(interaction, false, triggeredEvent);
                        } catch (Exception e) {
                            Ln.wtf(InteractionManager.getLogTag(interaction), e, e.getMessage());
                        }
                    }
                }
                CampaignManager campaignManager = behaviourEventTracker.campaignManager;
                Collection<? extends Campaign> campaigns = behaviourEventTracker.dispatcher.getCampaigns();
                CancellationHandle token2 = behaviourEventTracker.pendingQueue.getToken();
                // Campaigns follow the same pattern as interactions: a fresh token, the manager's
                // lock, skipping after cancellation, and per-campaign error logging.
                synchronized (campaignManager) {
                    for (Campaign campaign : campaigns) {
                        if (token2.isCancelled()) {
                            continue;
                        }
                        try {
                            campaignManager.processCampaign(campaign, triggeredEvent);
                        } catch (Exception e) {
                            Ln.wtf(CampaignManager.getLogTag(campaign), e, e.getMessage());
                        }
                    }
                }
                Hints hints = behaviourEventTracker.hints;
                // Every hint type gets the event, in the order the enum declares them.
                for (Hints.HintType hintType : Hints.HintType.values()) {
                    hints.trigger(hintType, triggeredEvent);
                }
                PendingNotificationManager pendingNotificationManager = behaviourEventTracker.pendingNotifications;
                // The pending notifications are loaded and checked on the operation scheduler's
                // executor (OnboardingContinuation 11 cancels the eligible ones), so this call does
                // not wait for them.
                pendingNotificationManager.pendingRepository.observeAll().continueWith(new OnboardingContinuation(11, pendingNotificationManager, triggeredEvent), OperationScheduler.EXECUTOR);
                MiriVexHandler miriVexHandler = behaviourEventTracker.floatingAssets;
                ActionConsumer2 miriVexConsumer = new ActionConsumer2(4, miriVexHandler, triggeredEvent);
                // Each home asset type is passed with the event to the floating-asset handler
                // through ActionConsumer2 4.
                MiriVexHandler.homeAssetTypes.forEach(miriVexConsumer);
                // The logged time covers only the synchronous work above. The pending-notification
                // continuation may still be running.
                Ln.i("BehaviourManager", "finished evaluation for event %s. Time: %dms", triggeredEvent.getName(), Long.valueOf(System.currentTimeMillis() - currentTimeMillis));
                return null;
            case 20:
                // Delegates to the namespace's static evaluator, passing the namespace itself as
                // the first argument.
                return DefaultNamespaceImpl.evaluateInterstitialScreen((DefaultNamespaceImpl) this.receiver, (InterstitialScreenConfig) this.argument);
            case 21:
                StoreHolder storeHolder = (StoreHolder) this.receiver;
                String storeKey = (String) this.argument;
                // Answers from the store source's cache check for the key.
                return storeHolder.source.isCached(storeKey);
            case 22:
                // Here the receiver is the InputStream and the argument is a String passed to
                // StreamLoader.load, whose result is returned.
                return StreamLoader.load((InputStream) this.receiver, (String) this.argument);
            default:
                // Forwards a message Intent to this app's own messaging service and returns a
                // status code: -1 when started, 404 when no service was found, 401 or 402 when
                // starting fails.
                Context context = (Context) this.receiver;
                Intent intent = (Intent) this.argument;
                Object lock = ServiceLocks.LOCK;
                MessagingServiceResolver messagingServiceResolver = MessagingServiceResolver.getInstance();
                // The incoming intent is queued on the resolver. The service start below carries
                // only a new MESSAGING_EVENT intent, not the original one.
                messagingServiceResolver.pendingIntents.offer(intent);
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                // Limiting the intent to this app's package means only this app's own services can
                // resolve it.
                intent2.setPackage(context.getPackageName());
                String serviceName = null;
                // The resolved class name is cached on the shared resolver under its lock. The
                // first call queries the PackageManager, and later calls reuse the cached name.
                synchronized (messagingServiceResolver) {
                    String cachedName = messagingServiceResolver.serviceName;
                    if (cachedName != null) {
                        serviceName = cachedName;
                    } else {
                        ResolveInfo resolveService = context.getPackageManager().resolveService(intent2, 0);
                        if (resolveService != null) {
                            ServiceInfo serviceInfo = resolveService.serviceInfo;
                            // A service is accepted only if it belongs to this app's package. A
                            // missing ResolveInfo, ServiceInfo or name leaves serviceName null.
                            if (serviceInfo != null && context.getPackageName().equals(serviceInfo.packageName)) {
                                String name = serviceInfo.name;
                                if (name != null) {
                                    // Turns a relative class name into a full one. For example,
                                    // package org.sample with name .Push gives org.sample.Push.
                                    if (name.startsWith(".")) {
                                        messagingServiceResolver.serviceName = context.getPackageName() + serviceInfo.name;
                                    } else {
                                        messagingServiceResolver.serviceName = serviceInfo.name;
                                    }
                                    serviceName = messagingServiceResolver.serviceName;
                                }
                            }
                        }
                    }
                }
                // Without a resolved name, the intent keeps only its action and package and is not
                // given a class name.
                if (serviceName != null) {
                    intent2.setClassName(context.getPackageName(), serviceName);
                }
                try {
                    // Uses a foreground start when the resolver asks for one, otherwise a plain
                    // startService. A null ComponentName maps to 404, and any started service maps
                    // to -1.
                    return Integer.valueOf(messagingServiceResolver.shouldUseForegroundService(context) ? ForegroundServiceStarter.startForegroundService(context, intent2) == null ? 404 : -1 : context.startService(intent2) == null ? 404 : -1);
                } catch (SecurityException e) {
                    return 401;
                } catch (IllegalStateException e) {
                    e.toString();
                    return 402;
                }
        }
    }
}
