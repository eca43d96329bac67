/*
 * Logs animation start, end and cancel, and on end completes the given task source with a null
 * result, so anything waiting on that task sees it finish when the animation ends. The cancel
 * callback itself only logs a warning and does not complete the task.
 */
package app.ui.today;

import android.view.View;

import co.sylavik.shared.Ln;

import animation.ViewAnimatorListenerBase;
import app.task.TaskCompletionSource2;

public final class TodayAnimatorListener extends ViewAnimatorListenerBase {
    public final TaskCompletionSource2 callback;

    public TodayAnimatorListener(TaskCompletionSource2 taskCompletionSource2) {
        this.callback = taskCompletionSource2;
    }

    @Override
    public final void onAnimationCancel(View view) {
        Ln.w("TodayAnimator", "onAnimationCancel", new Object[0]);
    }

    @Override
    public final void onAnimationEnd(View view) {
        Ln.d("TodayAnimator", "onAnimationEnd", new Object[0]);
        this.callback.setResult(null);
    }

    @Override
    public final void onAnimationStart(View view) {
        Ln.d("TodayAnimator", "onAnimationStart", new Object[0]);
    }
}
