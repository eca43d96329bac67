// Stand-in for androidx core's ViewCompat under a name the app gives it, handed on to androidx's
// ViewCompat (a stand-in too): the views' property animations (propertyStates, animators), the
// background tint, the background, whether a view is laid out, and the elevation, each under the
// nested name a caller uses.
package viewcompat;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap<View, ViewPropertyState> propertyStates = new WeakHashMap<>();
    public static final WeakHashMap<View, ViewAnimation> animators = new WeakHashMap<>();

    private ViewCompatHelper() {
    }

    public static final class Api21 {
        private Api21() {
        }

        public static void setBackgroundTintList(View view, ColorStateList tintList) {
            ViewCompat.setBackgroundTintList(view, tintList);
        }
    }

    public static final class TintSupport {
        private TintSupport() {
        }

        public static void setBackgroundTintList(View view, ColorStateList tintList) {
            ViewCompat.setBackgroundTintList(view, tintList);
        }
    }

    public static final class TintApi {
        private TintApi() {
        }

        public static void setBackgroundTintList(View view, ColorStateList tintList) {
            ViewCompat.setBackgroundTintList(view, tintList);
        }
    }

    public static final class BackgroundSetter {
        private BackgroundSetter() {
        }

        public static void setBackground(View view, Drawable background) {
            ViewCompat.setBackground(view, background);
        }
    }

    public static final class LayoutChecks {
        private LayoutChecks() {
        }

        public static boolean isLaidOut(View view) {
            return ViewCompat.isLaidOut(view);
        }
    }

    public static final class Impl {
        private Impl() {
        }

        public static void setElevation(View view, float elevation) {
            ViewCompat.setElevation(view, elevation);
        }
    }

    public static final class ElevationImpl {
        private ElevationImpl() {
        }

        public static void setElevation(View view, float elevation) {
            ViewCompat.setElevation(view, elevation);
        }
    }
}
