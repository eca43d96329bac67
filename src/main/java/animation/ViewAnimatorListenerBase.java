package animation;

import android.view.View;

import t4.ViewVisibilityController;

/** Listens to a view's property animation; subclasses override only the calls they need. */
public abstract class ViewAnimatorListenerBase implements ViewVisibilityController {

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
