package app.binding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base of layout layout_all_daily_coaching_card_collection: the views it binds. ListBinding2 fills them.
 */
public abstract class ListBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected ListBase(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
