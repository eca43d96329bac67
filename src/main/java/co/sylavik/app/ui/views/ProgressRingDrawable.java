/*
 * Draws a stroked arc whose thickness is 8% of the smaller side of the bounds. The arc is inset by
 * half the stroke, so the whole stroke stays inside the bounds. It sweeps clockwise from the top
 * in proportion to the clamped progress. progress is a plain field, so setting it does not redraw
 * by itself.
 */
package co.sylavik.app.ui.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A ring that fills clockwise from the top; progress runs from 0 to 100. */
public class ProgressRingDrawable extends Drawable {

    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ProgressRingDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        // For 100x100 bounds, the stroke is 8 px and the oval is inset 4 px, to 4..96.
        float width = Math.min(getBounds().width(), getBounds().height()) * 0.08f;
        paint.setStrokeWidth(width);
        oval.set(getBounds());
        oval.inset(width / 2, width / 2);
        // Angles run clockwise from three o'clock, so -90 is the top; progress 25 sweeps 90
        // degrees, and values outside 0 to 100 are clamped.
        canvas.drawArc(oval, -90f, 360f * Math.max(0f, Math.min(100f, progress)) / 100f, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
