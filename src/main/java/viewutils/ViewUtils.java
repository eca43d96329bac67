package viewutils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sizes and margins of views, and room for the status bar in edge-to-edge screens. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setHeight(int heightPx, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = heightPx;
            view.setLayoutParams(params);
        }
    }

    public static void setTopMargin(int marginPx, View view) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = marginPx;
            view.setLayoutParams(params);
        }
    }

    /** Calls the action with the view's top window inset each time the insets are applied. */
    public static void doOnTopInset(View view, Function1<Integer, Unit> action) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            action.invoke(insets.getInsets(WindowInsets.Type.systemBars()).top);
            return insets;
        });
        view.requestApplyInsets();
    }

    /** Gives the status bar's space view the status bar's height. */
    public static void fitStatusBar(View container, View statusBarSpace) {
        doOnTopInset(container, top -> {
            setHeight(top, statusBarSpace);
            return Unit.INSTANCE;
        });
    }

    public static void applyStatusBarPadding(View root, View statusBarSpace) {
        fitStatusBar(root, statusBarSpace);
    }

    /** Lets the activity's content draw under the system bars. */
    public static void applyEdgeToEdge(Activity activity) {
        activity.getWindow().setDecorFitsSystemWindows(false);
    }
}
