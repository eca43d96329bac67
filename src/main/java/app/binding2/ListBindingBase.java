package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import viewmodel.ListItemViewModel;

/**
 * Data-binding base of layout fragment_circles_invite: the views it binds and its variables. ListBinding fills them.
 */
public abstract class ListBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected ListItemViewModel item;

    protected ListBindingBase(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(ListItemViewModel item);
}
