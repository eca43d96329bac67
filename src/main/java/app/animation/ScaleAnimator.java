/*
 * Wraps one ObjectAnimator, built from the given property holders for a view, and reports its end
 * through an optional AnimationEndListener. createScaleHolders supplies scaleX and scaleY holders
 * for the constructor. getAnimator adds a new listener each time it is called, so two calls make
 * onEnd run twice per run.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Wrapper around ObjectAnimator that allows to stick together animations and pre-bind it with
 * a View.
 */
public final class ScaleAnimator {
    public final ObjectAnimator animator;
    /**
     * Read only when the animation ends, so it can be assigned after getAnimator and before the
     * end.
     */
    public AnimationEndListener endListener;

    public ScaleAnimator(View view, PropertyValuesHolder... values) {
        this.animator = ObjectAnimator.ofPropertyValuesHolder(view, values);
    }

    /**
     * With a single value per holder, the animator starts from the view's current scale. For
     * example, (1.2f, 1.2f) grows both axes from their present size to 1.2.
     */
    public static PropertyValuesHolder[] createScaleHolders(float scaleX, float scaleY) {
        return new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", scaleX),
                PropertyValuesHolder.ofFloat("scaleY", scaleY)};
    }

    public final ObjectAnimator getAnimator() {
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                ScaleAnimator.this.getClass();
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                // Also reached after a cancel, since Android calls onAnimationEnd following
                // onAnimationCancel.
                AnimationEndListener animationEndListener = ScaleAnimator.this.endListener;
                if (animationEndListener != null) {
                    animationEndListener.onEnd();
                }
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {
                ScaleAnimator.this.getClass();
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                ScaleAnimator.this.getClass();
            }
        };
        this.animator.addListener(animatorListener);
        return this.animator;
    }

    public interface AnimationEndListener {
        void onEnd();
    }
}
