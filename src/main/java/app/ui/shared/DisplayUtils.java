/*
 * Converts between dp, sp and pixels, and reads screen sizes, system bar heights and the action
 * bar size. The unit conversions use the system resources' display metrics. The screen, bar and
 * action bar sizes use the given context's resources and theme. Many public methods are aliases
 * that forward to a single implementation, so changing dpToPx(int), getScreenHeight,
 * getStatusBarHeightPx, getNavigationBarHeightPx or getActionBarSize also changes every alias that
 * calls it.
 */
package app.ui.shared;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Screen sizes, system bar heights and dp/sp to pixel conversions. */
public final class DisplayUtils {

    public static final String TAG = "DisplayUtils";

    private DisplayUtils() {
    }

    /**
     * The density comes from Resources.getSystem(), not from a context, so a context's own display
     * configuration does not affect the dp and sp conversions.
     */
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(int dp) {
        // The product is rounded to the nearest pixel: at density 2.75, 10dp gives 27.5, which
        // becomes 28 px.
        return Math.round(dp * metrics().density);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * metrics().density);
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int pxToDp(int px) {
        // The pixel count is divided by the float density and rounded: at density 2.0, 5 px gives
        // 2.5, which becomes 3dp.
        return Math.round(px / metrics().density);
    }

    public static float spToPx(float sp) {
        // Returns an unrounded float. The sp unit also follows the user's font scale setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    public static int roundToPx(float dp) {
        return Math.round(dp * metrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static Point screenSize(Context context) {
        return new Point(getScreenWidth(context), getScreenHeight(context));
    }

    /**
     * Looks up a framework dimension by name. When the platform has no such resource, the
     * identifier is 0 and the result is 0.
     */
    private static int systemDimension(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeightPx(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return getStatusBarHeightPx(context);
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeightPx(context);
    }

    public static int getNavigationBarHeightPx(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getNavigationBarHeightPx(context);
    }

    public static int getBottomInset(Context context) {
        return getNavigationBarHeightPx(context);
    }

    /** The theme's action bar size, or 56dp when the theme sets none. */
    public static int getActionBarSize(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, a reference is followed to the final value. Its data is
        // then a complex dimension, turned into pixels with the context's metrics.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        // When the theme does not resolve the attribute, 56dp is used, converted with the system
        // density.
        return dpToPx(56);
    }

    public static int getActionBarHeight(Context context) {
        return getActionBarSize(context);
    }

    public static int getToolbarHeight(Context context) {
        return getActionBarSize(context);
    }

    public static int toolbarHeight(Context context) {
        return getActionBarSize(context);
    }
}
