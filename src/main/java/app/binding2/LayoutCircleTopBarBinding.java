package app.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout layout_circle_top_bar, the circles feed's top bar: the container of
 * its list, the section container and the row of buttons, each animating its layout changes.
 * LayoutCircleTopBarBindingImpl fills them.
 */
public abstract class LayoutCircleTopBarBinding extends ViewDataBinding {
    public final ViewGroup recyclerContainer;
    public final ViewGroup onboarding3;
    public final ViewGroup topbarbuttons;

    protected LayoutCircleTopBarBinding(Object bindingComponent, View root, ViewGroup recyclerContainer,
            ViewGroup onboarding3, ViewGroup topbarbuttons) {
        super(bindingComponent, root, 0);
        this.recyclerContainer = recyclerContainer;
        this.onboarding3 = onboarding3;
        this.topbarbuttons = topbarbuttons;
    }
}
