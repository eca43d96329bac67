/*
 * Ends the dice-roll dialog once its animation passes a frame threshold, behaving like a tap on
 * the positive button.
 */
package app.clicks;

import android.animation.ValueAnimator;

import co.sylavik.app.R;

public final class FrameThresholdUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RollDiceDialog dialog;
    public final float threshold;

    public FrameThresholdUpdateListener(RollDiceDialog dialog, float threshold) {
        this.dialog = dialog;
        this.threshold = threshold;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // buttonsEnabled makes this fire only once. With a threshold of 30, frame 30 does nothing
        // and frame 31 triggers it; later frames find the flag already true.
        if (!this.dialog.buttonsEnabled && ((float) this.dialog.binding.animationView.getFrame()) > this.threshold) {
            this.dialog.buttonsEnabled = true;
            RollDiceDialog.trackDialogTap("Positive");
            this.dialog.dismiss();
            this.dialog.positiveListener.onClick(this.dialog, R.id.positiveButton);
        }
    }
}
