/*
 * Runnable for the habit detail screen whose behaviour is picked by variant: any non-zero variant
 * finishes the activity, while variant 0 fades in the background drawable's alpha, but only when
 * the screen is not marked edited.
 */
package app.ui.listeners;

import android.animation.ObjectAnimator;

import co.sylavik.app.ui.screen.habitdetail.HabitDetailActivity;

public final class HabitDetailRunnable implements Runnable {

    public final int variant;

    public final HabitDetailActivity activity;

    public HabitDetailRunnable(HabitDetailActivity habitDetailActivity, int variant) {
        this.variant = variant;
        this.activity = habitDetailActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        if (variant != 0) {
            this.activity.finish();
            return;
        }
        HabitDetailActivity habitDetailActivity = this.activity;
        if (!habitDetailActivity.isEdited) {
            // Alpha animates from 0 to the scroller's starting transparent-height ratio scaled to
            // 0–255, over the platform's short animation time; e.g. a ratio of 0.5 gives 127.5,
            // cast down to 127.
            int[] alphaValues = new int[2];
            alphaValues[0] = 0;
            float startingTransparentHeightRatio = habitDetailActivity.scroller.getStartingTransparentHeightRatio();
            int integer = habitDetailActivity.getResources().getInteger(android.R.integer.config_shortAnimTime);
            alphaValues[1] = (int) (startingTransparentHeightRatio * 255.0f);
            ObjectAnimator.ofInt(habitDetailActivity.backgroundDrawable, "alpha", alphaValues).setDuration((long) integer).start();
        }
    }
}
