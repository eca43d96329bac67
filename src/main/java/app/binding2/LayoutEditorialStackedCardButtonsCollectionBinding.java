package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.sylavik.app.R;

/**
 * Binding of layout layout_editorial_stacked_card_buttons_collection, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * stack's title and its card button list.
 */
public class LayoutEditorialStackedCardButtonsCollectionBinding extends EditorialStackedCardButtonsCollectionBinding {
    public LayoutEditorialStackedCardButtonsCollectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.title), root.findViewById(R.id.recyclerView));
        setRootTag(root);
    }
}
