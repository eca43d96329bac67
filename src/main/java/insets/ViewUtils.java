package insets;

import android.view.View;

/**
 * Keeps a view clear of the system bars: the window insets that reach root are added to the top
 * padding the view had when this was set up.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void applyInsets(View root, final View view) {
        final int paddingTop = view.getPaddingTop();
        root.setOnApplyWindowInsetsListener((v, insets) -> {
            view.setPadding(view.getPaddingLeft(), paddingTop + insets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
            return insets;
        });
        root.requestApplyInsets();
    }
}
