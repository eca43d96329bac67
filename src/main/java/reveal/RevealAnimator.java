/*
 * Wraps an optional Animator so callers can set up and run a reveal without checking for null.
 * Every setter, start and cancel is passed to the animator only when one is present and does
 * nothing otherwise. addRevealListener turns a RevealCallbacks.Callback into an animator listener
 * through the same guarded path.
 */
package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

/** A circular reveal of a container's child; NONE does nothing. */
public class RevealAnimator {

    /** A reveal that does nothing, for before one is made. */
    public static final RevealAnimator NONE = new RevealAnimator(null, null);

    /**
     * Null only for NONE, which is why each method checks it before passing a call on.
     */
    private final Animator animator;
    private final RevealContainer container;

    public RevealAnimator(Animator animator, RevealContainer container) {
        this.animator = animator;
        this.container = container;
    }

    public void setDuration(long duration) {
        if (animator != null) {
            animator.setDuration(duration);
        }
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        if (animator != null) {
            animator.setInterpolator(interpolator);
        }
    }

    public void setStartDelay(long delay) {
        if (animator != null) {
            animator.setStartDelay(delay);
        }
    }

    public void addListener(Animator.AnimatorListener listener) {
        if (animator != null) {
            animator.addListener(listener);
        }
    }

    /**
     * On NONE the adapter is built but never attached, so the callback hears neither start nor
     * end.
     */
    public void addRevealListener(final RevealCallbacks.Callback callback) {
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onRevealStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android's Animator also reports an end after cancel, so onRevealEnd runs when a
                // reveal is cancelled, too.
                callback.onRevealEnd();
            }
        });
    }

    public void start() {
        if (animator != null) {
            animator.start();
        }
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
