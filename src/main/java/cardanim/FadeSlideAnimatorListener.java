package cardanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends a card view's fade-and-slide-in: clears itself from the view's animator, so a later
 * animation of the view is not reported here, then tells the caller's listener, if any.
 */
public final class FadeSlideAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final ViewPropertyAnimator animator;
    public final AnimatorListenerAdapter listener;

    public FadeSlideAnimatorListener(View view, ViewPropertyAnimator animator, AnimatorListenerAdapter listener) {
        this.view = view;
        this.animator = animator;
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
