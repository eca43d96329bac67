/*
 * Gives the cover picker dialog's bindings typed access to its list and the layout around it.
 */
package app.binding2;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding base of layout dialog_circle_cover_picker: the views it binds. RecyclerBinding fills them.
 */
public abstract class RecyclerBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;

    protected RecyclerBase(Object bindingComponent, View root, RecyclerView recyclerView, ConstraintLayout contentLayout) {
        // The 0 means ViewDataBinding tracks no observable fields for this layout, since it has no
        // variables.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }
}
