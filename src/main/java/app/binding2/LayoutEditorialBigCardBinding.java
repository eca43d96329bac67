package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_editorial_big_card, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * views of EditorialBigCardBinding.
 */
public class LayoutEditorialBigCardBinding extends EditorialBigCardBinding {
    public LayoutEditorialBigCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
