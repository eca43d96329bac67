package app.ui.shared;

import android.view.View;
import android.view.ViewTreeObserver;

import co.sylavik.app.R;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Work that has to wait for a view's next layout, click actions, and error messages shown on a view. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Runs the action once, right after the view's next layout. A view detached during that layout's
     * dispatch (an icon pager dropping its page) no longer reaches the window's observer, so the
     * listener may stay registered there: it then does nothing on later layouts.
     */
    public static void runAfterLayout(final View view, final Runnable action) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean done;

            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (done) {
                    return;
                }
                done = true;
                action.run();
            }
        });
    }

    /** Runs the action on every click of the view (the send-feedback screenshot row). */
    public static void setOnClickRunnable(View view, Runnable action) {
        view.setOnClickListener(clicked -> action.run());
    }

    /**
     * Shows that the screen's content could not be loaded, until its action is used: Retry when
     * {@code retry} is set, else Close; either runs the given action.
     */
    public static void showErrorMessage(View view, boolean retry, Function0<Unit> action) {
        Snackbar.make(view, R.string.scene_load_error, Snackbar.LENGTH_INDEFINITE)
                .setAction(retry ? R.string.retry : R.string.close, clicked -> action.invoke())
                .show();
    }
}
