/*
 * Strokes an oval inside its bounds with a vertical LinearGradient of four colours, each being a
 * ring-state colour composited over the current tint. The shader is built in draw and kept until
 * invalidateShader is set again, either by setStrokeTint or by a state change that alters the
 * tint. A tint change made any other way is not picked up. Alpha and colour filter go straight to
 * the paint in the ring state.
 */
package co.sylavik.app.ui.views;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * The border ring of a floating action button: an oval stroke lit from the top, its colours
 * blended from the ring state's top and end colours over the tint.
 */
public class StrokeRingDrawable extends Drawable {

    /** The ring's colours, width and paint. */
    public static final class RingState {
        public int topOuterStrokeColor;
        public int topInnerStrokeColor;
        public int endInnerStrokeColor;
        public int endOuterStrokeColor;
        public float borderWidth;
        /**
         * True makes the next draw rebuild the gradient; draw then clears it.
         */
        public boolean invalidateShader = true;
        public int tintColor;
        /**
         * Held by the state, so drawables built on one RingState share paint, shader and tint.
         */
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public RingState() {
            paint.setStyle(Paint.Style.STROKE);
        }
    }

    public final RingState ringState;
    private ColorStateList strokeTint;
    private final RectF bounds = new RectF();

    public StrokeRingDrawable(RingState state) {
        // A null state gets a fresh one with every colour and the width at 0.
        this.ringState = state != null ? state : new RingState();
    }

    public void setStrokeTint(ColorStateList tint) {
        strokeTint = tint;
        if (tint != null) {
            // Takes the tint for the current state right away, keeping the old tint if no entry
            // matches.
            ringState.tintColor = tint.getColorForState(getState(), ringState.tintColor);
        }
        ringState.invalidateShader = true;
        invalidateSelf();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (strokeTint != null) {
            int color = strokeTint.getColorForState(state, ringState.tintColor);
            // Only a real colour change rebuilds the shader and returns true, which tells the
            // framework to redraw.
            if (color != ringState.tintColor) {
                ringState.tintColor = color;
                ringState.invalidateShader = true;
                invalidateSelf();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isStateful() {
        // Only a stateful drawable gets onStateChange calls from the framework.
        return strokeTint != null && strokeTint.isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        float half = ringState.borderWidth / 2f;
        bounds.set(getBounds());
        // Insets by half the border width, so a stroke of that width centred on the oval's edge
        // stays inside the bounds.
        bounds.inset(half, half);
        if (ringState.invalidateShader) {
            // The gradient runs from the inset top to bottom. The paired 0.5 stops make a sharp
            // change at the middle: the top half goes from top outer to top inner, and the bottom
            // half from end inner to end outer.
            ringState.paint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom,
                    new int[]{compositeColors(ringState.topOuterStrokeColor, ringState.tintColor),
                            compositeColors(ringState.topInnerStrokeColor, ringState.tintColor),
                            compositeColors(ringState.endInnerStrokeColor, ringState.tintColor),
                            compositeColors(ringState.endOuterStrokeColor, ringState.tintColor)},
                    new float[]{0f, 0.5f, 0.5f, 1f}, Shader.TileMode.CLAMP));
            ringState.invalidateShader = false;
        }
        canvas.drawOval(bounds, ringState.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        ringState.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ringState.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported translucent, since the ring leaves its middle and corners empty.
        return PixelFormat.TRANSLUCENT;
    }

    private static int compositeColors(int fg, int bg) {
        int fa = Color.alpha(fg);
        int ba = Color.alpha(bg);
        // Alpha of fg laid over bg: with fg opaque (fa 255) a is 255, and with fg fully clear a
        // equals bg's alpha.
        int a = 0xFF - (0xFF - fa) * (0xFF - ba) / 0xFF;
        if (a == 0) {
            // Two fully transparent colours give 0, which also keeps blend from dividing by zero.
            return 0;
        }
        return Color.argb(a, blend(Color.red(fg), fa, Color.red(bg), ba, a),
                blend(Color.green(fg), fa, Color.green(bg), ba, a),
                blend(Color.blue(fg), fa, Color.blue(bg), ba, a));
    }

    private static int blend(int f, int fa, int b, int ba, int a) {
        // Weighs fg by its alpha and bg by its alpha times fg's uncovered share, divided by the
        // result alpha; with fa 255 and a 255 it returns f, and with fa 0 it returns b.
        return (f * 0xFF * fa + b * ba * (0xFF - fa)) / (a * 0xFF);
    }
}
