package co.sylavik.app.ui.screen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What a screen's window draws: a view shown with a size inside the window, a text found there, a touch on a view. */
public final class DrawnViews {

    private DrawnViews() {
    }

    /** Each view is shown, has a size and lies inside its window. */
    public static void assertDrawn(View... views) {
        shadowOf(Looper.getMainLooper()).idle();
        assertDrawnNow(views);
    }

    private static void assertDrawnNow(View... views) {
        for (View view : views) {
            String name = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : view.toString();
            View window = view.getRootView();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(name + " is shown", view.isShown());
            assertTrue(name + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name + " lies inside the window", at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        }
    }

    /** The shown text view of the activity's window that reads text. */
    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow(), text);
    }

    /** The shown text view of the window (an activity's, a dialog's) that reads text. */
    public static TextView text(android.view.Window window, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return textNow(window, text);
    }

    private static TextView textNow(android.view.Window window, String text) {
        TextView found = find(window.getDecorView(), text);
        assertNotNull("\"" + text + "\" is on the screen", found);
        return found;
    }

    /** The activity's window draws a shown text view reading each text, all found after one idle (an idle can bind a list's rows anew). */
    public static void assertDrawnTexts(Activity activity, String... texts) {
        shadowOf(Looper.getMainLooper()).idle();
        for (String text : texts) {
            assertDrawnNow(textNow(activity.getWindow(), text));
        }
    }

    /** The toolbar's navigation button (its close or back icon), or null. */
    public static View navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The resource of the drawable that the drawn image view shows. */
    public static int drawnResource(android.widget.ImageView view) {
        assertDrawn(view);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A finger put down and lifted on the drawn view's centre, delivered through its window. */
    public static void touch(View view) {
        assertDrawn(view);
        touchNow(view);
    }

    /** As assertDrawn(View...), on the view that find gives after the idle (an idle can bind a list's rows anew). */
    public static View assertDrawnFound(java.util.function.Supplier<View> find) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find.get();
        assertDrawnNow(view);
        return view;
    }

    /** As touch(View), on the view that find gives after the idle (an idle can bind a list's rows anew). */
    public static void touchFound(java.util.function.Supplier<View> find) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find.get();
        assertNotNull("the view to touch is found", view);
        assertDrawnNow(view);
        touchNow(view);
    }

    private static void touchNow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
