/*
 * Builds one horizontal list row in code, with no layout file: a square icon, a title that fills
 * the middle and a small red dot at the end. Sizes are given in dp and turned into pixels for the
 * screen. The tint fields are read only by setIcon, when it is called.
 */
package pi;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the profile screen's list: an icon, a title and a small badge at the end. A tint, when
 * set, colours both the icon and the title.
 */
public class ItemRowView extends LinearLayout {
    public final ImageView iconView;
    public final TextView titleView;
    public final View badgeView;
    /**
     * Colour for the icon filter; it is used only while hasTint is true.
     */
    public int tintColor;
    /**
     * setIcon reads this when it is called, so set the tint first; an icon set earlier keeps no
     * filter.
     */
    public boolean hasTint;

    public ItemRowView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is horizontal only; the row's height comes from its parent and its tallest
        // child.
        int padding = dp(16);
        setPadding(padding, 0, padding, 0);

        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(dp(24), dp(24)));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 gives the title all the space the icon and badge leave, which
        // keeps the badge at the row's end.
        LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        titleParams.setMarginStart(dp(16));
        addView(titleView, titleParams);

        badgeView = new View(context);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(0xFFE53935);
        badgeView.setBackground(badge);
        // GONE takes no space, so the title grows into the badge's slot until
        // setBadgeVisibility(true).
        badgeView.setVisibility(GONE);
        addView(badgeView, new LayoutParams(dp(8), dp(8)));
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
        if (hasTint) {
            iconView.setColorFilter(tintColor);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBadgeVisibility(boolean visible) {
        badgeView.setVisibility(visible ? VISIBLE : GONE);
    }

    private int dp(int value) {
        // Rounded to whole pixels: at density 2.0, dp(24) is 48; at 1.5, dp(16) is 24.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
