// Stand-in for androidx core's ViewPropertyAnimatorCompat under the name the app gives it (in the
// shipped package t4): the property animation of one view (view), handed on to the view's own
// ViewPropertyAnimator. setListener(null) removes the listener.
package t4;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

public class ViewPropertyState {
    public final WeakReference<View> view;

    public ViewPropertyState(View view) {
        this.view = new WeakReference<>(view);
    }

    public ViewPropertyState alpha(float value) {
        View target = view.get();
        if (target != null) {
            target.animate().alpha(value);
        }
        return this;
    }

    public ViewPropertyState translationY(float value) {
        View target = view.get();
        if (target != null) {
            target.animate().translationY(value);
        }
        return this;
    }

    public ViewPropertyState setDuration(long duration) {
        View target = view.get();
        if (target != null) {
            target.animate().setDuration(duration);
        }
        return this;
    }

    public ViewPropertyState setInterpolator(Interpolator interpolator) {
        View target = view.get();
        if (target != null) {
            target.animate().setInterpolator(interpolator);
        }
        return this;
    }

    public void start() {
        View target = view.get();
        if (target != null) {
            target.animate().start();
        }
    }

    public ViewPropertyState setListener(final ViewVisibilityController listener) {
        final View target = view.get();
        if (target != null) {
            if (listener == null) {
                target.animate().setListener(null);
            } else {
                target.animate().setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        listener.onAnimationStart(target);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        listener.onAnimationEnd(target);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        listener.onAnimationCancel(target);
                    }
                });
            }
        }
        return this;
    }
}
