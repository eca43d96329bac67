// Stand-in for appcompat's ActionMenuView: the platform's action menu view under the support name;
// w and x are the shipped build's (obfuscated) presenter and menu-builder callbacks it is given.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionMenuView extends android.widget.ActionMenuView {
    public androidx.appcompat.view.menu.j_2.a_2 w;
    public androidx.appcompat.view.menu.f_2.a_2 x;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
