package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of the ritual's floating head (LorviTroService): the head view with its
 * habit label, which slides aside when the head sits near an edge.
 */
public abstract class PlayRitualBinding extends ViewDataBinding {

    public final View label;

    protected PlayRitualBinding(Object bindingComponent, View root, View label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
