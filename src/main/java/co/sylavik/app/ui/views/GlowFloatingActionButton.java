package co.sylavik.app.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

/** The start button of a training or a challenge: an action button its screen makes glow. */
public class GlowFloatingActionButton extends FloatingActionButton {

    private ValueAnimator glow;

    public GlowFloatingActionButton(Context context) {
        super(context);
    }

    public GlowFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the button pulse (grow a little and back, over and over) until stopAnimation. */
    public void startAnimation() {
        stopAnimation();
        glow = ValueAnimator.ofFloat(1f, 1.1f);
        glow.setDuration(800L);
        glow.setRepeatCount(ValueAnimator.INFINITE);
        glow.setRepeatMode(ValueAnimator.REVERSE);
        glow.addUpdateListener(animator -> {
            float scale = (float) animator.getAnimatedValue();
            setScaleX(scale);
            setScaleY(scale);
        });
        glow.start();
    }

    /** Stops the pulse and puts the button back at its own size. */
    public void stopAnimation() {
        if (glow != null) {
            glow.cancel();
            glow = null;
        }
        setScaleX(1f);
        setScaleY(1f);
    }
}
