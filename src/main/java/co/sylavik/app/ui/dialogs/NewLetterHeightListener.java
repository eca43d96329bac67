package co.sylavik.app.ui.dialogs;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Gives the new-letter header the animated height at each frame of the goal-completed dialog's
 * sixth step.
 */
public final class NewLetterHeightListener implements ValueAnimator.AnimatorUpdateListener {
    public final GoalCompletedDialog dialog;

    public NewLetterHeightListener(GoalCompletedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (dialog.newLetterHeader == null) {
            return;
        }
        ViewGroup.LayoutParams params = dialog.newLetterHeader.getLayoutParams();
        params.height = (Integer) animation.getAnimatedValue();
        dialog.newLetterHeader.setLayoutParams(params);
    }
}
