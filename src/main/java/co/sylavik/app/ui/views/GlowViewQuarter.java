/*
 * Draws one filled disc centred in the view and sized to its smaller side, and animates a single
 * glow value that sets both the disc's opacity and its radius. While the pulse runs, each frame
 * stores glow and redraws. stopAnimation and detaching from the window both cancel the pulse.
 * stopAnimation also sets glow back to 1, so the disc rests fully opaque at full size.
 */
package co.sylavik.app.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The glow behind a skill level's position: a disc in the level's colour whose glow pulses while
 * the level is the current one.
 */
public class GlowViewQuarter extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator pulse = ValueAnimator.ofFloat(0.4f, 1f);
    private float glow = 1f;

    public GlowViewQuarter(Context context) {
        this(context, null);
    }

    public GlowViewQuarter(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.LTGRAY);
        pulse.setDuration(1000L);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.addUpdateListener(animation -> {
            glow = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startAnimation() {
        // Calling start on a running animator would begin it again from 0.4, so the check keeps
        // repeated calls from making the glow jump.
        if (!pulse.isStarted()) {
            pulse.start();
        }
    }

    public void stopAnimation() {
        pulse.cancel();
        glow = 1f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the endlessly repeating pulse from invalidating a view that is no
        // longer shown.
        pulse.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // This replaces any alpha in the colour from setFillColor: glow 0.4 gives alpha 102 and
        // glow 1 gives 255.
        paint.setAlpha(Math.round(255 * glow));
        // The radius factor runs from 0.88 at glow 0.4 to 1.0 at glow 1; in a 100 px view the disc
        // breathes between 44 and 50 px.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius * (0.8f + 0.2f * glow), paint);
    }
}
