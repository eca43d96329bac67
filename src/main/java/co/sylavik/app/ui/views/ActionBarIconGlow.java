package co.sylavik.app.ui.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A toolbar action icon that can pulse to draw the eye (startGlow until stop) and hands its taps
 * to the callback it is given.
 */
public class ActionBarIconGlow extends ImageView {

    /** Told when the icon is tapped. */
    public interface Listener {
        void onAction();
    }

    /** Told when the icon is tapped, to select the menu item it stands for. */
    public interface GlowListener {
        void selectMenuItem();
    }

    public AnimatorSet glowAnimator;

    private Listener listener;
    private GlowListener glowListener;
    private View.OnClickListener clickListener;

    public ActionBarIconGlow(Context context) {
        super(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onAction();
            }
            if (glowListener != null) {
                glowListener.selectMenuItem();
            }
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        });
    }

    public void setCallBack(Listener listener) {
        this.listener = listener;
    }

    public void setCallBack(GlowListener listener) {
        this.glowListener = listener;
    }

    public void setCallBack(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /** Pulses the icon (scale and alpha) until {@link #stop()}. */
    public void startGlow() {
        stop();
        glowAnimator = new AnimatorSet();
        glowAnimator.playTogether(pulse("scaleX", 1f, 1.25f), pulse("scaleY", 1f, 1.25f), pulse("alpha", 1f, 0.6f));
        glowAnimator.start();
    }

    private Animator pulse(String property, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, property, from, to);
        animator.setDuration(600L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        return animator;
    }

    public void stop() {
        if (glowAnimator != null) {
            glowAnimator.cancel();
            glowAnimator = null;
        }
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
