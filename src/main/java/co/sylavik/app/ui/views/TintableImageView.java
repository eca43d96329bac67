/*
 * Keeps a ColorStateList and makes the colour for the current drawable state the image's colour
 * filter, both when a list is set and whenever the view's state changes.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view whose picture takes a tint that follows the view's state. */
public class TintableImageView extends ImageView {

    private ColorStateList tint;

    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        applyTint();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        applyTint();
    }

    private void applyTint() {
        if (tint == null) {
            return;
        }
        // States with no entry fall back to the list's default colour; a null list returns above
        // and leaves any filter already set in place.
        setColorFilter(tint.getColorForState(getDrawableState(), tint.getDefaultColor()));
    }
}
