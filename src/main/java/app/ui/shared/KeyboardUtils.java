package app.ui.shared;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard. */
public final class KeyboardUtils {

    /** Told when the keyboard opens or closes. */
    public interface KeyboardListener {
        default void onKeyboardVisibilityChanged(boolean visible) {
        }
    }

    /** Told, once registered on rootView's tree observer, when the keyboard opens or closes. */
    public KeyboardListener listener;
    /** The activity's window root, whose visible frame shrinks while the keyboard is open. */
    public View rootView;
    /** Registered and removed by the screen on rootView's tree observer. */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private boolean keyboardVisible;

    private KeyboardUtils() {
    }

    /**
     * Watches the activity's window for the keyboard: after each layout the listener hears whether
     * it covers more than a sixth of the window (less is the navigation bar), each change once.
     */
    public KeyboardUtils(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        globalLayoutListener = () -> {
            Rect visible = new Rect();
            rootView.getWindowVisibleDisplayFrame(visible);
            int height = rootView.getRootView().getHeight();
            boolean open = height - visible.bottom >= height / 6;
            if (open != keyboardVisible) {
                keyboardVisible = open;
                if (listener != null) {
                    listener.onKeyboardVisibilityChanged(open);
                }
            }
        };
    }

    /**
     * Keeps contentView clear of the soft keyboard: after each layout of the activity's window the
     * view's bottom padding becomes the height the keyboard covers (0 when it is closed).
     */
    public KeyboardUtils(View contentView, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int height = decorView.getRootView().getHeight();
            int covered = height - visible.bottom;
            // Less than a sixth of the window is the navigation bar, not a keyboard.
            if (covered < height / 6) {
                covered = 0;
            }
            if (contentView.getPaddingBottom() != covered) {
                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                        contentView.getPaddingRight(), covered);
            }
        });
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        view.requestFocus();
        manager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        manager(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard from the activity's focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            focused = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, focused);
    }
}
