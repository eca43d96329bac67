/*
 * Uses the matrix scale type and recomputes the image matrix in setFrame, each time layout gives
 * the view a frame.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image scaled to fill the view's width and cropped from the bottom, its top always shown. */
public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = super.setFrame(left, top, right, bottom);
        Drawable drawable = getDrawable();
        // Drawables without an intrinsic size, such as plain colours, leave the matrix as it was.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float width = right - left;
            float height = bottom - top;
            // The larger ratio makes the image cover the view, and with no translation its top
            // left stays pinned; a 500 by 500 image in a 1000 by 500 view scales by 2 and loses
            // its bottom 500 px.
            float scale = Math.max(width / drawable.getIntrinsicWidth(), height / drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            setImageMatrix(matrix);
        }
        return changed;
    }
}
