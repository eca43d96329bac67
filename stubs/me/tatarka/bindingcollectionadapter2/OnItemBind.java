// Stand-in for the binding-collection-adapter library's OnItemBind (the library ships as an AAR):
// called for each item to choose the item's layout and binding variable on the ItemBinding.
package me.tatarka.bindingcollectionadapter2;

public interface OnItemBind<T> {
    void onItemBind(ItemBinding itemBinding, T item);
}
