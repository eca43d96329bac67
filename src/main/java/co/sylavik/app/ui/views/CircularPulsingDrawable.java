package co.sylavik.app.ui.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A ring around the centre of its bounds, drawn for a card's attention pulse. circleScale sizes the
 * ring against the bounds (1 reaches the nearer edge) and opacity fades it, from 10 (the stroke
 * colour as it is) to 0 (not drawn); both are animated by name.
 */
public class CircularPulsingDrawable extends Drawable {
    public static final int MAX_OPACITY = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strokeAlpha;
    private float circleScale;
    private int opacity = MAX_OPACITY;

    public CircularPulsingDrawable(int strokeWidth, int strokeColor) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        strokeAlpha = paint.getAlpha();
    }

    public float getCircleScale() {
        return circleScale;
    }

    public void setCircleScale(float circleScale) {
        this.circleScale = circleScale;
        invalidateSelf();
    }

    public void setOpacity(int opacity) {
        this.opacity = Math.max(0, Math.min(MAX_OPACITY, opacity));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (opacity == 0 || circleScale <= 0f) {
            return;
        }
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f * circleScale;
        paint.setAlpha(strokeAlpha * opacity / MAX_OPACITY);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        strokeAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
