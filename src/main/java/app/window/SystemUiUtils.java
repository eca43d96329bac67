package app.window;

import android.app.Activity;
import android.view.View;

/**
 * Full-screen display for the video scenes: hides the status and navigation bars behind an
 * immersive, stable layout (the flags VideoSceneFragment clears again when it goes).
 */
public final class SystemUiUtils {

    private SystemUiUtils() {
    }

    public static void enterFullScreen(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Whether a system UI visibility value has the status bar hidden (the full-screen flag set),
     * as it is while a video plays full screen.
     */
    public static boolean isSystemUiHidden(int visibility) {
        return (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
    }
}
