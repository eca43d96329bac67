package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout layout_scheduled_notification: the views it binds. HistoryItemBinding fills them.
 */
public abstract class HistoryItemBindingBase extends ViewDataBinding {

    public final View separator;

    protected HistoryItemBindingBase(Object bindingComponent, View root, View separator) {
        super(bindingComponent, root, 0);
        this.separator = separator;
    }
}
