/*
 * Shows one 48 dp icon, centred, for the central bottom tab. setTab uses the title only as a
 * content description, and selection is passed on to the icon's own animation.
 */
package co.sylavik.app.ui.views.bottomnavigation.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.animation.DrawableResource;
import app.animation.ImageHelper;

import bottomnav.BottomNavigationTabView;
import bottomnav.TabItem;

/**
 * The central tab of the bottom navigation (Tab.CENTRAL): its icon alone, larger than the plain
 * tabs', with no title and no badge.
 */
public class BottomNavigationCentralTabView extends FrameLayout implements BottomNavigationTabView {

    public final BottomNavigationImageView icon;

    public BottomNavigationCentralTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new BottomNavigationImageView(context, null);
        // 48 dp in pixels: at density 2 it is 96 px.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        addView(icon, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final boolean isCentralTab() {
        return true;
    }

    @Override
    public final void setTab(TabItem item) {
        // No title is drawn, so the title is given to screen readers instead.
        setContentDescription(item.title);
        updateIcon(item);
    }

    @Override
    public final void updateIcon(TabItem item) {
        DrawableResource drawable = item.icon;
        // Picks the icon by its path first. It falls back to the resource id when the path is
        // absent or resolves to 0, and when both give 0 it leaves the current image in place.
        int resId = 0;
        if (drawable.getPath() != null) {
            resId = ImageHelper.resolveDrawableId(getContext(), drawable.getPath(), false);
        }
        if (resId == 0 && drawable.getResId() != null) {
            resId = drawable.getResId();
        }
        if (resId != 0) {
            icon.setImageResource(resId);
        }
    }

    @Override
    public final void setSelectedAnimated(boolean selected, boolean animated) {
        icon.setSelectedAnimated(selected, animated);
    }

    @Override
    public void setBadgeState(boolean badgeVisible) {
    }
}
