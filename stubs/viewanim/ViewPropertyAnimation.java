// Stand-in for the library's view property animation the decompiled code names
// viewanim.ViewPropertyAnimation: the called setters hand on to the view's own ViewPropertyAnimator,
// and the listener hears the start and end with the animated view.
package viewanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import animlistener.ViewAnimationListener;

/**
 * Each setter returns this for chaining. View.animate gives a view one shared animator, so two
 * wrappers of the same view share their settings. A null listener clears the animator's listener,
 * and a cancel also reaches the listener.
 */
public final class ViewPropertyAnimation {
    private final View view;
    private final ViewPropertyAnimator animator;

    public ViewPropertyAnimation(View view) {
        this.view = view;
        this.animator = view.animate();
    }

    public ViewPropertyAnimation alpha(float value) {
        animator.alpha(value);
        return this;
    }

    public ViewPropertyAnimation translationY(float value) {
        animator.translationY(value);
        return this;
    }

    public ViewPropertyAnimation setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public ViewPropertyAnimation setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public ViewPropertyAnimation setListener(final ViewAnimationListener listener) {
        if (listener == null) {
            animator.setListener(null);
            return this;
        }
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }
        });
        return this;
    }

    public void start() {
        animator.start();
    }
}
