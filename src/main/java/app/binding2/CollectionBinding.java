/*
 * Binds no variables to a layout whose button, two ConstraintLayouts, RecyclerView and TextView
 * are handed to the base class. The update pass does nothing but clear the pending flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;

import com.google.android.material.button.MaterialButton;

public final class CollectionBinding extends CollectionBindingBase {
    /**
     * Puts the four inner view ids into slots 1 to 4. Slot 0 is the root ConstraintLayout, passed
     * to the base class as its fourth view.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1;


    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.collectionButton, 3);
        viewsWithIds.put(R.id.recyclerViewSmallCardCollection, 4);
    }

    public CollectionBinding(final androidx.databinding.f_2 bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.E(bindingComponent, root, 5, null, viewsWithIds));
    }

    private CollectionBinding(final androidx.databinding.f_2 bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (MaterialButton) bindings[3],
                (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[4],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);

        this.headerSection.setTag(null);
        root.setTag(R.id.dataBinding, this);

        s();
    }

    @Override
    public final boolean G(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean R(final int variableId, final Object variable) {
        // Any variable id is reported as set, yet nothing is stored.
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean o() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void s() {
        synchronized (this) {
            // One bit is enough: j() only clears it, and o() returns true until then.
            this.dirtyFlags = 1L;
        }
        I();
    }

}
