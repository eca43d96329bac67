package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base of layout layout_editorial_stacked_card_buttons_collection: the stack's title
 * and the sideways list of its card buttons. LayoutEditorialStackedCardButtonsCollectionBinding
 * fills them.
 */
public abstract class EditorialStackedCardButtonsCollectionBinding extends ViewDataBinding {

    public final TextView title;
    public final RecyclerView recyclerView;

    protected EditorialStackedCardButtonsCollectionBinding(Object bindingComponent, View root, TextView title,
            RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.recyclerView = recyclerView;
    }
}
