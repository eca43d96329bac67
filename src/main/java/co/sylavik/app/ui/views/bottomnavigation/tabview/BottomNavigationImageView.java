/*
 * Icon image view for a bottom-navigation tab that grows to 117% when selected, and animates the
 * change only when asked to and when the view is laid out and visible. Its first construction in
 * the process also stores the gray color in a shared static, which tab views read as the
 * unselected tint.
 */
package co.sylavik.app.ui.views.bottomnavigation.tabview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import co.sylavik.app.R;

import compat.ContextCompatHelper;

import app.imagecache.CongratsSceneHelper;

import interpolation.DecelerateInterpolator2;

import viewcompat.ViewCompatHelper;

public class BottomNavigationImageView extends AppCompatImageView {

    public BottomNavigationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The static flag makes this block run once per process, in whichever view is built first.
        if (!CongratsSceneHelper.initialized) {
            CongratsSceneHelper.initialized = true;
            int color = ContextCompatHelper.getColor(context, R.color.Gray);
            CongratsSceneHelper.retryCount = color;
            new ColorStateList(new int[][]{new int[0]}, new int[]{color});
        }
        // Starts unselected, at scale 1, with no animation.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        setSelectedAnimated(selected, false);
    }

    public final void setSelectedAnimated(boolean selected, boolean animated) {
        final float animateScaleTo;
        // Read before super.setSelected changes the state.
        final boolean changed = selected != isSelected();

        super.setSelected(selected);

        if (selected) {
            animateScaleTo = 1.17F;
        } else {
            animateScaleTo = 1.0F;
        }

        if (changed && animated && ViewCompatHelper.LayoutChecks.isLaidOut(this) && getVisibility() == View.VISIBLE) {
            animate()
                    .scaleX(animateScaleTo)
                    .scaleY(animateScaleTo)
                    .setDuration(115)
                    .setInterpolator(new DecelerateInterpolator2());
        } else {
            // Cancelling first keeps a running scale animation from overwriting the value set
            // here.
            animate().cancel();
            setScaleX(animateScaleTo);
            setScaleY(animateScaleTo);
        }
    }
}
