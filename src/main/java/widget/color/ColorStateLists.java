/*
 * Helpers for ColorStateList: one turns a null list into a transparent one, and one checks whether
 * a state set is enabled and also focused, pressed or hovered.
 */
package widget.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;

public final class ColorStateLists {
    // state_enabled, state_pressed
    public static final int[] ENABLED_PRESSED_STATES = {16842910, 16842919};

    /**
     * A null input gives a list that is transparent in every state; a non-null list is returned as
     * given.
     */
    public static ColorStateList ensureVisible(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 || Color.alpha(colorStateList.getDefaultColor()) != 0 || Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATES, 0)) == 0) {
            return colorStateList;
        }
        return colorStateList;
    }

    /**
     * Order in the array does not matter; for example, pressed with enabled gives true, pressed
     * alone gives false, and an empty array gives false.
     */
    public static boolean isInteractiveState(int[] states) {
        boolean hasEnabled = false;
        boolean hasInteraction = false;
        for (int state : states) {
            // state_enabled
            if (state == 16842910) {
                hasEnabled = true;
            // state_focused, state_pressed, state_hovered
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                hasInteraction = true;
            }
        }
        return hasEnabled && hasInteraction;
    }
}
