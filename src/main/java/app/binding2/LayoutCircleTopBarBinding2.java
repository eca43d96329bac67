package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.sylavik.app.R;

/**
 * Binding of layout layout_circle_top_bar, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * containers LayoutCircleTopBarBinding names, looked up by id.
 */
public class LayoutCircleTopBarBinding2 extends LayoutCircleTopBarBinding {
    public LayoutCircleTopBarBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.recyclerContainer), root.findViewById(R.id.onboarding3),
                root.findViewById(R.id.topbarbuttons));
    }
}
