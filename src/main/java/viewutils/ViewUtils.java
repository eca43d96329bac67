package viewutils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import java.util.function.BiConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sizes and margins of views, and room for the status bar in edge-to-edge screens. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static boolean isGone(View view) {
        return view.getVisibility() == View.GONE;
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

    /** Calls the action with the view and its window insets each time they are applied. */
    public static void applyInsets(View view, BiConsumer<View, WindowInsets> action) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            action.accept(v, insets);
            return insets;
        });
        view.requestApplyInsets();
    }

    /** Calls the action with the view's window insets each time they are applied. */
    public static void applyWindowInsets(View view, Function1<? super WindowInsets, ?> action) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            action.invoke(insets);
            return insets;
        });
        view.requestApplyInsets();
    }

    /** Calls the action once, just before the view is next drawn. */
    public static void doOnPreDraw(final View view, final Function1<? super View, ?> action) {
        view.getViewTreeObserver().addOnPreDrawListener(new android.view.ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.invoke(view);
                return true;
            }
        });
    }

    /** Gives the status bar's space view the status bar's height. */
    public static void fitStatusBar(View container, View statusBarSpace) {
        doOnTopInset(container, top -> {
            setHeight(top, statusBarSpace);
            return Unit.INSTANCE;
        });
    }

    /** Gives the status bar's space view, over the header, the status bar's height. */
    public static void setupStatusBar(View headerBar, View statusBarSpace) {
        fitStatusBar(headerBar, statusBarSpace);
    }

    /** Pads the view that holds the toolbar by the status bar's height. */
    public static void setupToolbar(final View container, View toolbar) {
        doOnTopInset(toolbar, top -> {
            container.setPadding(container.getPaddingLeft(), top, container.getPaddingRight(), container.getPaddingBottom());
            return Unit.INSTANCE;
        });
    }

    public static void applyStatusBarInset(View root, View statusBarSpace) {
        fitStatusBar(root, statusBarSpace);
    }

    public static void applyStatusBarPadding(View root, View statusBarSpace) {
        fitStatusBar(root, statusBarSpace);
    }

    /** Lets the activity's content draw under the system bars. */
    public static void applyEdgeToEdge(Activity activity) {
        activity.getWindow().setDecorFitsSystemWindows(false);
    }
}
