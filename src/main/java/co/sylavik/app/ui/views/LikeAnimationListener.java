/*
 * At the end of the like animation, swaps the LikeView's icons: the unliked icon becomes
 * INVISIBLE, keeping its space, and the liked icon becomes VISIBLE.
 */
package co.sylavik.app.ui.views;

import android.view.View;
import android.view.animation.Animation;

import app.listeners.AnimationListenerAdapter;

public final class LikeAnimationListener extends AnimationListenerAdapter {
    public final LikeView view;

    public LikeAnimationListener(LikeView likeView) {
        this.view = likeView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.view.binding.unlikedIcon.setVisibility(View.INVISIBLE);
        this.view.binding.likedIcon.setVisibility(View.VISIBLE);
    }
}
