// Stand-in for Material Components' MaterialShapeDrawable under the name the app gives it (package
// shape): fills its ShapeAppearance (a rounded rectangle) with its tint and strokes the outline
// with state.strokeColor at state.strokeWidth; the colours follow the drawable state.
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShapedDrawable extends Drawable implements ShapeAppearanceTarget {
    /** What the drawable paints: stroke width and colour (read and written by its users). */
    public static final class State {
        public ShapeAppearance shapeAppearanceModel;
        public float strokeWidth;
        public ColorStateList strokeColor;
        public ColorStateList fillColor;
        public float elevation;
        public Context context;
    }

    public final State state = new State();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ColorStateList tintList;
    private int alpha = 255;

    public ShapedDrawable() {
        this(new ShapeAppearance());
    }

    public ShapedDrawable(ShapeAppearance shapeAppearanceModel) {
        state.shapeAppearanceModel = shapeAppearanceModel != null ? shapeAppearanceModel : new ShapeAppearance();
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** Keeps the context the drawable is shown in (Material uses it for elevation overlays). */
    public void initializeForContext(Context context) {
        state.context = context;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearance shapeAppearanceModel) {
        state.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    public ShapeAppearance getShapeAppearanceModel() {
        return state.shapeAppearanceModel;
    }

    public void setElevation(float elevation) {
        if (state.elevation != elevation) {
            state.elevation = elevation;
            invalidateSelf();
        }
    }

    public float getElevation() {
        return state.elevation;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        tintList = tint;
        invalidateSelf();
    }

    @Override
    public void setTint(int tintColor) {
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    public boolean isStateful() {
        // A stateful state.fillColor is not counted here, unlike MaterialShapeDrawable, whose
        // isStateful also checks the fill colour.
        return super.isStateful()
                || (tintList != null && tintList.isStateful())
                || (state.strokeColor != null && state.strokeColor.isStateful());
    }

    /** Public here: the button helper calls it after replacing the stroke colour. */
    @Override
    public boolean onStateChange(int[] stateSet) {
        // Always invalidates and reports a change, unlike MaterialShapeDrawable, which recomputes
        // its fill and stroke colours for the new state and returns true only when one of them
        // changed.
        invalidateSelf();
        return true;
    }

    private static int colorFor(ColorStateList list, int[] stateSet, int fallback) {
        return list == null ? fallback : list.getColorForState(stateSet, list.getDefaultColor());
    }

    private static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((Color.alpha(color) * alpha / 255) << 24);
    }

    @Override
    public void draw(Canvas canvas) {
        int[] stateSet = getState();
        rect.set(getBounds());
        float radius = state.shapeAppearanceModel != null ? state.shapeAppearanceModel.cornerRadius : 0f;
        ColorStateList fill = tintList != null ? tintList : state.fillColor;
        fillPaint.setColor(withAlpha(colorFor(fill, stateSet, Color.TRANSPARENT), alpha));
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        if (state.strokeWidth > 0 && state.strokeColor != null) {
            float inset = state.strokeWidth / 2f;
            rect.inset(inset, inset);
            strokePaint.setStrokeWidth(state.strokeWidth);
            strokePaint.setColor(withAlpha(colorFor(state.strokeColor, stateSet, Color.TRANSPARENT), alpha));
            canvas.drawRoundRect(rect, Math.max(0f, radius - inset), Math.max(0f, radius - inset), strokePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
