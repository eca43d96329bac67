/*
 * Finishes a fade-out when the animator ends: it pins the view's alpha at 0, sets the view
 * INVISIBLE and removes the listener from the view's animator, so later animations do not run this
 * again.
 */
package co.sylavik.app.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final int visibility;

    public HideViewAnimatorListener(View view) {
        this.view = view;
        this.visibility = View.INVISIBLE;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        View view = this.view;
        view.setAlpha(0f);
        view.setVisibility(this.visibility);
        view.animate().setListener(null);
    }
}
