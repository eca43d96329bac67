/*
 * Animator listener that sets a LabelView VISIBLE when its animation starts, so a fade from alpha
 * 0 can be seen.
 */
package co.sylavik.app.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class LabelShowListener extends AnimatorListenerAdapter {
    public final LabelView label;

    public LabelShowListener(LabelView labelView) {
        this.label = labelView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.label.setVisibility(View.VISIBLE);
    }
}
