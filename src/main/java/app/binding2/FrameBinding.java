/*
 * Binds a layout whose only view is a root FrameLayout. The constructor fetches it, clears its tag
 * and requests a first pass, and every pass only resets the dirty flag because there is no
 * variable to apply.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

public final class FrameBinding extends FrameBindingBase {

    public long dirtyFlags = -1L;

    public FrameBinding(DataBindingComponent bindingComponent, View view) {
        // One slot and no id map: the root FrameLayout is slot 0.
        super(bindingComponent, view, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Reports every variable id as handled without keeping the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Bit 1 is the only flag; hasPendingBindings stays true from here until executeBindings
        // clears it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
