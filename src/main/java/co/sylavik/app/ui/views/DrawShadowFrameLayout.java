package co.sylavik.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A header bar that casts a shadow on the list under it. */
public class DrawShadowFrameLayout extends FrameLayout {

    public DrawShadowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setElevation(getResources().getDimension(co.sylavik.app.R.dimen.headerbar_elevation));
    }

    /** Shows the shadow while the bar lies over the list (RitualDetailFragment hides it at the top). */
    public void setShadowVisible(boolean visible) {
        setElevation(visible ? getResources().getDimension(co.sylavik.app.R.dimen.headerbar_elevation) : 0f);
    }
}
