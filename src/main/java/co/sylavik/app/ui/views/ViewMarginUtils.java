/*
 * Static helper that writes one margin field of a view's MarginLayoutParams, chosen by a side
 * constant, and sets the params back on the view.
 */
package co.sylavik.app.ui.views;

import android.view.View;
import android.view.ViewGroup;

/** Sets one side's margin of a view. */
public final class ViewMarginUtils {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private ViewMarginUtils() {
    }

    /** side: LEFT, TOP, RIGHT or BOTTOM; a view without margins is left alone. */
    public static void setMarginSide(View view, int side, int margin) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (side) {
            case LEFT:
                params.leftMargin = margin;
                break;
            case TOP:
                params.topMargin = margin;
                break;
            case RIGHT:
                params.rightMargin = margin;
                break;
            // Any side other than 0, 1 or 2, not only BOTTOM, sets the bottom margin.
            default:
                params.bottomMargin = margin;
                break;
        }
        // Setting the changed params again makes the view request a new layout, so the new margin
        // shows.
        view.setLayoutParams(params);
    }
}
