/*
 * One OnClickListener shared by unrelated views: classId picks both the type the target is cast to
 * and the action run on click. Case 0 reloads the fragment's html and shows it through HtmlLoader
 * step 1 on the UI thread. Cases 1 to 8 act on training, menu, dialog, alarm-style, overlay and
 * player controls. Any other id delegates to EntryForm.handleClick with the clicked view. The
 * constructor takes the target first and classId second, the reverse order of the continuation
 * classes here.
 */
package app.garvolix;

import android.view.View;

import app.entry.EntryForm;
import app.overlay.OverlayController;
import app.util.CountdownTimer;

import co.sylavik.app.android.TrainingNotification;
import co.sylavik.app.android.TrainingService;
import co.sylavik.app.ui.screen.training.TrainingFragment;
import co.sylavik.app.ui.views.FloatingActionMenu;
import co.sylavik.app.ui.views.QuitRitualView;
import co.sylavik.app.ui.views.TrainingStepView;
import co.sylavik.app.ui.views.alarmstyle.AlarmStyleButton;
import co.sylavik.shared.Ln;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.task.Task2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several views; the class id selects the target's action.
 */
public final class ViewClickHandler implements View.OnClickListener {

    /**
     * Must match the runtime type of target, or the cast in onClick throws ClassCastException.
     */
    public final int classId;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                GarvoLixFragment garvoLixFragment = (GarvoLixFragment) this.target;
                // The loading state is set before loadContent starts. HtmlLoader case 1 calls
                // showLoading again if the load fails.
                garvoLixFragment.binding.setLoading(Boolean.TRUE);
                garvoLixFragment.binding.l();
                // Runs on Task2.UI_THREAD_EXECUTOR because HtmlLoader case 1 touches the web view
                // and the fragment's views.
                garvoLixFragment.loadContent().continueWith(new HtmlLoader(garvoLixFragment, 1), Task2.UI_THREAD_EXECUTOR);
                break;
            }
            case 1: {
                TrainingFragment trainingFragment = (TrainingFragment) this.target;
                BaseTransientBottomBar baseTransientBottomBar = trainingFragment.downloadFailedSnackbar;
                // The snackbar is handled only when it exists and passes this check;
                // updateInternetSnackbar runs in either case.
                if (baseTransientBottomBar != null && baseTransientBottomBar.d()) {
                    trainingFragment.downloadFailedSnackbar.b(3);
                }
                trainingFragment.updateInternetSnackbar();
                break;
            }
            case 2: {
                FloatingActionMenu floatingActionMenu = (FloatingActionMenu) this.target;
                // The menu's own animated flag is used for both directions, so each click toggles
                // between opened and closed with the same animation setting.
                boolean animated = floatingActionMenu.animated;
                if (floatingActionMenu.opened) {
                    floatingActionMenu.close(animated);
                } else {
                    floatingActionMenu.open(animated, null);
                }
                break;
            }
            case 3: {
                QuitRitualView.Listener quitListener = ((QuitRitualView) this.target).listener;
                if (quitListener != null) {
                    quitListener.onDismiss();
                }
                break;
            }
            case 4: {
                TrainingStepView.TrainingStepListener trainingStepListener = ((TrainingStepView) this.target).listener;
                if (trainingStepListener != null) {
                    // The listener is cast to TrainingFragment, so any other TrainingStepListener
                    // implementation throws ClassCastException here.
                    TrainingService trainingService = ((TrainingFragment) trainingStepListener).trainingService;
                    // Passes stepIndex, 0 and the step count; with 5 steps at index 2 this call
                    // gets (2, 0, 5).
                    trainingService.notification.setProgressFinished(trainingService.stepIndex, 0L, trainingService.trainingSteps.size());
                    // If the click runs on the main thread, stopRunnable cannot run before this
                    // handler returns, so it sees playing already cleared below.
                    trainingService.mainHandler.postDelayed(trainingService.stopRunnable, 100L);
                    CountdownTimer countdown = trainingService.countdown;
                    if (countdown != null) {
                        countdown.stop(trainingService);
                    } else {
                        Ln.e("TrainingService", "Timer can't be null!");
                    }
                    trainingService.playing = false;
                    trainingService.notification.update(1, trainingService.elapsedMillis);
                    TrainingNotification notification = trainingService.notification;
                    notification.getClass();
                    Ln.d("TrainingPersistentNotification", "notifyPlayPause()");
                    notification.showOrRefresh();
                }
                break;
            }
            case 5: {
                AlarmStyleButton alarmStyleButton = (AlarmStyleButton) this.target;
                int defaultFlags = AlarmStyleButton.DEFAULT_FLAGS;
                // Throws NullPointerException if target is null, before isChecked is reached.
                Intrinsics.checkNotNullParameter(alarmStyleButton, "this$0");
                // A click on an already checked button does nothing. An unchecked one reports its
                // alarm style to the click listener, which is skipped when null.
                if (!alarmStyleButton.isChecked()) {
                    Function1 onClickListener = alarmStyleButton.getOnClickListener();
                    if (onClickListener != null) {
                        onClickListener.invoke(alarmStyleButton.getAlarmStyle());
                        break;
                    }
                }
                break;
            }
            case 6: {
                OverlayController overlayController = (OverlayController) this.target;
                // perform runs before close(true), so the overlay closes after each click unless
                // perform throws.
                overlayController.clickAction.perform();
                overlayController.close(true);
                break;
            }
            case 7:
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) this.target);
                break;
            case 8: {
                com.google.android.exoplayer2.ui.d_2.f_2 holder = (com.google.android.exoplayer2.ui.d_2.f_2) this.target;
                int viewType = com.google.android.exoplayer2.ui.d_2.f_2.g;
                // Position 0 passes I0 to e and position 1 passes N0. Any other position dismisses
                // J0, including RecyclerView.NO_POSITION (-1) for a holder that is no longer
                // bound.
                int adapterPosition = holder.getAdapterPosition();
                com.google.android.exoplayer2.ui.d_2 controlView = holder.this$0;
                if (adapterPosition != 0) {
                    if (adapterPosition != 1) {
                        controlView.J0.dismiss();
                        break;
                    } else {
                        controlView.e(controlView.N0);
                        break;
                    }
                } else {
                    controlView.e(controlView.I0);
                    break;
                }
            }
            default:
                // Any classId above 8 lands here, so the target must be an EntryForm.
                EntryForm.handleClick((EntryForm) this.target, view);
                break;
        }
    }

    public ViewClickHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
