package co.sylavik.app.ui.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * An open ring (the congrat screen's streak ring): a track in the background colour over
 * arcFraction of the circle, open at the bottom, and the progress part (0..1 of that arc) in the
 * ring colour over it. "progress" and "ringColor" are animated by name (ObjectAnimator);
 * showCompleted paints the progress part in the completed colour.
 */
public class ArcProgressDrawable extends Drawable {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float thickness;
    private final float arcFraction;
    private final int completedColor;
    private float progress;

    public ArcProgressDrawable(int thickness, float arcFraction, int ringColor, int backgroundColor, int completedColor, float progress) {
        this.thickness = thickness;
        this.arcFraction = arcFraction;
        this.completedColor = completedColor;
        this.progress = progress;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(thickness);
        trackPaint.setColor(backgroundColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(thickness);
        ringPaint.setColor(ringColor);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidateSelf();
    }

    public int getRingColor() {
        return ringPaint.getColor();
    }

    public void setRingColor(int color) {
        ringPaint.setColor(color);
        invalidateSelf();
    }

    public void showCompleted() {
        setRingColor(completedColor);
    }

    @Override
    public void draw(Canvas canvas) {
        oval.set(getBounds());
        float side = Math.min(oval.width(), oval.height());
        oval.set(oval.centerX() - side / 2, oval.centerY() - side / 2, oval.centerX() + side / 2, oval.centerY() + side / 2);
        oval.inset(thickness / 2, thickness / 2);
        float sweep = 360f * arcFraction;
        // The gap is centred at the bottom.
        float start = 90f + (360f - sweep) / 2f;
        canvas.drawArc(oval, start, sweep, false, trackPaint);
        if (progress > 0f) {
            canvas.drawArc(oval, start, sweep * progress, false, ringPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        trackPaint.setAlpha(alpha);
        ringPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        trackPaint.setColorFilter(colorFilter);
        ringPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
