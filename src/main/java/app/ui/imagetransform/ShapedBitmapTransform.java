/*
 * Adapts ShapeOptions into a Picasso Transformation that reshapes a loaded bitmap. transform wraps
 * the source in a ShapedDrawable and copies the scale type, corner radii, tint and oval flag onto
 * it with a zero border width. It then renders the drawable to a bitmap and recycles the source
 * when the result is a different bitmap. key encodes the same options so Picasso caches one result
 * per option set, so any option that transform starts using must also be added to the key.
 */
package app.ui.imagetransform;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.widget.ImageView;

import java.util.Arrays;

import com.squareup.picasso.Transformation;

public final class ShapedBitmapTransform implements Transformation {
    public final ShapeOptions options;

    public ShapedBitmapTransform(ShapeOptions shapeOptions) {
        this.options = shapeOptions;
    }

    @Override
    public final String key() {
        ShapeOptions shapeOptions = this.options;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("r:");
        sb2.append(Arrays.toString(shapeOptions.radii));
        sb2.append("b:");
        shapeOptions.getClass();
        // The border slot is always 0.0, which matches the zero border width that transform
        // applies.
        sb2.append(0.0d);
        sb2.append("c:");
        sb2.append(shapeOptions.tint);
        sb2.append("o:");
        sb2.append(shapeOptions.oval);
        return sb2.toString();
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        Bitmap bitmap2;
        Bitmap bitmap3;
        ShapedDrawable shapedDrawable;
        if (bitmap != null) {
            shapedDrawable = new ShapedDrawable(bitmap);
            bitmap2 = bitmap;
        } else {
            int i = ShapedDrawable.DEFAULT_SIZE;
            shapedDrawable = null;
            bitmap2 = null;
        }
        ShapeOptions shapeOptions = this.options;
        ImageView.ScaleType scaleType = shapeOptions.scaleType;
        if (scaleType == null) {
            shapedDrawable.getClass();
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        if (shapedDrawable.scaleType != scaleType) {
            shapedDrawable.scaleType = scaleType;
            shapedDrawable.refresh();
        }
        float[] fArr = shapeOptions.radii;
        // The four radii are passed in array order, so radii[0] through radii[3] map to
        // setCornerRadii's four parameters in turn.
        shapedDrawable.setCornerRadii(fArr[0], fArr[1], fArr[2], fArr[3]);
        shapedDrawable.borderWidth = 0.0f;
        Paint borderPaint = shapedDrawable.borderPaint;
        borderPaint.setStrokeWidth(0.0f);
        ColorStateList colorStateList = shapeOptions.tint;
        if (colorStateList == null) {
            colorStateList = ColorStateList.valueOf(0);
        }
        shapedDrawable.borderColor = colorStateList;
        // The border paint takes the tint's color for the drawable's current state, or the given
        // default when the state list has no match for it.
        borderPaint.setColor(colorStateList.getColorForState(shapedDrawable.getState(), -16777216));
        shapedDrawable.oval = shapeOptions.oval;
        Bitmap bitmap4 = ShapedDrawable.toBitmap(shapedDrawable);
        // Picasso expects the input to be recycled when a new bitmap is returned; when toBitmap
        // hands back the same object, that object is the result and is left alone.
        if (!bitmap2.equals(bitmap4)) {
            bitmap3 = bitmap2;
        } else {
            bitmap3 = null;
        }
        if (bitmap3 != null) {
            bitmap2.recycle();
        }
        return bitmap4;
    }
}
