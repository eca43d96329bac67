/*
 * Draws a bitmap through a BitmapShader whose local matrix is rebuilt by refresh on every bounds
 * change, placing the bitmap in the bounds by the scale type. refresh also stores in drawRect the
 * part of the bounds the placed bitmap covers. draw fills the shape over that rectangle, so the
 * corners or the oval follow the visible image rather than the whole bounds. A new scaleType takes
 * effect only after refresh, while new radii, alpha or a colour filter just ask for a redraw. The
 * border is stroked inside drawRect over the image, in the colour borderColor gives for the
 * current state.
 */
package app.ui.imagetransform;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A bitmap drawn clipped to a shape: a rectangle with its own radius at each corner, or an oval,
 * placed in the bounds by its scale type, with an optional border (width and colour).
 */
public final class ShapedDrawable extends Drawable {
    /** The side a drawable without an intrinsic size is rendered at by toBitmap. */
    public static final int DEFAULT_SIZE = 2;

    public final Bitmap bitmap;
    /**
     * Filtering smooths the bitmap when the shader matrix scales it.
     */
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only refresh reads this, so call refresh after assigning a new value.
     */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    /**
     * Zero or less draws no border.
     */
    public float borderWidth;
    public ColorStateList borderColor = ColorStateList.valueOf(0xFF000000);
    /**
     * When set, the corner radii are ignored and the shape is an oval inscribed in drawRect.
     */
    public boolean oval;
    /** Top-left, top-right, bottom-right and bottom-left radii. */
    private final float[] cornerRadii = new float[4];
    /**
     * The placed bitmap's rectangle clipped to the bounds; both the shape and the border are built
     * from it.
     */
    private final RectF drawRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();

    public ShapedDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // CLAMP repeats edge pixels beyond the bitmap, but draw paints only inside drawRect, which
        // refresh keeps within the placed bitmap.
        bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Only draw reads the radii, so a redraw is enough and the placement needs no refresh.
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerRadii[0] = topLeft;
        cornerRadii[1] = topRight;
        cornerRadii[2] = bottomRight;
        cornerRadii[3] = bottomLeft;
        invalidateSelf();
    }

    /** Places the bitmap in the bounds again, after the scale type or the bounds changed. */
    public void refresh() {
        Rect bounds = getBounds();
        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dst = new RectF(bounds);
        shaderMatrix.reset();
        switch (scaleType) {
            case CENTER:
                // Offsets are rounded to whole pixels: with bounds 101 wide and a bitmap 100 wide,
                // the offset of 0.5 becomes 1.
                shaderMatrix.setTranslate(Math.round((dst.width() - src.width()) / 2f) + dst.left,
                        Math.round((dst.height() - src.height()) / 2f) + dst.top);
                break;
            case CENTER_CROP:
            case CENTER_INSIDE: {
                // CROP scales until the bounds are covered, INSIDE until the bitmap fits but never
                // above 1: a 200x100 bitmap in 100x100 bounds gets scale 1 and x offset -50 when
                // cropped, and scale 0.5 with y offset 25 when inside.
                float scale = scaleType == ImageView.ScaleType.CENTER_CROP
                        ? Math.max(dst.width() / src.width(), dst.height() / src.height())
                        : Math.min(1f, Math.min(dst.width() / src.width(), dst.height() / src.height()));
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate(dst.left + (dst.width() - src.width() * scale) / 2f,
                        dst.top + (dst.height() - src.height() * scale) / 2f);
                break;
            }
            case FIT_XY:
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                break;
            default:
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                break;
        }
        // The cropped 200x100 example maps to (-50,0,150,100) and is clipped to (0,0,100,100).
        drawRect.set(src);
        shaderMatrix.mapRect(drawRect);
        drawRect.intersect(dst);
        bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Each new size or position places the bitmap again before the next draw.
        refresh();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Black is used when the list has no colour for this state.
        int color = borderColor.getColorForState(state, 0xFF000000);
        if (borderPaint.getColor() != color) {
            borderPaint.setColor(color);
            // Returning true tells setState's caller that the drawable changed and needs a redraw.
            return true;
        }
        return false;
    }

    @Override
    public boolean isStateful() {
        // Views pass their state to the drawable only when this is true.
        return borderColor.isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        // The bitmap is painted first, so the border stroke lies on top of it.
        Path shape = shapeOf(drawRect);
        canvas.drawPath(shape, bitmapPaint);
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            RectF inset = new RectF(drawRect);
            // A stroke is centred on its path, so an inset of half the width keeps the whole
            // border inside drawRect: a width of 4 gives an inset of 2 on each side.
            inset.inset(borderWidth / 2f, borderWidth / 2f);
            canvas.drawPath(shapeOf(inset), borderPaint);
        }
    }

    private Path shapeOf(RectF rect) {
        Path path = new Path();
        if (oval) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            // addRoundRect takes an x and a y radius per corner, clockwise from top-left; giving
            // both the same value makes each corner circular.
            path.addRoundRect(rect, new float[]{cornerRadii[0], cornerRadii[0], cornerRadii[1], cornerRadii[1],
                    cornerRadii[2], cornerRadii[2], cornerRadii[3], cornerRadii[3]}, Path.Direction.CW);
        }
        return path;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the bitmap paint takes this alpha; the border keeps the alpha of its own colour.
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Rounded corners and ovals leave transparent pixels, so the drawable reports itself as
        // translucent.
        return PixelFormat.TRANSLUCENT;
    }

    /** The drawable rendered into a new bitmap of its intrinsic size (a bitmap drawable's own bitmap). */
    public static Bitmap toBitmap(Drawable drawable) {
        // A bitmap drawable's own bitmap is returned as it is, not copied.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a positive intrinsic size, which report -1 or 0, are rendered at
        // DEFAULT_SIZE.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_SIZE;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIZE;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // setBounds changes the given drawable's bounds as a side effect.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return result;
    }
}
