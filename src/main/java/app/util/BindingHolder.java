package app.util;

import androidx.databinding.ViewDataBinding;

import components.BindingComponent;

/** A screen part that works on the data binding of its host's layout, once given it. */
public class BindingHolder<T extends ViewDataBinding> extends BindingComponent {

    public void initBinding(T binding) {
        this.binding = binding;
    }
}
