/*
 * Draws a blurred bitmap stretched over the whole view and clipped to a rounded rectangle whose
 * top and bottom corners can have different radii, then paints the overlay color through the same
 * shape. The radii come from styled attributes read once in the constructor, and each draw call
 * combines them with the view's current size.
 */
package co.sylavik.app.ui.views.blur;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import co.sylavik.app.R;

import blurview.BaseBlurView;

import app.ui.shared.DisplayUtils;

public class RoundCornersBlurView extends BaseBlurView {

    /**
     * 8dp converted to pixels once, when the class loads.
     */
    public static final int DEFAULT_CORNER_RADIUS = DisplayUtils.dpToPx(8);

    public final Paint paint = new Paint();
    public final RectF   bounds = new RectF();

    /**
     * Radius of the two top corners; stays 0 when the view is built without attributes.
     */
    public int cornerRadius;
    /**
     * Radius of the two bottom corners; stays 0 when there are no attributes or the position value
     * is neither 1 nor 6.
     */
    public int bottomCornerRadius;

    public RoundCornersBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.RoundCornersBlurView);
            try {
                cornerRadius = typedArray.getDimensionPixelSize(
                        0,
                        DEFAULT_CORNER_RADIUS);

                // Defaults to 1 when the attribute is absent, so the bottom corners are square
                // unless a layout sets them otherwise.
                int cornersPosition = typedArray.getInt(
                        1,
                        1);

                // 1 keeps the bottom corners square, 6 rounds them like the top ones
                if (cornersPosition == 1) {
                    bottomCornerRadius = 0;
                } else if (cornersPosition == 6) {
                    bottomCornerRadius = cornerRadius;
                }
            } finally {
                // Recycled in finally so the TypedArray is given back even if a read throws.
                typedArray.recycle();
            }
        }
    }

    @Override
    public final void drawBlurredBitmap(Canvas canvas, Bitmap bitmap, int overlayColor) {
        // A null bitmap draws nothing at all, not even the overlay.
        if (bitmap != null) {

            // Left and top stay 0, while right and bottom follow the view's current size on every
            // draw.
            bounds.right = getWidth();
            bounds.bottom = getHeight();

            paint.reset();
            paint.setAntiAlias(true);

            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix shaderMatrix = new Matrix();
            // Stretches the bitmap over the view: a 100x50 bitmap in a 400x200 view gets a scale
            // of 4 on both axes.
            shaderMatrix.postScale(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
            shader.setLocalMatrix(shaderMatrix);
            paint.setShader(shader);

            // addRoundRect takes x/y pairs for top-left, top-right, bottom-right and bottom-left,
            // so the first four values round the top and the last four the bottom.
            float[] radii = new float[]{
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    bottomCornerRadius, bottomCornerRadius,
                    bottomCornerRadius, bottomCornerRadius
            };

            Path path = new Path();
            path.addRoundRect(bounds, radii, Path.Direction.CW);
            canvas.drawPath(path, paint);

            // The reset drops the shader, so the second pass fills the same path with the plain
            // overlay color on top of the blur.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(overlayColor);
            canvas.drawPath(path, paint);
        }
    }
}
