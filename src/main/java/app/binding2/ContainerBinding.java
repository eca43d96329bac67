/*
 * Binds a coordinator-layout screen that holds a FrameLayout container and a toolbar, passing both
 * views to ContainerBase. The constructor maps three slots, clears the root tag, tags the root
 * with this binding and calls s(). The remaining methods only manage dirtyFlags under the instance
 * lock; setVariable and G ignore their input.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

public final class ContainerBinding extends ContainerBase {

    /**
     * Container is slot 1 and toolbar is slot 2; slot 0 is the CoordinatorLayout root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.container, 1);
        VIEW_IDS.put(R.id.toolbar, 2);
    }

    public ContainerBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot plus the two ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (Toolbar) bindings[2]);
        FrameLayout container = (FrameLayout) bindings[1];
        Toolbar toolbar = (Toolbar) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        s();
    }

    @Override
    public final void s() {
        synchronized(this) {
            // A full rebind is marked with bit 1.
            this.dirtyFlags = 1L;
        }
        this.I();
    }

    @Override
    public final boolean o() {
        // Pending while any bit remains set.
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        // No view values are derived from data, so the pass just zeroes the flags.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
