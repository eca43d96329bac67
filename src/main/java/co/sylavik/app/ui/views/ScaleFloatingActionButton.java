package co.sylavik.app.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import app.animation.ScaleAnimator;

/**
 * An action button that pulses (grows a little and back) every startDelay milliseconds until its
 * animation is stopped; it can also scale in when shown.
 */
public class ScaleFloatingActionButton extends FloatingActionButton {

    /** Set while the button is hidden; showAnimator clears it. */
    public boolean hidden;
    /** Whether the scale-in of showAnimator goes on into the pulse. */
    public boolean allowAnimation = true;
    /** When set, the pulse is not started again after it ends. */
    public boolean skipAnimation;
    /** The pause between two pulses. */
    public long startDelay = 1000L;
    /** One pulse: to 110% and back. */
    public final ObjectAnimator scaleAnimator;
    /** The pulse, as the screens start it. */
    public final ObjectAnimator animator;
    /** Scales the button in from nothing. */
    public final ObjectAnimator showAnimator;

    public ScaleFloatingActionButton(Context context) {
        this(context, null);
    }

    public ScaleFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleAnimator pulse = new ScaleAnimator(this, ScaleAnimator.createScaleHolders(1.1f, 1.1f));
        scaleAnimator = pulse.getAnimator();
        scaleAnimator.setDuration(400L);
        scaleAnimator.setRepeatCount(1);
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulse.endListener = () -> {
            if (!skipAnimation) {
                scaleAnimator.setStartDelay(startDelay);
                scaleAnimator.start();
            }
        };
        animator = scaleAnimator;
        showAnimator = new ScaleAnimator(this, PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)).animator;
        showAnimator.setDuration(300L);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (allowAnimation && !skipAnimation) {
                    scaleAnimator.start();
                }
            }
        });
    }

    /** Stops the pulse for good and puts the button back to its size. */
    public void stopAnimation() {
        skipAnimation = true;
        scaleAnimator.cancel();
        setScaleX(1f);
        setScaleY(1f);
    }
}
