// Stand-in for the binding-collection-adapter library's ItemBinding (the library ships as an AAR):
// the layout and data-binding variable an item is shown with, plus extra variables to bind.
package me.tatarka.bindingcollectionadapter2;

import android.util.SparseArray;

public class ItemBinding<T> {
    /** The binding variable the item is set to; 0 binds no item. */
    public int variableId;
    /** The layout resource the item is inflated from. */
    public int layoutRes;
    public final SparseArray<Object> extraBindings = new SparseArray<>();
    private final OnItemBind<? super T> onItemBind;

    public ItemBinding(OnItemBind<? super T> onItemBind) {
        this.onItemBind = onItemBind;
    }

    public static <T> ItemBinding<T> of(OnItemBind<? super T> onItemBind) {
        return new ItemBinding<>(onItemBind);
    }

    public final ItemBinding<T> bindExtra(int variableId, Object value) {
        extraBindings.put(variableId, value);
        return this;
    }

    /** Lets the callback, if any, pick the layout and variable for this item. */
    public void onItemBind(T item) {
        if (onItemBind != null) {
            onItemBind.onItemBind(this, item);
        }
    }
}
