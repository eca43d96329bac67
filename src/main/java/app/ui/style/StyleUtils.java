package app.ui.style;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.ui.shared.ColorUtils;

/**
 * The bindings' style setters: colours given as hex strings from the content, text sizes in sp.
 */
public final class StyleUtils {
    private StyleUtils() {
    }

    public static ColorDrawable colorDrawable(int color) {
        return new ColorDrawable(color);
    }

    /** A missing or unreadable colour leaves the view's background as it is. */
    public static void setBackgroundColorHex(View view, String color) {
        Integer parsed = ColorUtils.parseColorOrNull(color);
        if (parsed != null) {
            view.setBackgroundColor(parsed);
        }
    }

    /** The colour the hex string names, or fallback when it names none. */
    public static void setTextColorHex(TextView view, String color, int fallback) {
        view.setTextColor(ColorUtils.parseColor(fallback, color));
    }

    /** A null size leaves the text size as it is. */
    public static void setTextSizeSp(TextView view, Integer size) {
        if (size != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }
}
