/*
 * Binds a layout made of a single QueueFrameLayout root. Construction finds it, clears its tag,
 * registers the binding on the view and requests a pass. That pass only clears the dirty flag,
 * because there is no variable to apply.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.QueueFrameLayout;

public final class QueueFrameBinding extends QueueFrameBindingBase {

    public long dirtyFlags = -1L;

    public QueueFrameBinding(DataBindingComponent bindingComponent, View view) {
        // A single slot with no include or id map: slot 0 is the QueueFrameLayout root.
        super(bindingComponent, view, (QueueFrameLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.queueFrameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        // No observed field exists here, so every call reports no change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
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
        synchronized (this) {
            // hasPendingBindings returns true from this point until executeBindings resets the
            // flag to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
