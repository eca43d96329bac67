/*
 * On each animation end, starts the LikeView's queued animation if one is flagged, clearing
 * animationPending first so that one end triggers at most one queued run.
 */
package co.sylavik.app.ui.views;

import android.view.animation.Animation;

import app.listeners.AnimationListenerAdapter;

public final class LikeViewAnimationListener extends AnimationListenerAdapter {
    public final LikeView likeView;

    public LikeViewAnimationListener(LikeView likeView) {
        this.likeView = likeView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        LikeView likeView = this.likeView;
        if (likeView.animationPending) {
            likeView.animationPending = false;
            likeView.runPendingAnimation();
        }
    }
}
