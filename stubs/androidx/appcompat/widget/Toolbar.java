// Stand-in for androidx.appcompat.widget.Toolbar: the platform Toolbar under the support name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    /** The shipped build's (obfuscated) expanded-action-view menu presenter, when any. */
    public f_2 O;
    /** The shipped build's menu presenter and menu-builder callbacks an action bar gives it. */
    public androidx.appcompat.view.menu.j_2.a_2 P;
    public androidx.appcompat.view.menu.f_2.a_2 Q;
    /** The support action menu view; none here (the platform Toolbar lays out its own menu). */
    public ActionMenuView c;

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

    /** The shipped build's (obfuscated) menu item click listener; one that declares nothing handles no item. */
    public interface h_2 extends android.widget.Toolbar.OnMenuItemClickListener {
        @Override
        default boolean onMenuItemClick(android.view.MenuItem item) {
            return false;
        }
    }

    /** The shipped build's (obfuscated) expanded-action-view presenter: d is the expanded item. */
    public static class f_2 {
        public androidx.appcompat.view.menu.h_2 d;
    }
}
