// Stand-in for androidx.appcompat.widget.ListPopupWindow: the platform ListPopupWindow.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the platform ListPopupWindow, unlike AppCompat's, which does not.
 */
public class ListPopupWindow extends android.widget.ListPopupWindow {
    public ListPopupWindow(Context context) {
        super(context);
    }

    public ListPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
