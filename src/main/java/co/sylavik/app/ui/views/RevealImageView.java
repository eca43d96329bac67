/*
 * Keeps a checked flag and shows an oval in the set colour as the view's background only while
 * checked. setChecked(true, true) also plays a circular reveal of the whole view, growing from its
 * centre out to half its diagonal, but only once the view is attached and has been laid out.
 */
package co.sylavik.app.ui.views;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

/**
 * A habit's icon that shows a disc in the habit's colour behind it while checked; checking it can
 * reveal the disc from the centre.
 */
public class RevealImageView extends ImageView {

    private final GradientDrawable disc = new GradientDrawable();
    private boolean checked;

    public RevealImageView(Context context) {
        this(context, null);
    }

    public RevealImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disc.setShape(GradientDrawable.OVAL);
    }

    public void setColor(int color) {
        disc.setColor(color);
        invalidate();
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animated) {
        this.checked = checked;
        setBackground(checked ? disc : null);
        if (checked && animated && isAttachedToWindow() && getWidth() > 0) {
            // Half the diagonal reaches the corners from the centre: a 48 by 48 view gives a
            // radius of about 33.9.
            float radius = (float) Math.hypot(getWidth(), getHeight()) / 2f;
            Animator reveal = ViewAnimationUtils.createCircularReveal(this, getWidth() / 2, getHeight() / 2, 0f, radius);
            reveal.start();
        }
    }

    public boolean isChecked() {
        return checked;
    }
}
