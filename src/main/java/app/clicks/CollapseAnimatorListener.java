package app.clicks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs DownloadDialog's next animation step once the content has been resized.
 */
public final class CollapseAnimatorListener extends AnimatorListenerAdapter {
    public final DownloadDialog dialog;

    public CollapseAnimatorListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Also runs after a cancel, because Animator calls onAnimationEnd following onAnimationCancel.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        this.dialog.runNextStep();
    }
}
