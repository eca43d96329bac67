package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.sylavik.app.ui.views.ScaleFloatingActionButton;

/**
 * Data-binding base of the ritual's floating head (LorviTroService): the head view with its
 * habit label, which slides aside when the head sits near an edge, and its play button.
 */
public abstract class PlayRitualBinding extends ViewDataBinding {

    public final View label;
    public final ScaleFloatingActionButton playFab;

    protected PlayRitualBinding(Object bindingComponent, View root, View label,
                                ScaleFloatingActionButton playFab) {
        super(bindingComponent, root, 0);
        this.label = label;
        this.playFab = playFab;
    }
}
