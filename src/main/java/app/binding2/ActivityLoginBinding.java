/*
 * Maps the login layout's views into slots once, hands the toolbar and container to the base, and
 * tracks a dirty flag. Because there are no variables, executeBindings only clears the flag, while
 * invalidateAll sets it and asks for a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binds the login activity's layout. There are no variables, so rebinding changes no view.
 */
public final class ActivityLoginBinding extends ActivityLoginBindingBase {

    /**
     * Maps each view id to its slot index; slot 0 is left for the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.container, 2);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root plus the two ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 and 2 the ids above.
        super(bindingComponent, root, (Toolbar) bindings[1], (FrameLayout) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so that the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Locked on this, as in invalidateAll and hasPendingBindings, so the flag is read and
        // written consistently.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
