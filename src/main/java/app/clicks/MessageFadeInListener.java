package app.clicks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows DownloadDialog's message when its fade-in starts, so a view that the layout keeps hidden
 * fades in from alpha 0 instead of staying hidden.
 */
public final class MessageFadeInListener extends AnimatorListenerAdapter {
    public final DownloadDialog dialog;

    public MessageFadeInListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The binding is set before any step runs (runNextStep checks it).
        this.dialog.binding.messageView.setVisibility(View.VISIBLE);
    }
}
