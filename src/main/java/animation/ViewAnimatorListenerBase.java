package animation;

import android.view.View;

/** Listens to a view's property animation; subclasses override only the calls they need. */
public abstract class ViewAnimatorListenerBase {

    public void onAnimationStart(View view) {
    }

    public void onAnimationEnd(View view) {
    }

    public void onAnimationCancel(View view) {
    }
}
