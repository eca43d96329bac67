/*
 * Binds a big-card collection layout that stores no data of its own. The static id table tells
 * mapBindings which views fill slots 1 to 5, slot 0 is the root, and the constructor hands the
 * typed views to the base class. dirtyFlags only records whether a bind is pending: invalidateAll
 * sets it to 1, and executeBindings clears it to 0 without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;

import com.google.android.material.button.MaterialButton;

public final class BigCardCollectionBinding extends BigCardCollectionBindingBase {

    /**
     * Maps each view id to its slot in the bindings array. mapBindings fills the slots from this
     * table and the private constructor reads them back by the same numbers, so the table and the
     * casts must change together.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces this with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.collectionButton, 3);
        viewsWithIds.put(R.id.dismissButton, 4);
        viewsWithIds.put(R.id.recyclerViewBigCardCollection, 5);
    }

    public BigCardCollectionBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: slot 0 holds the root and slots 1 to 5 come from the id table; no included
        // layouts are passed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewsWithIds));
    }

    private BigCardCollectionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. The other casts must match the view types declared
        // for those ids, or the constructor throws ClassCastException.
        super(
                dataBindingComponent,
                view,
                (ConstraintLayout) bindings[0],
                (MaterialButton) bindings[3],
                (ImageButton) bindings[4],
                (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[5],
                (TextView) bindings[2]
        );
        this.container.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        // Leaves a bind pending so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so executing only clears the pending flag; hasPendingBindings
        // then returns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
