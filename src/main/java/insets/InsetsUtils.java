package insets;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a view's top window inset (the status bar's height) to an action each time the insets
 * are applied, so a screen can keep its content clear of the status bar.
 */
public final class InsetsUtils {

    private InsetsUtils() {
    }

    public static void applyWindowInsets(View view, Function1<? super Integer, Unit> action) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            action.invoke(insets.getSystemWindowInsetTop());
            return insets;
        });
        view.requestApplyInsets();
    }
}
