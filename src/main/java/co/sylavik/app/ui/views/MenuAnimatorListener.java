/*
 * Animator listener bound to a FloatingActionMenu's menuButton. Cancel and repeat do nothing here;
 * because a cancelled Animator also reports onAnimationEnd, a cancelled run still leaves the
 * button GONE.
 */
package co.sylavik.app.ui.views;

import android.animation.Animator;
import android.view.View;

/**
 * Keeps menu.menuButton VISIBLE while the animation runs and sets it GONE (8) when the animation ends.
 */
public final class MenuAnimatorListener implements Animator.AnimatorListener {
    public final FloatingActionMenu menu;

    public MenuAnimatorListener(FloatingActionMenu floatingActionMenu) {
        this.menu = floatingActionMenu;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.menu.menuButton.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.menu.menuButton.setVisibility(View.VISIBLE);
    }
}
