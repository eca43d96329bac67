/*
 * Draws a 120dp view: a filled disc in the colour bind parses from its colour string (grey before
 * that), a white ring arc from the top whose sweep grows from 0 to 360 degrees while
 * startAnimation's animator runs, and the goal number centred in white. bind stores the level and
 * icon url and marks the view initialized. startAnimation replaces the level and restarts the
 * sweep from zero. hide stops any running animator and takes the view out of layout. The sweep
 * field is the state the animator writes and onDraw reads.
 */
package co.sylavik.app.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

/**
 * The current goal in a dialog: a disc in the skill's colour showing the goal's level, whose ring
 * fills once startAnimation runs. bind(...) must come first.
 */
public class AnimatedGoalView extends View {

    /** The level the goal shows; null until bound. */
    public Integer goal;
    /**
     * Set true by bind and never cleared in this class.
     */
    public boolean initialized;
    /**
     * Stored by bind; onDraw does not draw it.
     */
    public String iconUrl;

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Ring length in degrees, 0 to 360; it stays 0 until startAnimation runs, so no ring shows
     * before then.
     */
    private float sweep;
    private ValueAnimator animator;

    public AnimatedGoalView(Context context) {
        super(context);
        discPaint.setColor(Color.GRAY);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(DisplayUtils.dpToPx(4));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DisplayUtils.dpToPx(28));
        setMinimumHeight(DisplayUtils.dpToPx(120));
    }

    public void bind(int level, String iconUrl, String color) {
        this.goal = level;
        this.iconUrl = iconUrl;
        discPaint.setColor(ColorUtils.parseColor(Color.GRAY, color));
        initialized = true;
        invalidate();
    }

    /** Fills the ring over durationMs for the given level. */
    public void startAnimation(int durationMs, Integer level) {
        // Overrides the level bind stored; null leaves the disc without a number.
        goal = level;
        // Without the cancel, two animators would both write sweep.
        if (animator != null) {
            animator.cancel();
        }
        // With the default interpolator and durationMs 1000, the ring reaches 180 degrees at 500
        // ms.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            sweep = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * sweep is not reset, so showing the view again keeps the ring where it stopped.
     */
    public void hide() {
        if (animator != null) {
            animator.cancel();
        }
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 120dp unless the parent's spec is exact or caps the size lower.
        int size = DisplayUtils.dpToPx(120);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Keeps the centred stroke inside the view: 120dp wide with a 4dp stroke gives a 56dp
        // radius.
        float radius = Math.min(getWidth(), getHeight()) / 2f - ringPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, discPaint);
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees is twelve o'clock, and the arc grows clockwise.
        canvas.drawArc(rect, -90f, sweep, false, ringPaint);
        if (goal != null) {
            // Shifting the baseline by half of ascent plus descent centres the glyphs on cy.
            canvas.drawText(String.valueOf(goal), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }
}
