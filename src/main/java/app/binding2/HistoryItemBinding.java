/*
 * Binds a history row layout that stores no data. mapBindings locates five views by id plus the
 * root in slot 0, and only the separator view in slot 5 is handed to the base class. dirtyFlags is
 * 1 while a bind is pending and 0 after executeBindings, which changes no view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

public final class HistoryItemBinding extends HistoryItemBindingBase {

    /**
     * Gives slot numbers 1 to 5 to the date, title, summary, id and separator views.
     */
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.date, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.summary, 3);
        viewsWithIds.put(R.id.id, 4);
        viewsWithIds.put(R.id.separator, 5);
    }

    public HistoryItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: the root in slot 0 and slots 1 to 5 from the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewsWithIds));
    }

    private HistoryItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Only slot 5 reaches the base class; the other found views are not stored by this class.
        super(
                dataBindingComponent,
                view,
                (View) bindings[5]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the root view lead back to this binding through R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        // Declines every change report, since nothing is observed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the pending flag so hasPendingBindings reports false.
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
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
