/*
 * Handles clicks for many unrelated screens and views through one View.OnClickListener class: the
 * index and target passed to the constructor are kept in final fields. On each click the matching
 * case casts target to its own type and acts on it. Index values outside 0 to 13 go to the default
 * case, which passes both target and the clicked view to ViewClickHandler. A target that does not
 * match its index is not caught when the object is built; the cast fails with a ClassCastException
 * only when the click arrives.
 */
package app.listeners2;

import onboarding.LogoAnimationController;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.skilllevel.GoalFragment;
import co.sylavik.app.ui.screen.training.TrainingFragment;
import co.sylavik.app.ui.screen.webview.PayWebFragment;
import co.sylavik.app.ui.views.OnboardingPositiveNegativeListener;
import co.sylavik.app.ui.views.QuitRitualView;
import co.sylavik.app.ui.views.TrainingStepView;
import co.sylavik.shared.billing.WebFloatingButtonTracker;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import gi.ClickDelegate;
import app.language.NetworkStatusWatcher;
import ii.ErrorDialog;
import app.dravovio.fragments.DravoVioStartFragment;
import app.garvolix.GarvoLixFragment;
import th.ConnectivityFragment;
import u50.ViewClickHandler;
import app.ui.shared.AlertDialogBuilder;

// Routes a click to one of several targets; the index selects the handling.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 13 pick a dedicated case; any other value, negative ones included, reaches the
     * default branch.
     */
    public final int index;
    /**
     * Held as Object so one class can serve every case; its real type must match what the case for
     * index casts to.
     */
    public final Object target;

    public ClickDispatcher(final Object target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view is ignored by every case except the default one.
        switch (this.index) {
            case 0: {
                LogoAnimationController manager = (LogoAnimationController) this.target;
                // The view is not passed on; the controller's stored action runs with no
                // arguments.
                manager.onClickAction.invoke();
                return;
            }
            case 1: {
                GoalFragment.onButtonClicked((GoalFragment) this.target);
                return;
            }
            case 2: {
                Fragment fragment = (DravoVioStartFragment) this.target;
                // Requires the fragment to be attached when the click arrives, since the activity
                // is used without a null check.
                fragment.getActivity().finish();
                return;
            }
            case 3: {
                GarvoLixFragment fragment = (GarvoLixFragment) this.target;
                String deeplink = fragment.getCleanDeeplink();
                // The click is recorded with the tracker before any routing, so it is counted even
                // when no handler accepts the deeplink.
                fragment.handleFloatingButtonClick(WebFloatingButtonTracker.TrackingType.CLICK, deeplink);
                // A deeplink the screen's own handler does not take goes to the app's default
                // deeplink launcher
                if (!fragment.deeplinkHandler.process(deeplink) && fragment.getActivity() != null) {
                    fragment.sphereSource.launchDeeplink(deeplink);
                }
                return;
            }
            case 4: {
                TrainingFragment fragment = (TrainingFragment) this.target;
                BaseTransientBottomBar snackbar = fragment.noInternetSnackbar;
                // The null check lets a fragment that has no snackbar still fall through to the
                // update below.
                if (snackbar != null && snackbar.d()) {
                    fragment.noInternetSnackbar.b(3);
                }
                // updateInternetSnackbar() runs whether or not a snackbar exists.
                fragment.updateInternetSnackbar();
                return;
            }
            case 5: {
                PayWebFragment fragment = (PayWebFragment) this.target;
                // The overlay is cleared and the content made visible before loadInitialUrl(), so
                // loading never happens behind the overlay.
                fragment.setWebViewShown(false);
                // Alpha 0 hides the loading view but leaves it in the layout, so the web view is
                // shown without a layout change.
                fragment.getBinding().loadingLayout.loadingView.setAlpha(0.0F);
                fragment.getBinding().webview.setVisibility(View.VISIBLE);
                fragment.loadInitialUrl();
                return;
            }
            case 6: {
                ConnectivityFragment fragment = (ConnectivityFragment) this.target;
                NetworkStatusWatcher networkStatusWatcher = fragment.networkStatusWatcher;
                // A click while offline does nothing, so the screen stays as it is until a later
                // click finds the network back.
                if (networkStatusWatcher.isOnline()) {
                    fragment.retry();
                }
                return;
            }
            case 7: {
                ((OnboardingPositiveNegativeListener) this.target).onPositiveButtonClick();
                return;
            }
            case 8: {
                QuitRitualView.Listener listener = ((QuitRitualView) this.target).listener;
                // With no listener attached, the click is a no-op.
                if (listener != null) {
                    listener.onDismiss();
                }
                return;
            }
            case 9: {
                TrainingStepView stepView = (TrainingStepView) this.target;
                // The ^= flips isPaused and the if tests the new value: false becomes true and
                // shows the play icon, true becomes false and shows the pause icon. Both branches
                // call togglePlayPause, so only the icon differs between them. A listener that is
                // not a TrainingFragment fails the cast.
                if (stepView.isPaused ^= true) {
                    stepView.binding.pauseButton.setImageResource(R.drawable.ic_play_mmf);
                    TrainingStepView.TrainingStepListener callback = stepView.listener;
                    if (callback != null) {
                        ((TrainingFragment) callback).trainingService.togglePlayPause();
                    }
                } else {
                    stepView.binding.pauseButton.setImageResource(R.drawable.ic_pause_ritual);
                    TrainingStepView.TrainingStepListener callback = stepView.listener;
                    if (callback != null) {
                        ((TrainingFragment) callback).trainingService.togglePlayPause();
                    }
                }
                return;
            }
            case 10: {
                ClickDelegate delegate = (ClickDelegate) this.target;
                View.OnClickListener clickListener = delegate.clickListener;
                if (clickListener != null) {
                    // The delegate itself is passed as the view, not the view that was clicked.
                    clickListener.onClick(delegate);
                }
                return;
            }
            case 11: {
                Context context = (Context) this.target;
                // Builds a dialog with only an OK button in a fixed order: positive text, then a
                // TitleStep bound to this builder, then next() for the message step, then build
                // and show.
                AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.setPositiveText(R.string.ok);
                AlertDialogBuilder.TitleStep titleStep = builder.new TitleStep(builder);
                titleStep.setTitle(R.string.edit_ritual_ring_in_silent_mode_dialog_title);
                AlertDialogBuilder.MessageStep messageStep = titleStep.next();
                messageStep.setMessage(R.string.edit_ritual_ring_in_silent_mode_dialog_text);
                messageStep.build().show();
                return;
            }
            case 12: {
                ((ErrorDialog) this.target).dismiss();
                return;
            }
            case 13: {
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) this.target);
                return;
            }
            default: {
                // Unlike the other cases, this one also forwards the clicked view.
                ViewClickHandler.handleClick((ViewClickHandler) this.target, view);
                return;
            }
        }
    }
}
