/*
 * Forwards a circular reveal's start and end to an animator listener as onAnimationStart(null) and
 * onAnimationEnd(null), and cross-fades two view groups during the reveal. With isExpanding false,
 * the card's revealView and the primary views are made visible at alpha 0, then the secondary
 * views fade out and the primary views fade in; with isExpanding true the fades run the other way.
 */
package co.sylavik.app.ui.screen.spherebenefits;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;

import reveal.RevealCallbacks;
import app.ui.shared.RevealAnimations;

public final class RevealAnimationCallback implements RevealCallbacks.Callback {
        public final SphereBenefitsActivity.SphereBenefitsFragment fragment;
        public final Animator.AnimatorListener endListener;
        public final View revealLayout;
        public final boolean isExpanding;
        public final View[] primaryViews;
        public final View[] secondaryViews;

        public RevealAnimationCallback(final SphereBenefitsActivity.SphereBenefitsFragment fragment, final RevealAnimations.EmptyAnimatorListener endListener, final RelativeLayout layoutToReveal, final boolean isExpanding, final View[] primaryViews, final View[] secondaryViews) {
            this.fragment = fragment;
            this.endListener = endListener;
            revealLayout = layoutToReveal;
            this.isExpanding = isExpanding;
            this.primaryViews = primaryViews;
            this.secondaryViews = secondaryViews;
        }

        @Override
        public final void onRevealEnd() {
            // animateReveal runs an expanding reveal down to radius 0, so revealView is hidden at
            // its end; the other start branch makes it visible again.
            if (isExpanding) {
                fragment.binding.membershipCard.revealView.setVisibility(View.INVISIBLE);
            }
            // Both listeners in this package ignore the Animator argument, so the null is never
            // read by them.
            endListener.onAnimationEnd(null);
        }

        @Override
        public final void onRevealStart() {
            endListener.onAnimationStart(null);
            // Without a layout the listener is still notified, but no view changes.
            if (revealLayout != null) {
                if (!isExpanding) {
                    fragment.binding.membershipCard.revealView.setVisibility(View.VISIBLE);
                    for (final View view : primaryViews) {
                        view.setAlpha(0.0f);
                        view.setVisibility(View.VISIBLE);
                    }
                }
                // Both fades start after 500 ms and overlap: here the secondary views reach 0 in
                // 300 ms while the primary views reach 1 in 400 ms.
                if (!isExpanding) {
                    for (final View secondaryView : secondaryViews) {
                        secondaryView.animate().alpha(0.0f)
                                .setDuration(300)
                                .setStartDelay(500)
                                .start();
                    }
                    for (final View primaryView : primaryViews) {
                        primaryView.animate().alpha(1.0f)
                                .setDuration(400)
                                .setStartDelay(500)
                                .start();
                    }
                } else {
                    // Secondary views return to 1 over 500 ms and primary views drop to 0 over 300
                    // ms; visibility is left unchanged.
                    for (final View secondaryView : secondaryViews) {
                        secondaryView.animate().alpha(1.0f)
                                .setDuration(500)
                                .setStartDelay(500)
                                .start();
                    }
                    for (final View primaryView : primaryViews) {
                        primaryView.animate().alpha(0.0f)
                                .setDuration(300)
                                .setStartDelay(500)
                                .start();
                    }
                }
            }
        }
    }
