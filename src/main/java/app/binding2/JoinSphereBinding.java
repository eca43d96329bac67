/*
 * Binds a screen whose header ConstraintLayout includes the toolbar_actionbar layout, and keeps
 * that included toolbar binding in step with this one. Invalidation, the lifecycle owner and
 * pending-binding checks are all forwarded to the toolbar. Each executeBindings pass clears this
 * binding's own flags and then calls the toolbar's k. A change reported for local field 0 sets bit
 * 1, so the next pass runs again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.sylavik.app.R;

import com.google.android.material.button.MaterialButton;

public final class JoinSphereBinding extends JoinSphereBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;

    static {
        // Six slots: 0 is the outer ConstraintLayout, 1 the header, 2 the included toolbar's
        // binding, and 3 to 5 come from the id map below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        String[] layoutNames = {"toolbar_actionbar"};
        // Ties the toolbar_actionbar layout to index 1 and slot 2; the constructor reads slot 2 as
        // the ToolbarActionbarBinding.
        INCLUDES.a(1, new int[]{2}, new int[]{R.layout.toolbar_actionbar}, layoutNames);
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.container, 3);
        VIEWS_WITH_IDS.put(R.id.headerBackgroundImage, 4);
        VIEWS_WITH_IDS.put(R.id.joinSphereButton, 5);
    }

    public JoinSphereBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private JoinSphereBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[3], (ConstraintLayout) bindings[1], (ImageView) bindings[4],
                (MaterialButton) bindings[5], (ToolbarActionbarBinding) bindings[2]);
        this.headerLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the included toolbar binding back to this one.
        ViewDataBinding binding = this.toolbar;
        if (binding != null) {
            binding.o = this;
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, the toolbar binding, is watched; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        ToolbarActionbarBinding toolbarBinding = (ToolbarActionbarBinding) object;
        // Field id 0 sets bit 1, so hasPendingBindings turns true; other field ids leave the flags
        // alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle as this layout.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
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
        // The toolbar runs after this binding's flags are cleared, each time this method is
        // called.
        this.toolbar.k();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flags are zero.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation here, leaving bit 1 for toolbar field changes
            // reported through G.
            this.dirtyFlags = 2L;
        }
        // Both bindings have pending work before the rebind is requested.
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
