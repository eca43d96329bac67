/*
 * Shows a floating action button together with its label. run calls show on the button, wrapping
 * onShown in a RunnableCallback when it is present. It then takes the LabelView stored in the
 * button's tag under R.id.fab_label and, if that label is not already VISIBLE, fades it in over
 * 200 ms, or shows it at once when not animating, not laid out or in edit mode.
 */
package co.sylavik.app.ui.views;

import android.view.View;
import app.callbacks3.ActionDispatcher;
import anim.AnimationInterpolators;
import co.sylavik.app.R;
import coreview.ViewCompatUtils;

public final class ShowFabRunnable implements Runnable {
    public final boolean animate;
    public final FloatingActionButton fab;
    public final Runnable onShown;
    public final FloatingActionMenu menu;

    public ShowFabRunnable(FloatingActionMenu floatingActionMenu, ActionDispatcher runnable, FloatingActionButton floatingActionButton, boolean animate) {
        this.menu = floatingActionMenu;
        this.onShown = runnable;
        this.fab = floatingActionButton;
        this.animate = animate;
    }

    @Override
    public final void run() {
        Runnable runnable = this.onShown;
        FloatingActionButton floatingActionButton = this.fab;
        boolean animated = this.animate;
        if (runnable != null) {
            floatingActionButton.show(animated, new RunnableCallback(runnable));
        } else {
            floatingActionButton.show(animated);
        }
        LabelView labelView = (LabelView) floatingActionButton.getTag(R.id.fab_label);
        if (labelView != null && labelView.getVisibility() != 0) {
            if (!animated || !ViewCompatUtils.LayoutImpl.isLaidOut(labelView) || labelView.isInEditMode()) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setAlpha(1.0f);
                return;
            }
            // Alpha is zeroed first so the fade starts transparent; LabelShowListener makes the
            // label VISIBLE as the fade begins.
            labelView.setAlpha(0.0f);
            labelView.animate().cancel();
            labelView.animate().alpha(1.0f).setDuration(200).setInterpolator(AnimationInterpolators.DEFAULT_INTERPOLATOR).setListener(new LabelShowListener(labelView));
        }
    }
}
