package cardanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Ends a card image's scale-in: clears itself from the view's animator, so a later animation of
 * the view is not reported here.
 */
public final class ScaleAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final ViewPropertyAnimator animator;

    public ScaleAnimatorListener(View view, ViewPropertyAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animator.setListener(null);
    }
}
