/*
 * Builds in code a frame with a centred icon and a small red oval in its top end corner. setIcon
 * swaps the picture, and setBadgeVisible shows or hides the dot, which starts hidden.
 */
package co.sylavik.app.ui.views.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** A toolbar item's action view: the item's icon, with a badge dot that can show in its top corner. */
public class MenuItemWithBadge extends FrameLayout {

    private final ImageView icon;
    private final View badge;

    public MenuItemWithBadge(Context context) {
        this(context, null);
    }

    public MenuItemWithBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Badge side is 8 dp in pixels: at density 3 it is 24 px.
        int size = Math.round(8 * getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        icon.setId(co.sylavik.app.R.id.menuIcon);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        badge = new View(context);
        badge.setId(co.sylavik.app.R.id.menuBadge);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        badge.setBackground(dot);
        badge.setVisibility(GONE);
        // END rather than RIGHT puts the dot in the top left corner in right-to-left layouts.
        addView(badge, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setBadgeVisible(boolean visible) {
        badge.setVisibility(visible ? VISIBLE : GONE);
        // Moves the dot last in drawing order, so it is drawn over the icon.
        badge.bringToFront();
    }
}
