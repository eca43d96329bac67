/*
 * Binds a layout whose root view is itself a CurrentRitualView. A single-slot mapBindings call
 * supplies that view straight to CurrentRitualBase, and the constructor then clears its tag and
 * tags the root with this binding. Dirty state is a single lock-guarded long: s() sets it, o()
 * reads it and j() clears it.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.main.today.viewholder.currentritual.CurrentRitualView;

public final class CurrentRitualBinding extends CurrentRitualBase {

    public long dirtyFlags = -1L;

    public CurrentRitualBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (CurrentRitualView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // currentRitualView is the root view itself, so this clears the root's tag before it is
        // tagged with the binding.
        this.currentRitualView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        synchronized(this) {
            // Sets bit 1 so o() reports a pending pass.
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
        // With no variables to apply, the pass only clears the flags.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
