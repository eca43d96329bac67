/*
 * The background is a two-layer TransitionDrawable. The spinning arc's start angle comes from
 * progressAnimator, which sweeps 0 to 360 once a second and repeats. onDraw paints the arc only
 * while isLoading is true. The animator's listener stores each angle and redraws, and it cancels
 * the animator on the first frame after isLoading turns false, so clearing the flag alone stops
 * the spin.
 */
package co.sylavik.app.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

/**
 * The "sign in with Google" button of the login screen. While a sign-in runs (isLoading) its
 * background fades to the loading colour (backgroundTransition) and a spinning arc is drawn over it
 * (progressAnimator turns it); the login screen starts and reverses both.
 */
public class GoogleLoginProgressButton extends Button {

    /**
     * These are the first and second layers of the transition: opaque white at rest and a light
     * grey while loading.
     */
    private static final int IDLE_COLOR = 0xFFFFFFFF;
    private static final int LOADING_COLOR = 0xFFE0E0E0;

    public final TransitionDrawable backgroundTransition;
    public final ValueAnimator progressAnimator;
    public boolean isLoading;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float arcAngle;

    public GoogleLoginProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundTransition = new TransitionDrawable(new Drawable[]{
                new ColorDrawable(IDLE_COLOR), new ColorDrawable(LOADING_COLOR)});
        setBackground(backgroundTransition);
        arcPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp in pixels, for example 9 px at density 3.
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        arcPaint.setColor(0xFF4285F4);
        progressAnimator = ValueAnimator.ofFloat(0f, 360f);
        progressAnimator.setDuration(1000);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // A linear interpolator keeps the speed constant, so the jump from 360 back to 0 shows no
        // slowdown at each turn.
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(animation -> {
            arcAngle = (float) animation.getAnimatedValue();
            if (isLoading) {
                invalidate();
            } else {
                // Without this cancel, the endless animator would keep running after loading ends,
                // even though nothing more is drawn.
                animation.cancel();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isLoading) {
            // The arc's box is a square half the button's smaller side, centred; a 200x48 button
            // gives a 24 px square at left 88, top 12.
            float size = Math.min(getWidth(), getHeight()) * 0.5f;
            float left = (getWidth() - size) / 2f;
            float top = (getHeight() - size) / 2f;
            arcBounds.set(left, top, left + size, top + size);
            // A 270 degree sweep leaves a 90 degree gap that turns with arcAngle; useCenter false
            // draws only the stroke.
            canvas.drawArc(arcBounds, arcAngle, 270f, false, arcPaint);
        }
    }
}
