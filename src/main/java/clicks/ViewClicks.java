package clicks;

import android.view.View;

import app.ui.shared.DebouncedClickListener;

/**
 * Click handling for views: a click runs the action once, quick repeated taps are dropped
 * (through DebouncedClickListener's shared gate).
 */
public final class ViewClicks {
    private ViewClicks() {
    }

    public static void onClick(View view, Runnable action) {
        view.setOnClickListener((DebouncedClickListener) clicked -> action.run());
    }
}
