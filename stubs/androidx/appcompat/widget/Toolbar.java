// Stand-in for androidx.appcompat.widget.Toolbar: the platform Toolbar under the support name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    /** The shipped build's (obfuscated) expanded-action-view menu presenter, when any. */
    public f_2 O;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Layout params of a toolbar's child, placed by gravity (the platform Toolbar's params). */
    public static class LayoutParams extends android.widget.Toolbar.LayoutParams {
        public LayoutParams(int gravity) {
            super(gravity);
        }
    }

    /** The shipped build's (obfuscated) expanded-action-view presenter: d is the expanded item. */
    public static class f_2 {
        public androidx.appcompat.view.menu.h_2 d;
    }
}
