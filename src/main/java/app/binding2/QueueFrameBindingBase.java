package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import co.sylavik.app.ui.views.QueueFrameLayout;

/**
 * Data-binding base of layout fragment_training: the views it binds. QueueFrameBinding fills them.
 */
public abstract class QueueFrameBindingBase extends ViewDataBinding {

    public final QueueFrameLayout queueFrameLayout;

    protected QueueFrameBindingBase(Object bindingComponent, View root, QueueFrameLayout queueFrameLayout) {
        super(bindingComponent, root, 0);
        this.queueFrameLayout = queueFrameLayout;
    }
}
