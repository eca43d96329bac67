/*
 * Measures 4 dp tall unless the parent fixes the height, and clamps progress to the range 0 to
 * 100. It draws the full-width rounded track first, then paints the reached part from the left
 * edge over it. One RectF is reused for both shapes.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import co.sylavik.app.R;

/** A thin horizontal bar: the reached part, out of 100, in the reached colour over a light track. */
public class ProgressBar extends View {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint.setColor(context.getColor(R.color.lipstick));
        trackPaint.setColor(context.getColor(R.color.very_light_pink_two));
    }

    /** The reached share, 0 to 100. */
    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setReachedBarColor(int color) {
        reachedPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 4 dp (12 px at density 3) unless the spec is exact or caps it lower.
        int height = Math.round(4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // For width 300 and progress 40, the reached part ends at 120 px; at 0 the rect has no
        // width and nothing shows.
        rect.right = getWidth() * progress / 100f;
        canvas.drawRoundRect(rect, radius, radius, reachedPaint);
    }
}
