/*
 * Circular-reveal helpers plus listener base classes. createReveal registers the view's reveal
 * centre with its parent RevealContainer, then wraps the platform circular reveal in a
 * RevealAnimator together with that container. In the listener classes cancel and repeat are
 * final, so subclasses can override only onAnimationStart and onAnimationEnd.
 * DelegatingAnimatorListener forwards every event to an optional delegate, while the empty
 * listener and the empty callback do nothing.
 */
package app.ui.shared;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import java.lang.ref.WeakReference;

import reveal.RevealAnimator;
import reveal.RevealCallbacks;
import reveal.RevealContainer;

public final class RevealAnimations {

    /**
     * Each event is forwarded only when a delegate was given; with null every event is ignored.
     * Subclasses overriding start or end must call super to keep the forwarding.
     */
    public static class DelegatingAnimatorListener implements Animator.AnimatorListener {
        public final Animator.AnimatorListener delegate;

        public DelegatingAnimatorListener(Animator.AnimatorListener animatorListener) {
            this.delegate = animatorListener;
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            Animator.AnimatorListener animatorListener = this.delegate;
            if (animatorListener != null) {
                animatorListener.onAnimationCancel(animator);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Animator.AnimatorListener animatorListener = this.delegate;
            if (animatorListener != null) {
                animatorListener.onAnimationEnd(animator);
            }
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
            Animator.AnimatorListener animatorListener = this.delegate;
            if (animatorListener != null) {
                animatorListener.onAnimationRepeat(animator);
            }
        }

        @Override
        public void onAnimationStart(Animator animator) {
            Animator.AnimatorListener animatorListener = this.delegate;
            if (animatorListener != null) {
                animatorListener.onAnimationStart(animator);
            }
        }
    }

    public static RevealAnimator createReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        // Throws IllegalArgumentException unless the direct parent is a RevealContainer;
        // containers further up the hierarchy are not searched.
        if (!(view.getParent() instanceof RevealContainer)) {
            throw new IllegalArgumentException("View must be inside RevealFrameLayout or RevealLinearLayout.");
        }
        RevealContainer revealContainer = (RevealContainer) view.getParent();
        // The view is held through a WeakReference, so the spec kept by the container does not by
        // itself keep a removed view alive.
        revealContainer.addSpec(new RevealContainer.RevealSpec(centerX, centerY, new WeakReference(view)));
        // The returned RevealAnimator gets both the platform animator and the container that just
        // received the spec.
        return new RevealAnimator(ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius), revealContainer);
    }

    public static class EmptyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public final void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
        }
    }

    public static class EmptyRevealCallback implements RevealCallbacks.Callback {
        @Override
        public final void onRevealEnd() {
        }

        @Override
        public final void onRevealStart() {
        }
    }
}
