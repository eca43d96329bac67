/*
 * A single non-central bottom-navigation tab made of a title, an icon and a badge inflated from a
 * layout. setTab sets the title and calls updateIcon, which resolves the icon image and builds one
 * color state list shared by the icon and the title. Selecting the tab through setSelectedAnimated
 * therefore switches both colors and scales the icon. The badge animates in or out only when its
 * state changes.
 */
package co.sylavik.app.ui.views.bottomnavigation.tabview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.g_2;

import co.sylavik.app.R;

import app.animation.DrawableResource;
import app.animation.ImageHelper;

import bottomnav.BottomNavigationTabView;
import bottomnav.TabItem;

import viewanim.ViewUtils;

import app.binding2.LayoutSimpleBottomNavigationItemBinding;

import app.imagecache.CongratsSceneHelper;

import compat.ContextCompatHelper;

import tint.ImageViewTint;

public class BottomNavigationSingleTabButtonView extends ConstraintLayout  implements
        BottomNavigationTabView {

    public LayoutSimpleBottomNavigationItemBinding  binding;
    public boolean badgeVisible = false;

    public BottomNavigationSingleTabButtonView(Context context, AttributeSet attrs) {

        super(context, attrs);

        Context context2 = getContext();
        // Same once-per-process gray color setup as in the icon view; it has to run before
        // updateIcon reads the shared value.
        if (!CongratsSceneHelper.initialized) {
            CongratsSceneHelper.initialized = true;
            int color = ContextCompatHelper.getColor(context2, R.color.Gray);
            CongratsSceneHelper.retryCount = color;
            new ColorStateList(new int[][]{new int[0]}, new int[]{color});
        }

        LayoutInflater layoutInflater = LayoutInflater.from(BottomNavigationSingleTabButtonView.this.getContext());
        binding = (LayoutSimpleBottomNavigationItemBinding) g_2.d(
                layoutInflater,
                R.layout.layout_simple_bottom_navigation_item,
                BottomNavigationSingleTabButtonView.this,
                true,
                null
        );
    }

    @Override
    public View getView() {
        return BottomNavigationSingleTabButtonView.this;
    }

    @Override
    public final boolean isCentralTab() {
        // Because of this, BottomNavigationView places only non-central tab items on this view.
        return false;
    }

    @Override
    public final void setTab(TabItem item) {
        binding.title.setText(item.title);
        updateIcon(item);
    }

    @Override
    public final void updateIcon(TabItem item) {
        int color = CongratsSceneHelper.retryCount;
        // State sets are matched in order and the empty set matches every state, so the selected
        // entry must come first: a selected view gets the item's color and every other view gets
        // gray.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{item.selectedColor, color}
        );
        BottomNavigationImageView iconView = binding.icon;

        DrawableResource iconDrawable = item.icon;

        // Prefer the drawable looked up by name, fall back to the plain resource id
        int iconResId = 0;
        // A null name or a zero lookup result falls through to the resource id; if that id is also
        // null, the image set earlier stays.
        String iconName = iconDrawable.getPath();
        if (iconName != null) {
            iconResId = ImageHelper.resolveDrawableId(iconView.getContext(), iconName, false);
        }
        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
        } else {
            Integer fallbackResId = iconDrawable.getResId();
            if (fallbackResId != null) {
                iconView.setImageResource(fallbackResId);
            }
        }
        ImageViewTint.setTintList(iconView, colorStateList);
        binding.title.setTextColor(colorStateList);
    }

    @Override
    public final void setSelectedAnimated(boolean selected, boolean animated) {
        binding.icon.setSelectedAnimated(selected, animated);
        // The icon scales, while the title only changes its selected state, which picks its color
        // from the list set in updateIcon.
        binding.title.setSelected(selected);
    }

    @Override
    public void setBadgeState(boolean badgeVisible) {
        // Repeating the current state returns early so the animation does not replay; the flag
        // starts false, so an initial hide does nothing.
        if (this.badgeVisible == badgeVisible) {
            return;
        }

        if (badgeVisible) {
            View badgeView = binding.badge;
            ViewUtils.animateIn(badgeView);
        } else {
            View badgeView = binding.badge;
            ViewUtils.animateOut(badgeView);
        }

        // Holds the last requested state for the check above.
        this.badgeVisible = badgeVisible;

    }

}
