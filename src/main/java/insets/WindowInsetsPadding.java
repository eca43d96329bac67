package insets;

import android.app.Activity;
import android.view.View;

/**
 * Window-inset set-up for LorviTroFragment's list: keeps the view clear of the activity's system
 * bars.
 */
public final class WindowInsetsPadding {

    private WindowInsetsPadding() {
    }

    /**
     * The window's top and bottom insets, plus extraTop and extraBottom, are added to the padding
     * the view had when this was set up, each time the insets are applied.
     */
    public static void applyInsets(final View view, Activity activity, final int extraTop, final int extraBottom) {
        final int paddingTop = view.getPaddingTop();
        final int paddingBottom = view.getPaddingBottom();
        View root = activity.getWindow().getDecorView();
        root.setOnApplyWindowInsetsListener((v, insets) -> {
            view.setPadding(view.getPaddingLeft(), paddingTop + insets.getSystemWindowInsetTop() + extraTop,
                    view.getPaddingRight(), paddingBottom + insets.getSystemWindowInsetBottom() + extraBottom);
            return v.onApplyWindowInsets(insets);
        });
        root.requestApplyInsets();
    }
}
