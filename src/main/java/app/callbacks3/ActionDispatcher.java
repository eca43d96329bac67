/*
 * Runs one deferred step for one of many unrelated components. Each instance pairs a target object
 * with an integer action id. When a handler or executor runs it, run() casts the target to the
 * type that id expects and performs that component's step. The steps cover camera pipeline work,
 * text-input command batching, activity recreation, progress-bar and process-lifecycle
 * bookkeeping, invalidation registration, training-step advancement, subscription restore and
 * several UI adjustments. An id without its own case falls through to the default onboarding
 * branch. The only state is the two final fields.
 */
package app.callbacks3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.android.TrainingServiceToggle;
import audio.Releasable;
import sound.SoundSource;
import app.binding2.FragmentOnboardingSolviVexBinding;
import bindings.PlayRitualBinding;
import app.camera.impl.CameraUseCase;
import app.camera.impl.CaptureController;
import app.camera.impl.ImageProcessor;
import app.camera.impl.Measurement;
import app.camera2.RotatingSurface;
import app.clicks.Dialogs;
import app.compat.ActivityCompatUtils;
import app.compat.ActivityRecreator;
import app.compat.TokenCheckTask;
import app.compat.UnregisterCallbacksTask;
import app.compose.collection.ItemVector;
import app.compose.input.InputMethodController;
import app.compose.input.TextInputServiceImpl;
import app.db.invalidation.InvalidationCallback;
import app.db.invalidation.InvalidationClient;
import app.db.invalidation.InvalidationService;
import app.db.invalidation.InvalidationTracker;
import app.dispatch.RestoreSubscriptionMessageHandler;
import app.net.PendingCall;
import app.onboarding.solvivex.OnboardingSolviVexFragment;
import app.player.PlaybackCallback;
import app.player.VideoPlayerController;
import app.render.RenderTarget;
import speech.SpeechController;
import tooltip.TutorialBuilder;
import app.ui.today.TodayFragment;
import app.util.CountdownTimer;
import app.util.PeriodicCountdownTimer;
import congrat.layerscene.CongratsSceneFragment;
import congrat.layerscene.SceneTransitionListener;

import co.sylavik.app.R;
import co.sylavik.app.android.LorviTroService;
import co.sylavik.app.android.TrainingNotification;
import co.sylavik.app.android.TrainingService;
import co.sylavik.app.ui.screen.ForegroundActivityTracker;
import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity;
import co.sylavik.app.ui.screen.interstitial.InterstitialLifeSumFragment;
import co.sylavik.app.ui.screen.login.LoginActivity;
import co.sylavik.app.ui.screen.main.today.viewholder.RitualViewHolder;
import co.sylavik.app.ui.screen.webview.PayWebActivity;
import co.sylavik.app.ui.views.ScaleFloatingActionButton;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.TrainingStep;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ui.mainscreen.FabMenuToggleListener;
import ui.mainscreen.FabPressFeedbackListener;
import ui.mainscreen.MainFabController;

/** Runs one of several posted actions on its target, picked by the action id. */
public final class ActionDispatcher implements Runnable {
    /**
     * Selects the branch in run(). It is fixed at construction, so an instance performs the same
     * action each time it runs.
     */
    public final int actionId;
    /**
     * The object the chosen branch casts and acts on. Its runtime type must match the cast in that
     * branch, or run() throws ClassCastException.
     */
    public final Object target;

    public ActionDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        // The pairing of id and target type is checked only here, at run time; the constructor
        // accepts any combination.
        switch (this.actionId) {
            case 0:
                final SessionConfigHolder segment = (SessionConfigHolder)this.target;
                // The holder is passed to its own onFinished as the argument.
                segment.onFinished(segment);
                break;

            case 1:
                ((ImageProcessor) this.target).processNext();
                break;
            case 2:
                ((CaptureController.PendingRequest) this.target).submit();
                break;
            case 3: ((Measurement) this.target).pendingFuture.cancel(true);

                break;
            case 4:
                CameraUseCase useCase = (CameraUseCase)this.target;
                CameraUseCase.Defaults connectivity = CameraUseCase.DEFAULT_CONFIG;
                useCase.refresh();
                break;
            case 5:

                ((RotatingSurface) this.target).close();


                break;
            case 7:
                RenderTarget.invalidate((RenderTarget) this.target);
                break;
            case 8: {
                // Applies a batch of queued text-input commands in one frame instead of one at a
                // time.
                TextInputServiceImpl this$0 = (TextInputServiceImpl) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.frameCallback = null;
                boolean focused = this$0.view.isFocused();
                ItemVector commands = this$0.commands;
                // An unfocused view gets no input changes, so its queued commands are dropped
                // without being applied.
                if (!focused) {
                    commands.clear();
                } else {
                    // fold the queued commands into one start/stop and one show/hide decision
                    Ref.ObjectRef<Boolean> startInput = new Ref.ObjectRef<>();
                    Ref.ObjectRef<Boolean> showKeyboard = new Ref.ObjectRef<>();
                    int size = commands.size;
                    if (size > 0) {
                        Object[] content = commands.content;
                        int index = 0;
                        do {
                            TextInputServiceImpl.Command command = (TextInputServiceImpl.Command) content[index];
                            int ordinal = command.ordinal();
                            // Ordinal 0 sets both flags TRUE and ordinal 1 sets both FALSE.
                            // Ordinals 2 and 3 change only the keyboard flag, and only while no
                            // earlier command in this batch stopped input. Later commands win. For
                            // example, ordinal 0, then ShowKeyboard, then ordinal 1 ends with both
                            // flags FALSE. Ordinal 1 followed by ShowKeyboard leaves the keyboard
                            // flag FALSE.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if ((ordinal == 2 || ordinal == 3)
                                            && !Intrinsics.areEqual(startInput.element, Boolean.FALSE)) {
                                        showKeyboard.element = command == TextInputServiceImpl.Command.ShowKeyboard;
                                    }
                                } else {
                                    showKeyboard.element = startInput.element = Boolean.FALSE;
                                }
                            } else {
                                showKeyboard.element = startInput.element = Boolean.TRUE;
                            }
                        } while (++index < size);
                    }
                    // The batch is consumed here, so each queued command is applied at most once.
                    commands.clear();
                    // The two restartInput calls bracket the keyboard step. Input that was started
                    // is restarted before the keyboard is shown or hidden; input that was stopped
                    // is restarted only after the keyboard is hidden.
                    if (Intrinsics.areEqual(startInput.element, Boolean.TRUE)) {
                        this$0.inputMethodManager.restartInput();
                    }
                    Boolean show = showKeyboard.element;
                    // A null flag means no command in the batch touched the keyboard, so its
                    // visibility is left as it is.
                    if (show != null) {
                        boolean showValue = show;
                        InputMethodController inputMethodManager = this$0.inputMethodManager;
                        if (showValue) {
                            inputMethodManager.showSoftInput();
                        } else {
                            inputMethodManager.hideSoftInput();
                        }
                    }
                    if (Intrinsics.areEqual(startInput.element, Boolean.FALSE)) {
                        this$0.inputMethodManager.restartInput();
                    }
                }
                break;

            }
            case 9:
                final Function0 function0 = (Function0)this.target;
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                // Invokes the wrapped Kotlin lambda; its return value is ignored.
                function0.invoke();


                break;
            case 10: {
                final Activity activity = (Activity)this.target;
                final int flags = ActivityCompatUtils.DEFAULT_FLAGS;
                // Nothing is done for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    final int sdk = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    // From API 28 the framework recreate() is used directly and no reflection is
                    // involved.
                    if (sdk >= 28) {
                        final Class<?> threadClass = ActivityRecreator.activityThreadClass;
                        activity.recreate();
                        recreated = true;
                    } else {
                        final Class<?> threadClass = ActivityRecreator.activityThreadClass;
                        // On API 26 and 27 the reflected requestRelaunchActivity is called on the
                        // activity thread instead of recreate(). That method must have been found,
                        // and so must one of the performStopActivity variants.
                        final boolean relaunchApi = sdk == 26 || sdk == 27;
                        final Method relaunch = ActivityRecreator.requestRelaunchActivity;
                        // relaunch through the activity thread when the reflected members are there
                        if (!(relaunchApi && relaunch == null
                                || ActivityRecreator.performStopActivity2Params == null
                                && ActivityRecreator.performStopActivity3Params == null)) {
                            try {
                                // The activity's token and main thread object are read by
                                // reflection. If either is null, recreated stays false and the
                                // plain recreate() below runs.
                                final Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    final Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        final Application application = activity.getApplication();
                                        final ActivityRecreator.LifecycleCheckCallbacks callbacks =
                                                new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                        // LifecycleCheckCallbacks are registered, and a
                                        // TokenCheckTask holding the token is posted to the main
                                        // handler, before the relaunch. The finally block posts
                                        // their unregistration even when the relaunch call throws.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        final Handler handler = ActivityRecreator.mainHandler;
                                        handler.post(new TokenCheckTask(callbacks, token));
                                        try {
                                            if (relaunchApi) {
                                                final Boolean no = Boolean.FALSE;
                                                relaunch.invoke(activityThread, new Object[] { token, null, null, 0, no, null, null, no, no });
                                            }
                                            else {
                                                activity.recreate();
                                            }
                                        }
                                        finally {
                                            handler.post(new UnregisterCallbacksTask(application, callbacks));
                                        }
                                        recreated = true;
                                    }
                                }
                            }
                            catch (Throwable t) {
                                // fall back to a plain recreate below
                            }
                        }
                    }
                    // Every path that did not finish the reflective relaunch ends here with a
                    // plain recreate(). This includes a caught Throwable and a null token or
                    // thread.
                    if (!recreated) {
                        activity.recreate();
                    }
                }

                break;
            }
            case 11: // show the bar once its minimum delay has passed
                final ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar)this.target;
                contentLoadingProgressBar.c = -1L;
                contentLoadingProgressBar.f = false;
                // The runnable g is removed before h is scheduled, so g does not stay pending
                // alongside it.
                contentLoadingProgressBar.removeCallbacks(contentLoadingProgressBar.g);
                contentLoadingProgressBar.d = false;
                // The runnable h is posted 500 ms out only while e is false. Setting e afterwards
                // keeps a second run from posting it again.
                if (!contentLoadingProgressBar.e) {
                    contentLoadingProgressBar.postDelayed(contentLoadingProgressBar.h, 500L);
                    contentLoadingProgressBar.e = true;
                }

                break;
            case 12:
                ((androidx.emoji2.text.n_2.b_2) this.target).c();
                break;
            case 13: {
                ProcessLifecycleOwner this$0 = (ProcessLifecycleOwner) this.target;

                ProcessLifecycleOwner instance = ProcessLifecycleOwner.k;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // d is checked before c so that ON_PAUSE is dispatched and e is set before the
                // ON_STOP test, which needs e. With both counters at zero, one run dispatches
                // ON_PAUSE and then ON_STOP.
                if (this$0.d == 0) {
                    this$0.e = true;
                    this$0.h.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (this$0.c == 0 && this$0.e) {
                    this$0.h.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    this$0.f = true;
                }
                break;
            }
            case 14: {
                final InvalidationClient this$0 = (InvalidationClient) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The callback is registered with the remote service and the returned client id is
                // stored before the observer is added. If registerCallback throws RemoteException,
                // the observer is not added and the exception is swallowed. Nothing happens while
                // service is null.
                try {
                    final InvalidationService service = this$0.service;
                    if (service != null) {
                        this$0.clientId = service.registerCallback(this$0.callback, this$0.name);
                        final InvalidationTracker tracker = this$0.tracker;
                        final InvalidationTracker.Observer observer = this$0.observer;
                        // observer is a lateinit property; reading it before assignment raises
                        // UninitializedPropertyAccessException.
                        if (observer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                        tracker.addObserver(observer);
                    }
                }
                catch (RemoteException ex) {}
                break;
            }
            case 15: {
                final InvalidationCallback this$0 = (InvalidationCallback) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                throw null;
            }
            case 16: {
                androidx.work.impl.background.systemalarm.c_2.b(
                        (androidx.work.impl.background.systemalarm.c_2) this.target);
                break;
            }
            case 17: {
                final PlayRitualBinding binding = ((LorviTroService) this.target).binding;

                // The play button is marked not hidden and its show animator started only while
                // the binding exists.
                if (binding != null) {
                    final ScaleFloatingActionButton lorviTroFab = binding.playFab;
                    lorviTroFab.hidden = false;
                    lorviTroFab.showAnimator.start();
                }
                break;
            }
            case 18: {
                final TrainingService service = (TrainingService) target;
                // A next step exists when stepIndex + 1 is below the step count. With 3 steps,
                // index 1 gives 2 < 3 and the service advances; index 2 gives 3 < 3, which is
                // false, so training completes.
                if (service.stepIndex + 1 < service.trainingSteps.size()) {
                    service.nextStep();
                    final TrainingNotification notification = service.notification;
                    if (notification != null) {
                        // The notification is given the new current step before it is refreshed,
                        // so it shows that step's text.
                        Ln.i("TrainingPersistentNotification", "notifyNextTrainingStep() called with %s", new Object[] { (String) (notification.currentStep = service.currentStep).get(TrainingStep.textColumn) });
                        notification.showOrRefresh();
                    }
                    // The step's sound is played only when v0 returns false for it.
                    if (!androidx.compose.ui.platform.b2_2.v0(service.currentStep.getSound())) {
                        final SoundSource.FromUrl source = new SoundSource.FromUrl(service.currentStep.getSound());
                        final boolean hasNoDuration = service.currentStep.isPauseStep();
                        final boolean ducked = service.ducked;
                        final Releasable primaryPlayer = service.primaryPlayer;
                        final Context applicationContext = service.getApplicationContext();
                        // A step without duration loops its sound; once loaded, the sound starts
                        // at the ducked or the full volume, as the service was ducked or not.
                        final TrainingServiceToggle trainingServiceToggle = new TrainingServiceToggle(service, ducked);
                        primaryPlayer.getClass();
                        Intrinsics.checkNotNullParameter(applicationContext, "context");
                        primaryPlayer.prepare(applicationContext, source, hasNoDuration, trainingServiceToggle);
                    }
                    // The step's text-to-speech string is spoken only when v0 returns false for it
                    // and a speech controller exists.
                    if (!androidx.compose.ui.platform.b2_2.v0((String)service.currentStep.get(TrainingStep.ttsColumn))) {
                        final String s = service.currentStep.get(TrainingStep.ttsColumn);

                        final SpeechController tts = service.tts;
                        if (tts != null) {
                            tts.speak(s, false);
                        }
                    }
                    (service.countdown = new PeriodicCountdownTimer(service.elapsedMillis, 100L)).addListener(service);
                    final CountdownTimer countdown = service.countdown;
                    // The countdown is started while holding its own lock, with its remaining time
                    // as the length.
                    synchronized (countdown) {
                        countdown.start(countdown.millisUntilFinished);
                    }
                }
                else {
                    // Players are stopped and the service reset before anything is reported.
                    service.stopPlayers();
                    service.reset(true);
                    // The notification is switched to its completed, non-ongoing form only when
                    // the service was not stopped and no activity is in the foreground.
                    if (!service.stopped && !ForegroundActivityTracker.Holder.INSTANCE.hasActivity()) {
                        final TrainingNotification notification2 = service.notification;
                        notification2.getClass();
                        Ln.i("TrainingPersistentNotification", "notifyTrainingCompleted() called", new Object[0]);
                        notification2.completed = true;
                        notification2.builder.setOngoing(false);
                        notification2.showOrRefresh();
                    }
                    // The completion broadcast is sent in every completion case, whether or not
                    // the notification changed.
                    service.localBroadcastManager.sendBroadcast(new Intent("BROADCAST_TRAINING_COMPLETED"));
                }
                break;
            }
            case 19:
                ((PendingCall) this.target).cancel();

                break;
            case 20: {
                final RestoreSubscriptionMessageHandler this$0 = (RestoreSubscriptionMessageHandler) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");


                // The dialog appears only when the restore succeeds and a tracked foreground
                // activity exists that is not a PayWebActivity.
                if (this$0.subscriptionManager.restoreWebSubscription()) {
                    Ln.v("AndroidRestoreSubscriptionFcmMessageHandler", "restored web subscription on push notification");
                    final Activity c = this$0.activityTracker.hasActivity() ? this$0.activityTracker.activityRef.get() : null;
                    if (c != null && !(c instanceof PayWebActivity)) {
                        Dialogs.subscriptionRestored(c, false).show();
                    }
                }
                break;
            }
            case 21: {
                final VideoPlayerController this$0 = (VideoPlayerController) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final com.google.android.exoplayer2.k_2 player = this$0.player;
                if (player == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
                // A stall is reported only when the player's i() value is 2 or 1. For any other
                // value run() returns at once and the listener is not called.
                if (player.i() != 2) {
                    final com.google.android.exoplayer2.k_2 player2 = this$0.player;
                    if (player2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    if (player2.i() != 1) {
                        return;
                    }
                }
                final PlaybackCallback callback = this$0.getListener();
                if (callback != null) {
                    callback.onStalled();
                }
                break;
            }
            case 22: {
                final SceneTransitionListener sceneTransitionListener = (SceneTransitionListener) this.target;
                int initialValue = CongratsSceneFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(sceneTransitionListener, "$listener");
                // Signals the end of the scene transition to the captured listener.
                sceneTransitionListener.onTransitionEnd();
                break;
            }
            case 23: {
                HabitDetailActivity activity2 = (HabitDetailActivity) this.target;
                // isEdited makes the scroller start only on the first run; later runs do nothing.
                if (!activity2.isEdited) {
                    activity2.isEdited = true;
                    activity2.scroller.start();
                }
                break;
            }
            case 24:
                final InterstitialLifeSumFragment interstitialLifeSumFragment = ((InterstitialLifeSumFragment) this.target);

                final DecelerateInterpolator decelerateInterpolator = InterstitialLifeSumFragment.INTERPOLATOR;
                Intrinsics.checkNotNullParameter(interstitialLifeSumFragment, "this$0");
                // Starts the fragment's animation.
                interstitialLifeSumFragment.startAnimation();

                break;
            case 25:
                // Delegates to the static login-start handler with the activity.
                LoginActivity.onLoginStarted((LoginActivity) this.target);
                break;
            case 26:
                final TodayFragment todayFragment = (TodayFragment) this.target;
                // initialize() runs only while initialized is false, so repeated posts initialize
                // the fragment once.
                if (!todayFragment.initialized) {
                    todayFragment.initialized = true;
                    todayFragment.initialize();
                }
                break;
            case 27:
                FabMenuToggleListener fabListener = (FabMenuToggleListener) this.target;

                final MainFabController fab = fabListener.host;
                // Builds a tutorial bubble anchored to the FAB menu. It uses the onboarding
                // string, a delay of 500, dismissal on an outside touch and a highlighted target.
                // Its listener wraps the same FabMenuToggleListener.
                final TutorialBuilder bubbleBuilder = new TutorialBuilder((Activity) fab.activity);
                bubbleBuilder.targetView = fab.fabMenu;
                bubbleBuilder.textRes = R.string.onboarding_mmf;
                bubbleBuilder.delay = 500;
                bubbleBuilder.cancelOnTouchOutside = true;
                bubbleBuilder.highlightTarget = true;
                bubbleBuilder.listener = new FabPressFeedbackListener(fabListener);
                bubbleBuilder.build().show((Activity) fab.activity);
                break;

            case 28:
                // Recomputes the name padding of the ritual row.
                RitualViewHolder.updateNamePadding((RitualViewHolder) this.target);
                break;
            default:
                // Sets side 3 of the recycler view's padding to the floating button container's
                // height plus the view's current bottom padding. For example, a height of 56 and a
                // bottom padding of 16 give 72.
                final OnboardingSolviVexFragment fragment = (OnboardingSolviVexFragment) this.target;

                final int floatingButtonMargin = OnboardingSolviVexFragment.Companion.getFloatingButtonMargin();
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final FragmentOnboardingSolviVexBinding binding = fragment.binding;
                // binding is lateinit and is read twice; each read throws if it is unassigned.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View contentContainer = binding.recyclerView;
                final int paddingBottom = contentContainer.getPaddingBottom();
                final FragmentOnboardingSolviVexBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.setPaddingSide(contentContainer, 3, binding2.floatingButtonContainer.getHeight() + paddingBottom);

                break;



        }

    }

}
