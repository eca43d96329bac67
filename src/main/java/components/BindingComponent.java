package components;

import androidx.databinding.ViewDataBinding;

/** Holds the data binding of a screen part, set once its layout is inflated. */
public class BindingComponent {

    public ViewDataBinding binding;
}
