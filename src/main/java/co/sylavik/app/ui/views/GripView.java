/*
 * Paints a column of dots down the view's vertical centre line. Each dot's radius is a quarter of
 * the smaller side, and a new dot starts every four radii. setColor repaints the dots.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A column of dots in one colour, joining a skill to the skills above and below it. */
public class GripView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GripView(Context context) {
        this(context, null);
    }

    public GripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.LTGRAY);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The floor of 1 keeps the radius and step above zero, so the loop still advances in a
        // zero-sized view. For example, width 8 and height 40 give radius 2 and step 8, with dots
        // centred at 2, 10, 18, 26 and 34.
        float radius = Math.max(1f, Math.min(getWidth(), getHeight()) / 4f);
        float step = radius * 4;
        float cx = getWidth() / 2f;
        // Only dots that fit wholly inside the height are drawn, because the loop stops once a
        // dot's bottom edge would pass it.
        for (float cy = radius; cy + radius <= getHeight(); cy += step) {
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
