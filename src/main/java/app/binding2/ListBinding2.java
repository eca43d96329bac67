/*
 * Binds a layout whose root is a RecyclerView, handing that view to ListBase from a one-slot
 * mapBindings call. The constructor clears the list's tag, tags the root with this binding and
 * calls s(). Dirty state lives in one lock-guarded long that s() sets, o() checks and j() clears.
 * No variables or observed fields are handled.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;

public final class ListBinding2 extends ListBase {

    public long dirtyFlags = -1L;

    public ListBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // The recycler view is the root, so this clears the root's tag before it is tagged with
        // the binding.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        synchronized(this) {
            // Marks a pending pass with bit 1.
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
            // No data reaches the views, so only the flags are reset.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
