package app.ui.callbacks;

import android.content.Context;
import android.view.View;

import anim.AnimationInterpolators;
import app.binding2.BackupRestoreBinding;
import app.ui.shared.DisplayUtils;
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity;

/**
 * Fades the views of the backup restore screen in and out as a restore goes from progress to its
 * outcome. A moving view also slides by a few dp as it fades.
 */
public final class BackupRestoreAnimator {
    public final BackupRestoreActivity activity;
    public final Context context;
    public final BackupRestoreBinding binding;

    public BackupRestoreAnimator(BackupRestoreActivity activity, BackupRestoreBinding binding) {
        this.activity = activity;
        this.context = activity;
        this.binding = binding;
    }

    /**
     * Shows the view: it fades in over duration ms after delay ms (rising from below when move is
     * set), then endAction runs, if any.
     */
    public static void animateIn(View view, long duration, long delay, boolean move, Runnable endAction) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setTranslationY(move ? DisplayUtils.dpToPx(16) : 0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .setInterpolator(AnimationInterpolators.DEFAULT)
                .setStartDelay(delay)
                .setDuration(duration)
                .alpha(1f)
                .translationY(0f)
                .withEndAction(endAction)
                .setListener(null)
                .start();
    }

    /** animateIn with the defaults its callers leave out (mask names them; the values given are those defaults). */
    public static void animateInDefault(BackupRestoreAnimator helper, View view, long duration, long delay, boolean move,
            Runnable endAction, int mask) {
        animateIn(view, duration, delay, move, endAction);
    }

    /**
     * Hides the view: it fades out over duration ms after delay ms (rising a little when move is
     * set), is then gone from the layout, and endAction runs, if any.
     */
    public static void animateOut(BackupRestoreAnimator helper, View view, long duration, long delay, boolean move,
            Runnable endAction, int mask) {
        view.animate().cancel();
        view.animate()
                .setInterpolator(AnimationInterpolators.DEFAULT)
                .setStartDelay(delay)
                .setDuration(duration)
                .alpha(0f)
                .translationY(move ? -DisplayUtils.dpToPx(16) : 0f)
                .withEndAction(() -> {
                    view.setVisibility(View.GONE);
                    if (endAction != null) {
                        endAction.run();
                    }
                })
                .setListener(null)
                .start();
    }
}
