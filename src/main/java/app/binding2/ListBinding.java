/*
 * Fills a RecyclerView from a ListItemViewModel, taking both the item binder and the item
 * collection from it. setItem stores the model and sets bit 1. G sets bit 1 or 2 when the model or
 * its items object reports field 0. executeBindings hands the binder and items to
 * BindingRecyclerViewAdapters.setAdapter whenever any of the three bits is set. Only variable id
 * 72 is accepted.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.k_2;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import viewmodel.ListItemViewModel;

public final class ListBinding extends ListBindingBase {

    /**
     * Bit 1 is the item view model, bit 2 its items object and bit 4 a full invalidation; the mask
     * 7 covers all three.
     */
    public long dirtyFlags = -1L;

    public ListBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean G(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Local field 0 is the item view model and local field 1 its items object, the same
        // indices passed to X and b0. Any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            k_2 items = (k_2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ListItemViewModel listItemViewModel = (ListItemViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // Unlike the variable-free bindings in this package, an unknown id returns false here.
        if (72 == variableId) {
            setItem((ListItemViewModel) viewModel);
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(ListItemViewModel item) {
        X(0, item);
        this.item = item;
        synchronized (this) {
            // Setting bit 1 is enough for the next pass to rebuild the adapter, since any bit
            // within 7 triggers it.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        ItemBinding<Object> itemBinder;
        k_2<Object> items;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListItemViewModel listItemViewModel = this.item;
        if ((7L & dirty) != 0L) {
            // With a null item, both the binder and the items become null and are still passed on
            // to b0 and setAdapter.
            if (listItemViewModel != null) {
                itemBinder = listItemViewModel.itemBinder;
                items = listItemViewModel.items;
            } else {
                itemBinder = null;
                items = null;
            }
            // b0 is given local field 1 and the current items, null included, on each pass that
            // sees a dirty bit.
            b0(1, items);
        } else {
            itemBinder = null;
            items = null;
        }
        if ((dirty & 7L) != 0L) {
            // Example: after setItem the flags are 1, and 1 & 7 is nonzero, so that model's binder
            // and items reach setAdapter; the fourth argument is always null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinder, items, null);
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
            // Bit 4 alone is enough for executeBindings to read the current item.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
