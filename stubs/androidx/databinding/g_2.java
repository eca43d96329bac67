// Stand-in for androidx.databinding.g_2, the shrunk name of DataBindingUtil.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g_2 extends DataBindingUtil {
    /** bind(view) under its shrunk name. */
    public static <T extends ViewDataBinding> T c(View root) {
        return bind(root);
    }

    /** inflate under its shrunk name. */
    public static <T extends ViewDataBinding> T d(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        return inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }
}
