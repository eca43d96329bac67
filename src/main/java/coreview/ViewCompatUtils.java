package coreview;

import android.view.View;

/** View state queries. */
public final class ViewCompatUtils {

    private ViewCompatUtils() {
    }

    public static final class LayoutImpl {
        private LayoutImpl() {
        }

        /** Whether the view has been through a layout since it was last attached. */
        public static boolean isLaidOut(View view) {
            return view.isLaidOut();
        }
    }
}
