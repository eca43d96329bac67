/*
 * Keeps at most one pending tutorial step per screen and decides when each is shown, delayed,
 * completed or removed. A screen calls showStepIfPossible. That call either runs a queued action
 * after a short wait or starts a DispatchCallable task for the screen through the registry.
 * delayStep and executeStep then hand a step to an executor whose concrete type must match the
 * step type. Three cancellation sources keep the timers apart: schedulers for start delays,
 * pendingTasks for display durations and taskQueue for queued actions. The isDelaying and
 * isExecuting flags stop a second dispatch from starting while one is under way.
 */
package app.today;

import app.background2.DispatchCallable;
import app.callbacks3.ComputeTask;
import app.camera2.DispatchingCallback;
import app.clicks.TaskDispatcher;
import app.congrat.DeepLinkScriptContentManager;
import app.content3.ActionHandler;
import dispatch.CallbackDispatcher;
import app.dispatch5.ActionDispatcher;
import app.postdetails.SwitchTask;
import app.sections.model.ProfileCallbacks;
import tutorial.TutorialStepRegistry;
import app.tutorial.TutorialStore;

import app.time.Clock;

import co.sylavik.shared.Ln;
import co.sylavik.shared.util.Action;

import filters.ItemFilters;

import predicates.EntryFilter;

import app.task.CancellationTokenSource;
import app.task.Task2;

import tutorialsteps.BaseTutorialStep;
import tutorialsteps.DeeplinkTutorialStep;
import tutorialsteps.ResourceStepItem;
import tutorialsteps.SubscriptionTutorialStep;
import tutorialsteps.TutorialStepItem;
import tutorialsteps.TutorialStepItemData;

import tutorialmodel.TutorialScreen;
import tutorialmodel.TutorialStepType;
import tutorialmodel.TutorialTargetElement;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;

/**
 * Pairs pending tutorial steps with the screens that can show them.
 */
public final class TutorialStepHandler {
    /**
     * Wait in milliseconds before showStepIfPossible runs an action queued in pendingActions.
     */
    public static final Integer DELAY_MS = 500;

    private static final String TAG = "TutorialStepHandler";

    /**
     * Cancels pending step delays.
     */
    public CancellationTokenSource schedulers = new CancellationTokenSource();

    /**
     * Cancels tasks that belong to the current step, separately from {@link #taskQueue}.
     */
    public CancellationTokenSource pendingTasks = new CancellationTokenSource();

    /**
     * Cancels delayed pending actions.
     */
    public CancellationTokenSource taskQueue = new CancellationTokenSource();

    /**
     * The pending step of each screen.
     */
    public final HashMap<TutorialScreen, BaseTutorialStep> stepsByTutorial = new HashMap<>();

    /**
     * Pending actions to be run when their screen is shown.
     */
    public final HashMap<TutorialScreen, Action> pendingActions = new HashMap<>();

    /**
     * Maps each target element to its screen and lists the elements of each screen; it is also
     * handed to every DispatchCallable task.
     */
    public final TutorialStepRegistry tutorialRegistry;

    public final TutorialStore tutorialStorage;

    public final DeepLinkScriptContentManager ruleHandler;

    public final Clock stepScheduler;

    /**
     * Set when a queued action is scheduled; while it is true, showStepIfPossible returns at once.
     */
    public boolean isDelaying = false;

    /**
     * Set while a screen's DispatchCallable task or a primary-action step is in flight;
     * executeStep clears it, also when the executor refuses.
     */
    public boolean isExecuting = false;

    public TutorialStepHandler(TutorialStepRegistry tutorialRegistry, TutorialStore tutorialStorage, DeepLinkScriptContentManager ruleHandler, Clock scheduler) {
        this.tutorialRegistry = tutorialRegistry;
        this.tutorialStorage = tutorialStorage;
        this.ruleHandler = ruleHandler;
        this.stepScheduler = scheduler;
    }

    /**
     * Cancels every task tied to the current step, drops each map entry that EntryFilter 19
     * matches for this step, then tells the callback it is done.
     */
    public final void removeStep(SubscriptionCallback callback, BaseTutorialStep step) {
        // Make sure all other pending events are cancelled.
        pendingTasks.cancel();
        // A fresh source is swapped in after cancelling, so that duration timers registered by
        // later steps are not tied to the cancelled source.
        pendingTasks = new CancellationTokenSource();

        // Clear the current step.

        stepsByTutorial.entrySet().removeIf(new EntryFilter(step, 19));

        callback.onFinished();
    }

    /**
     * Acts only when the step pending on the element's screen targets this very element; a step on
     * the same screen aimed at another element is left alone. A CongratsView completes the step as
     * a non-popup, a SubscriptionCallback removes it, and any other executor type is ignored.
     */
    public final void dispatchStep(TutorialTargetElement tutorialState, StepExecutor callback) {
        Optional<BaseTutorialStep> step = findStep(tutorialState);
        if(!step.isPresent() || step.get().element != tutorialState) {
            return;
        }

        if (callback instanceof CongratsView) {
            this.completeTutorialStep(step.get(), (CongratsView) callback, false);
        } else if (callback instanceof SubscriptionCallback) {
            removeStep((SubscriptionCallback) callback, step.get());
        }
    }

    /**
     * Marks the step done in preferences and cancels its display timer. When the element belongs
     * to a screen, it drops that screen's pending step and returns the DispatchCallable task for
     * the screen; CallbackHandler peeks at the result and SwitchTask handles failure. An element
     * with no screen only shows the card and yields an already finished empty result.
     */
    public final Task2<Optional<BaseTutorialStep>> completeTutorialStep(BaseTutorialStep tutorial, CongratsView callback, boolean isPopUp) {
        Ln.i(TAG, "completeTutorialStep: %s, type: %s", tutorial.element, tutorial.type);
        // Each step id gets its own flag; for example, stepId intro gives the key
        // SHAPE_TUTORIAL_intro.
        tutorialStorage.preferences.storage.putBoolean("SHAPE_TUTORIAL_" + tutorial.stepId, true);
        pendingTasks.cancel();
        pendingTasks = new CancellationTokenSource();

        Optional<TutorialScreen> screen = tutorialRegistry.findScreenForElement(tutorial.element);

        if (screen.isPresent()) {
            TutorialScreen map = screen.get();
            // The step is removed before the async call starts, so showStepIfPossible no longer
            // sees it on the screen while the follow-up runs.
            stepsByTutorial.remove(screen.get());
            return Task2.call(new DispatchCallable(18, tutorialRegistry, map))
                    .peek(new CallbackHandler(this,callback,tutorial, isPopUp, map)).onError((app.functional.Callback<Exception>) new SwitchTask(16, callback,tutorial));
        }

        callback.showCard(tutorial,true);
        return Task2.forResult(Optional.empty());
    }

    /**
     * A positive delayMs waits on a token from schedulers, then runs ActionHandler, with
     * DispatchingCallback on failure; a zero or negative delay runs executeStep straight away. If
     * showStepIfPossible later starts a new DispatchCallable task, it cancels schedulers and drops
     * any delay still waiting.
     */
    public final void delayStep(BaseTutorialStep tutorial, StepExecutor callback, TutorialScreen map) {
        if (tutorial.delayMs > 0) {
            Ln.i(TAG, "delayStep: %s, type: %s", tutorial.element, tutorial.type);
            Task2.delay(tutorial.delayMs, schedulers.register())
                    .subscribe(new ActionHandler(this,tutorial, callback, map, 2), new app.dispatch6.DispatchingCallback(19, this, tutorial));
        } else {
            executeStep(tutorial, callback, map);
        }
    }

    /**
     * REWARD, RESOURCE, MESSAGE and DEEP_LINK steps need a CongratsView executor, SUBSCRIPTION
     * needs a SubscriptionCallback and BUBBLE and FULL_SCREEN the Today presenter; any other
     * pairing throws ClassCastException. A refused step
     * only clears isExecuting and leaves the map unchanged.
     */
    public final void executeStep(BaseTutorialStep tutorial, StepExecutor executor, TutorialScreen map) {
        if (!executor.canExecute()) {
            Ln.i(TAG, "executor denied execution of Step: %s, type: %s", tutorial.element, tutorial.type);
            isExecuting = false;
            return;
        }

        // putIfAbsent keeps a step already pending for this screen; the new step is still shown,
        // but findStep and dispatchStep go on answering with the older one.
        stepsByTutorial.putIfAbsent(map, tutorial);
        Ln.i(TAG, "executeStep: %s, type: %s", tutorial.element, tutorial.type);
        switch (tutorial.type) {
            case REWARD:
                ((CongratsView) executor).showReward((TutorialStepItem) tutorial);
                break;
            case SUBSCRIPTION:
                ((SubscriptionCallback) executor).showSubscription((SubscriptionTutorialStep) tutorial);
                break;
            case RESOURCE:
                ResourceStepItem resourceStep = (ResourceStepItem) tutorial;
                CongratsView resourceView = (CongratsView) executor;
                // The resource is loaded by id asynchronously. On success, ActionDispatcher gets
                // the view and the step; on failure, the app.dispatch6 TaskDispatcher gets the id.
                Task2.call(new TaskDispatcher(19, this, resourceStep.resourceId))
                        .subscribe(new ActionDispatcher(15, this, resourceView, resourceStep),
                                new app.dispatch6.TaskDispatcher(17,resourceStep.resourceId, resourceStep));
                break;
            case MESSAGE:
                ((CongratsView) executor).showPopup((TutorialStepItemData) tutorial);
                break;
            case DEEP_LINK:
                ((CongratsView) executor).launchDeeplink((DeeplinkTutorialStep) tutorial);
                break;
            case BUBBLE:
            case FULL_SCREEN:
                // The remote config's bubble and full-screen steps (TutorialStepMapper) are drawn by
                // the Today view itself, on the main thread.
                Task2.call(() -> {
                    ((today.TodayPresenter) executor).withView(view -> {
                        if (tutorial instanceof tutorial.BubbleStep) {
                            view.handleBubbleStep((tutorial.BubbleStep) tutorial);
                        } else {
                            view.handleFullScreenStep((tutorial.FullScreenStep) tutorial);
                        }
                    });
                    return null;
                }, Task2.UI_THREAD_EXECUTOR);
                break;
            default:
                // An unknown type is only logged; clearing isExecuting and the duration timer
                // below still apply.
                Ln.wtf(TAG, "unsupported step type: %s for stepId: %s", tutorial.type.toString(), tutorial.stepId);
        }

        // Cleared as soon as the step is handed over, even though RESOURCE, BUBBLE and FULL_SCREEN
        // finish asynchronously.
        isExecuting = false;
        // A positive durationMs arms a timer on pendingTasks. completeTutorialStep and removeStep
        // cancel that timer, so only a step left alone for that long reaches DispatchingCallback.
        if(tutorial.durationMs > 0) {
            Task2.delay(tutorial.durationMs, pendingTasks.register()).subscribe(new DispatchingCallback(15,this,tutorial,executor), new coaching2.ActionDispatcher(21));
        }

    }



    /**
     * Resolves the element's screen first; the result is empty when the element has no screen or
     * the screen has no pending step.
     */
    public final Optional<BaseTutorialStep> findStep(TutorialTargetElement elementName) {
        Optional<TutorialScreen> screen = tutorialRegistry.findScreenForElement(elementName);
        if (!screen.isPresent()) {
            return Optional.empty();
        }

        return Optional.ofNullable(stepsByTutorial.get(screen.get()));
    }

    /**
     * If no step passes ItemFilters, or the pending step is a PRIMARY_ACTION step,
     * ActionClickConsumer runs for the element's screen, and nothing happens if the element has
     * none. Any other matching step is completed first; once that task finishes, TodayItemsLoader
     * carries on with the same element, id, view and action.
     */
    public final void tryStartStep(TutorialTargetElement stepElement, String stepId, CongratsView v, Action then) {
        Optional<BaseTutorialStep> maybeStep = findStep(stepElement)
                .filter(new ItemFilters(1, stepElement, stepId));

        if (!maybeStep.isPresent() || maybeStep.get().type == TutorialStepType.PRIMARY_ACTION) {
            Optional<TutorialScreen> screen = tutorialRegistry.findScreenForElement(stepElement);
            screen.ifPresent(new ActionClickConsumer(v, this,stepElement,then, stepId));
        } else {
            // Otherwise complete this step first.
            completeTutorialStep(maybeStep.get(), v, false)
                    .whenComplete(new TodayItemsLoader(this, stepElement, stepId, v, then, 0));
        }

    }

    public final void showStepIfPossible(TutorialScreen screen, StepExecutor executor) {
        Ln.i(TAG, "showStepIfPossible: %s", screen);

        if (isDelaying || isExecuting) {
            // only dispatch one step at a time.
            return;
        }

        // Null when the registry lists no elements for this screen, which sends the call down the
        // no-step branch.
        List<TutorialTargetElement> elements = tutorialRegistry.screenElements.get(screen);
        BaseTutorialStep step = stepsByTutorial.get(screen);
        // A stored step whose element is not listed for this screen is treated as no step.
        if (step == null || elements == null || !elements.contains(step.element)) {
            Action action = pendingActions.get(screen);
            if (action != null) {
                isDelaying = true;
                // The action is removed right after scheduling, so each queued action is scheduled
                // once; taskQueue can still cancel it before it runs.
                Task2.delay(DELAY_MS, taskQueue.register())
                        .subscribe(new SwitchTask(15,this,action), new ProfileCallbacks(6));
                pendingActions.remove(screen);
                isExecuting = false;
            } else {
                // Make sure all other pending events are cancelled.
                schedulers.cancel();
                schedulers = new CancellationTokenSource();
                isExecuting = true;
                Task2.call(new DispatchCallable(18, tutorialRegistry, screen)).subscribe(new CallbackDispatcher(17,this,executor, screen));
            }
            return;
        }

        // When the step is on this screen, only a SubscriptionCallback executor acts, and only on
        // a PRIMARY_ACTION step, which goes to ComputeTask; every other case ends with isExecuting
        // false and nothing shown.
        if (executor instanceof SubscriptionCallback) {
            isExecuting = true;
            SubscriptionCallback callback = (SubscriptionCallback) executor;
            step = stepsByTutorial.get(screen);
            if (step != null && step.type == TutorialStepType.PRIMARY_ACTION) {
                Task2.call(new DispatchCallable(18, tutorialRegistry, screen))
                        .subscribe(new ComputeTask(this, step,callback,screen,3));
            } else {
                isExecuting = false;
            }
        }
    }


}
