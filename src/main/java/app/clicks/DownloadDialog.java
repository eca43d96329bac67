/*
 * Abstract dialog that inflates the internet-required layout, reads connectivity once at creation
 * and hands both button clicks and the show event to separate handler objects. Its entrance
 * animation runs as numbered steps taken one at a time from pendingSteps. Step 6 animates the
 * content container's height through a ValueAnimator, and step 7 fades the texts and buttons in
 * with staggered delays. runNextStep has no visible effect until onCreate has set the binding.
 * Subclasses supply onRetry.
 */
package app.clicks;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import co.sylavik.app.R;
import co.sylavik.shared.Ln;

import com.google.common.collect.f3_2;
import com.google.common.collect.j0_2;

import anim.AnimationInterpolators;
import interpolation.DecelerateInterpolator2;
import app.binding2.DialogInternetRequiredBinding;
import app.ui.shared.DisplayUtils;
import app.util.ConnectivityChecker;

public abstract class DownloadDialog extends androidx.appcompat.app.d_2 {

    /**
     * Holds the ids 6 and 7, the only step ids runNextStep acts on.
     */
    public static final j0_2<Integer> ANIMATED_STEPS = j0_2.G(6, 7);

    public DialogInternetRequiredBinding binding;

    /**
     * Connectivity as read in onCreate; the shown code does not refresh it afterwards.
     */
    public boolean connected;

    /**
     * Source of step ids for runNextStep; when it is null or exhausted, no further step runs.
     */
    public f3_2 pendingSteps;

    public DownloadDialog(Context context) {
        super(context, 0);
    }

    public abstract void onRetry(DownloadDialog dialog);

    // Runs the next queued animation step: 6 animates the content height, 7 fades the views in.
    public final void runNextStep() {
        // Each call consumes at most one id, so the following step runs only when runNextStep is
        // called again.
        if (pendingSteps == null || !pendingSteps.hasNext()) {
            return;
        }
        // Ids other than 6 and 7 are still consumed, but the default branch ignores them.
        int stepId = (int) pendingSteps.next();
        switch (stepId) {
            case 6:
                // binding is only assigned in onCreate, so a step taken before that is consumed
                // without any animation.
                if (binding != null) {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(binding.contentContainer.getHeight());
                    valueAnimator.setDuration(300);
                    valueAnimator.setInterpolator(AnimationInterpolators.decelerate);
                    // Frame updates go to AnimationUpdateHandler and the end of the animation to
                    // CollapseAnimatorListener; its 300 ms duration matches each fade in step 7.
                    valueAnimator.addUpdateListener(new AnimationUpdateHandler(this, 0));
                    valueAnimator.addListener(new CollapseAnimatorListener(this));
                    valueAnimator.start();
                }
                break;
            case 7:
                if (binding != null) {
                    DecelerateInterpolator2 interpolator = AnimationInterpolators.decelerate;
                    // Alpha is forced to 0 first so each view fades in from fully hidden rather
                    // than from its current alpha. Start delays of 100, 200, 300 and 400 ms with
                    // 300 ms durations stagger the views, so the last fade ends 700 ms after the
                    // step starts.
                    binding.titleView.setAlpha(0f);
                    // translationY sets an absolute offset of 10 dp, not a shift from the current
                    // position; only the title and message move, and the buttons just fade.
                    binding.titleView.animate()
                            .setStartDelay(100)
                            .setDuration(300)
                            .setInterpolator(interpolator)
                            .translationY(DisplayUtils.dpToPx(10))
                            .alpha(1f)
                            .setListener(new TitleFadeInListener(this))
                            .start();

                    binding.messageView.setAlpha(0f);
                    binding.messageView.animate()
                            .setDuration(300)
                            .setInterpolator(interpolator)
                            .setStartDelay(200)
                            .translationY(DisplayUtils.dpToPx(10))
                            .alpha(1f)
                            .setListener(new MessageFadeInListener(this))
                            .start();

                    binding.positiveButton.setAlpha(0f);
                    binding.positiveButton.animate()
                            .setDuration(300)
                            .setStartDelay(300)
                            .alpha(1f)
                            .setListener(new PositiveButtonFadeInListener(this))
                            .start();

                    // The negative button is animated only while INVISIBLE; a VISIBLE or GONE
                    // button is left as it is.
                    if (binding.negativeButton.getVisibility() == View.INVISIBLE) {
                        binding.negativeButton.setAlpha(0f);
                        binding.negativeButton.animate()
                                .setDuration(300)
                                .setStartDelay(400)
                                .alpha(1f)
                                .setListener(new NegativeButtonFadeInListener(this))
                                .start();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override 
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ln.i("DownloadDialog", "DownloadDialog onCreate");
        // Inflated with no parent and not attached, because setContentView adds the view to the
        // dialog afterwards.
        binding = (DialogInternetRequiredBinding) androidx.databinding.g_2.d(LayoutInflater.from(getContext()),
                R.layout.dialog_internet_required, null, false, null);
        setContentView(binding.h);

        // Connectivity is checked once here and pushed into the binding before the buttons get
        // their click listeners.
        connected = ConnectivityChecker.isConnected(getContext());
        binding.setConnected(connected);
        binding.positiveButton.setOnClickListener(new ClickDispatcher2(this, 0));
        binding.negativeButton.setOnClickListener(new ActionClickListener2(this, 0));
        setOnShowListener(new OnShowHandler(this, 0));
    }
}
