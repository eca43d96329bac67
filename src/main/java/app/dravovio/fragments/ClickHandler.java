/*
 * Routes a view click to one of thirteen actions, chosen by an integer kind fixed at construction,
 * and runs that action on the target object passed with it. The target is stored untyped and cast
 * to the type its kind expects only when the click arrives. A mismatched pair therefore fails with
 * a ClassCastException at click time, not at construction. Kinds 0 to 11 each have their own case,
 * and every other value, negative ones included, falls to the default branch. In the shown code,
 * kind 0 serves the completed-challenge close button and kind 1 the start-track play button.
 */
package app.dravovio.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.dravovio.DravoVioActivity;
import co.sylavik.app.ui.screen.training.TrainingFragment;
import co.sylavik.app.ui.screen.webview.WebviewActivity;
import co.sylavik.app.ui.views.FloatingActionButton;
import co.sylavik.app.ui.views.OnboardingPositiveNegativeListener;
import co.sylavik.app.ui.views.QuitRitualView;
import co.sylavik.app.ui.views.TrainingStepView;
import co.sylavik.app.ui.views.alarmstyle.AlarmStylesBlock;

import com.facebook.internal.WebDialog;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.util.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.sphere.dialog.FullSphereDialogFragment;

import app.ui.shared.ActivityUtils;
import app.ui.shared.AlertDialogBuilder;

import webview.WebViewHelper;

/**
 * Click listener that runs the action selected by {@code kind} on the given target.
 */
public final class ClickHandler implements View.OnClickListener
{
    public final Object target;

    /**
     * Selects the branch in onClick; target must be of the type that branch casts to.
     */
    public final int kind;

    public ClickHandler(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v)
    {
        final int triggerKind = this.kind;
        final Object triggerTarget = target;

        switch (triggerKind) {
            case 0:
                final ChallengeCompletedFragment fragment = (ChallengeCompletedFragment) triggerTarget;
                FragmentActivity activity = fragment.getActivity();
                // Only a DravoVioActivity host is finished, with RESULT_OK. Under any other
                // host, or once detached, the click does nothing.
                if (activity instanceof DravoVioActivity)
                    ((DravoVioActivity)activity).finishWithResult(Activity.RESULT_OK);
                return;
            case 1:
                final DravoVioStartFragment fragment2 = (DravoVioStartFragment) triggerTarget;
                // Passes false: startTrackOrNext either moves to the next onboarding page or
                // starts the track through the presenter with that flag.
                fragment2.startTrackOrNext(false);
                return;
            case 2:
                final FullSphereDialogFragment fragment3 = (FullSphereDialogFragment) triggerTarget;
                // An empty Optional is passed, so no URL is supplied and openUrlOrDefault falls
                // back to its own default.
                ActivityUtils.openUrlOrDefault(fragment3.getActivity(), Optional.empty());
                return;
            case 3:
                final TrainingFragment trainingFragment = (TrainingFragment) triggerTarget;
                // The selection is recorded before the bottom sheet is dismissed.
                trainingFragment.eventTracker.onTrainingSelected(trainingFragment.trainingData.training);
                trainingFragment.bottomSheet.dismiss();
                return;
            case 4:
                final WebviewActivity activity2 = (WebviewActivity) triggerTarget;
                // Retry after a failed load: hide the error (progress) view, show the spinner, then
                // reload the same URL. The activity keeps no error flag of its own.
                // The error view is hidden through alpha only, so it keeps its place in the
                // layout.
                activity2.getBinding().progressView.progressView.setAlpha(0.0f);
                activity2.getBinding().spinnerProgress.setVisibility(View.VISIBLE);
                WebViewHelper webViewHelper = activity2.webViewHelper;
                WebView webview = activity2.getBinding().webview;
                webViewHelper.load(webview, activity2.getUrl());
                return;
            case 5:
                final OnboardingPositiveNegativeListener onboardingPositiveNegativeListener = (OnboardingPositiveNegativeListener) triggerTarget;
                onboardingPositiveNegativeListener.onPositiveButtonClick();
                return;
            case 6:
                final FloatingActionButton floatingActionButton = (FloatingActionButton) triggerTarget;
                // Runs the button's own listener directly, passing the button itself rather than
                // the clicked view v.
                floatingActionButton.getOnClickListener().onClick(floatingActionButton);
                return;
            case 7:
                final QuitRitualView quitRitualView = (QuitRitualView) triggerTarget;
                final QuitRitualView.Listener listener = quitRitualView.listener;
                // A view without a listener ignores the click.
                if (listener != null) {
                    listener.onDismiss();
                }
                return;
            case 8:
                final TrainingStepView trainingStepView = (TrainingStepView) triggerTarget;
                // Flips the mute state, and the branch below reads the new value. Example:
                // clicking an unmuted step mutes it, the training service ducks, and every
                // TrainingStepView in the fragment's stepViews is muted, this one included.
                trainingStepView.setMuted(!trainingStepView.isMuted);
                if (trainingStepView.isMuted) {
                    TrainingStepView.TrainingStepListener listener2 = trainingStepView.listener;
                    if (listener2 != null) {
                        // The step's listener must be a TrainingFragment; any other listener type
                        // fails this cast.
                        TrainingFragment fragment4 = (TrainingFragment) listener2;
                        fragment4.trainingService.duck();
                        for (final View view : fragment4.stepViews) {
                            if (view instanceof TrainingStepView) {
                                ((TrainingStepView)view).setMuted(true);
                            }
                        }
                    }
                } else {
                    TrainingStepView.TrainingStepListener listener3 = trainingStepView.listener;
                    if (listener3 != null) {
                        // Unmuting undoes the same steps: the service unducks and every step view
                        // is unmuted.
                        TrainingFragment fragment5 = (TrainingFragment) listener3;
                        fragment5.trainingService.unduck();
                        for (final View view : fragment5.stepViews) {
                            if (view instanceof TrainingStepView) {
                                ((TrainingStepView)view).setMuted(false);
                            }
                        }
                    }
                }
                return;
            case 9:
                final Context context = (Context) triggerTarget;
                // Built in steps: positive text on the builder, then the title step, then the
                // message step, whose build() gives the dialog to show. The target must be a
                // Context.
                final AlertDialogBuilder builder = new AlertDialogBuilder(context);
                builder.setPositiveText(R.string.ok);
                final AlertDialogBuilder.TitleStep titleStep = builder.new TitleStep(builder);
                titleStep.setTitle(R.string.edit_ritual_say_habit_dialog_title);
                final AlertDialogBuilder.MessageStep messageStep = titleStep.next();
                messageStep.setMessage(R.string.edit_ritual_say_habit_dialog_text);
                messageStep.build().show();
                return;
            case 10:
                {
                    final AlarmStylesBlock alarmStylesBlock = (AlarmStylesBlock) triggerTarget;
                    final Function0<Unit> onInfoClickListener = alarmStylesBlock.getOnInfoClickListener();
                    // The info callback is optional; with none set, the click does nothing.
                    if (onInfoClickListener != null) {
                        onInfoClickListener.invoke();
                        return;
                    }
                    return;
                }
                case 11:
                    final WebDialog webDialog = (WebDialog) triggerTarget;
                    webDialog.cancel();
                    return;
                 default:
                // Any other kind expects an AudioTrackSelectionAdapter and acts on the player
                // control view that encloses it.
                final StyledPlayerControlView playerView = ((StyledPlayerControlView.AudioTrackSelectionAdapter) triggerTarget).this$0$;
                final Player player = playerView.player;
                // With no player attached, nothing changes and the settings window stays open.
                if (player != null) {
                    final TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
                    // Builds new parameters from the current ones, with every override of track
                    // type 1 cleared and that type enabled, so selection goes back to automatic.
                    playerView.player.setTrackSelectionParameters(trackSelectionParameters.buildUpon().clearOverridesOfType(1).setTrackTypeEnabled(1).build());
                    final String autoText = playerView.getResources().getString(R.string.exo_track_selection_auto);
                    // Row 1 of the settings list then shows the auto label before the window
                    // closes.
                    playerView.settingsAdapter.subTexts[1] = autoText;
                    playerView.settingsWindow.dismiss();
                }
        }
    }
}
