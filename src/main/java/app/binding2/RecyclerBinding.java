/*
 * Binds a ConstraintLayout screen to RecyclerBase, passing it a RecyclerView and a content
 * ConstraintLayout. Only the RecyclerView is found by id. mapBindings fills slots 1 and 2 without
 * an id table entry, and the constructor clears the content layout's tag. When slot 2 is filled,
 * the view there is bound with LayoutEmptyBinding. Dirty bits are handled the same way as in the
 * other bindings, and no variables or fields are observed.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;

public final class RecyclerBinding extends RecyclerBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Only slot 3 is looked up by id. Slots 1 and 2 have no entry here, yet they are read in
        // the constructor, and the slot count must still cover index 3.
        VIEW_IDS.put(R.id.recyclerView, 3);
    }

    public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, the content layout, the empty-state view and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the list first and the content layout second, the reverse of
        // their slot order.
        super(bindingComponent, root, (RecyclerView) bindings[3], (ConstraintLayout) bindings[1]);
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 is optional. Without the view it is skipped, and the binding it creates is not
        // kept.
        if(bindings[2] != null) {
            LayoutEmptyBinding.bind((View) bindings[2]);
        }
        // contentLayout is the base field filled from slot 1, so this clears that view's tag.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        synchronized(this) {
            // Bit 1 marks a pending pass until j() clears it.
            this.dirtyFlags = 1L;
        }
        this.I();
    }

    @Override
    public final boolean o() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            // Nothing is bound from data, so the pass ends after the flags are reset.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
