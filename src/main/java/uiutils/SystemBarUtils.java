/*
 * Makes the status and navigation bars visible on a window again. The method picks the insets
 * controller or the older decor view flags by the running platform version.
 */
package uiutils;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

/**
 * Shows a window's status and navigation bars again after a screen hid them.
 */
public final class SystemBarUtils {

    private SystemBarUtils() {
    }

    public static void showSystemBars(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and later, one call shows both bar types together.
            window.getInsetsController().show(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
        } else {
            View decorView = window.getDecorView();
            // Clears only the fullscreen and hide-navigation bits and keeps every other visibility
            // flag the decor view already has.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & ~(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
        }
    }
}
