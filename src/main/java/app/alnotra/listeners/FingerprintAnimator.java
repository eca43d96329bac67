package app.alnotra.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The press-and-hold fingerprint of the contract screens (ChallengeContractFragment, the onboarding's
 * sign-contract step, the daily pledge). At rest the outer circle (the fill) pulses through
 * ALPHA_STEPS. Holding the inner circle (the target) grows the fill to pressTarget while the steps'
 * texts fade in one after the other; once the hold lasts the whole animation the last step shows and
 * the listener hears onFingerprintCompleted. Letting go shrinks the fill back to releaseTarget, hides
 * the steps, tells the listener onAnimationStopped and starts the pulse again.
 */
public final class FingerprintAnimator {
    /** Told when the fingerprint stops (let go or stopped) and when a hold completes. */
    public interface Listener {
        void onAnimationStopped();

        void onFingerprintCompleted();
    }

    /** The outer circle's alpha at each step of the resting pulse; the first is its starting alpha. */
    public static final float[] ALPHA_STEPS = {0.2f, 0.35f, 0.5f};

    /** Pause between two resting pulses. */
    public static final long PULSE_DURATION_MS = 1200L;

    public final View fill;
    public final View target;
    public final View progressView;
    /** The steps' texts in order; a screen without steps passes nulls. */
    public final View[] steps;
    public final Listener listener;
    /** The fill's scale at the end of a complete hold. */
    public final float pressTarget = 1.6f;
    /** The fill's scale at rest. */
    public final float releaseTarget = 1f;

    private final List<Animator> running = new ArrayList<>();

    public FingerprintAnimator(View fill, View target, View progressView, View firstStep, View secondStep, View thirdStep,
            Listener listener) {
        this.fill = fill;
        this.target = target;
        this.progressView = progressView;
        this.steps = new View[] {firstStep, secondStep, thirdStep};
        this.listener = listener;
    }

    /** Starts the resting pulse of the fill. */
    public void start() {
        cancelRunning();
        fill.setScaleX(releaseTarget);
        fill.setScaleY(releaseTarget);
        ObjectAnimator pulse = ObjectAnimator.ofFloat(fill, View.ALPHA, ALPHA_STEPS);
        pulse.setDuration(PULSE_DURATION_MS);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        run(pulse);
    }

    /**
     * Grows (or shrinks) the fill to {@code scale} over {@code duration} ms after {@code delay} ms,
     * fading in the first {@code shownSteps} steps one after the other and hiding the others;
     * {@code endListener} hears the end (and a cancel) of the fill's animation.
     */
    public void animate(int shownSteps, long duration, long delay, float scale, Animator.AnimatorListener endListener) {
        cancelRunning();
        fill.setAlpha(ALPHA_STEPS[ALPHA_STEPS.length - 1]);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fill, View.SCALE_X, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fill, View.SCALE_Y, scale);
        scaleX.setDuration(duration);
        scaleY.setDuration(duration);
        scaleX.setStartDelay(delay);
        scaleY.setStartDelay(delay);
        if (endListener != null) {
            scaleX.addListener(endListener);
        }
        run(scaleX);
        run(scaleY);
        if (progressView != null) {
            ObjectAnimator progress = ObjectAnimator.ofFloat(progressView, View.ALPHA, shownSteps > 0 ? 1f : 0.5f);
            progress.setDuration(duration);
            progress.setStartDelay(delay);
            run(progress);
        }
        long stepDuration = shownSteps > 0 ? duration / shownSteps : duration;
        for (int i = 0; i < steps.length; i++) {
            View step = steps[i];
            if (step == null) {
                continue;
            }
            ObjectAnimator fade = ObjectAnimator.ofFloat(step, View.ALPHA, i < shownSteps ? 1f : 0f);
            fade.setDuration(stepDuration);
            fade.setStartDelay(i < shownSteps ? delay + i * stepDuration : delay);
            run(fade);
        }
    }

    /** A hold lasted the whole press animation (FingerprintPressCallback): the last step shows. */
    public void onPressCompleted() {
        for (View step : steps) {
            if (step != null) {
                step.setAlpha(1f);
            }
        }
        if (listener != null) {
            listener.onFingerprintCompleted();
        }
    }

    /** The fill is back at rest after a let-go (FingerprintReleaseCallback). */
    public void onReleased() {
        if (listener != null) {
            listener.onAnimationStopped();
        }
        start();
    }

    /** Stops every animation for good and tells the listener. */
    public void stop() {
        cancelRunning();
        if (listener != null) {
            listener.onAnimationStopped();
        }
    }

    private void run(Animator animator) {
        running.add(animator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animation);
            }
        });
        animator.start();
    }

    private void cancelRunning() {
        List<Animator> animators = new ArrayList<>(running);
        running.clear();
        for (Animator animator : animators) {
            animator.cancel();
        }
    }
}
