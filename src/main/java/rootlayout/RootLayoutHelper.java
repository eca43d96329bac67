package rootlayout;

import android.view.View;

/**
 * Hands a screen's root view the window insets: the listener gets them each time they are applied,
 * and they are requested once now.
 */
public final class RootLayoutHelper {

    private RootLayoutHelper() {
    }

    public static void attach(View root, View.OnApplyWindowInsetsListener listener) {
        root.setOnApplyWindowInsetsListener(listener);
        root.requestApplyInsets();
    }
}
