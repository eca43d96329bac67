// Stand-in for the binding-collection-adapter library's BindingRecyclerViewAdapter (the library
// ships as an AAR): a RecyclerView adapter that inflates each item's layout through data binding,
// as its ItemBinding picks it, and binds the item and the extra variables to it; an observable
// list's changes reach the list.
package me.tatarka.bindingcollectionadapter2;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists items in a RecyclerView: getItemViewType and onBindViewHolder each run the ItemBinding's
 * callback on the item, then use its layoutRes as both view type and inflated layout and bind
 * variableId and the extras to it. In this stub a variable that the binding lacks is silently
 * ignored, unlike the library, which throws; setting the same list again rebinds it rather than
 * returning early; and the list callback holds the adapter strongly, where the library holds it
 * weakly.
 */
public class BindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<BindingRecyclerViewAdapter.BindingViewHolder> {
    private ItemBinding<? super T> itemBinding;
    private List<T> items = new ArrayList<>();

    public BindingRecyclerViewAdapter() {
    }

    public void setItemBinding(ItemBinding<? super T> itemBinding) {
        this.itemBinding = itemBinding;
    }

    public ItemBinding<? super T> getItemBinding() {
        return itemBinding;
    }

    /** An observable list's later changes reach the list too, as the library's do. */
    @SuppressWarnings("unchecked")
    public void setItems(List<T> items) {
        if (this.items instanceof ObservableList) {
            ((ObservableList<T>) this.items).removeOnListChangedCallback(listChanged);
        }
        this.items = items != null ? items : new ArrayList<>();
        if (items instanceof ObservableList) {
            ((ObservableList<T>) items).addOnListChangedCallback(listChanged);
        }
        notifyDataSetChanged();
    }

    private final ListChanges<T> listChanged = new ListChanges<>(this);

    public T getAdapterItem(int position) {
        return items.get(position);
    }

    public ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutRes, ViewGroup viewGroup) {
        return DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false);
    }

    /** Sets the item and the extra variables on the binding and binds them at once. */
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, T item) {
        if (variableId != 0) {
            binding.setVariable(variableId, item);
        }
        SparseArray<Object> extras = itemBinding.extraBindings;
        for (int i = 0; i < extras.size(); i++) {
            binding.setVariable(extras.keyAt(i), extras.valueAt(i));
        }
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        ((ItemBinding<T>) itemBinding).onItemBind(items.get(position));
        return itemBinding.layoutRes;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int layoutRes) {
        return new BindingViewHolder(onCreateBinding(LayoutInflater.from(parent.getContext()), layoutRes, parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        T item = items.get(position);
        ((ItemBinding<T>) itemBinding).onItemBind(item);
        onBindBinding(holder.binding, itemBinding.variableId, itemBinding.layoutRes, position, item);
    }

    public static class BindingViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Tells an adapter of its observable list's changes (the library's list callback). */
    public static final class ListChanges<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        private final RecyclerView.Adapter<?> adapter;

        public ListChanges(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged(ObservableList<T> sender) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
            adapter.notifyItemRangeChanged(start, count);
        }

        @Override
        public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
            adapter.notifyItemRangeInserted(start, count);
        }

        @Override
        public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
            adapter.notifyItemRangeRemoved(start, count);
        }
    }
}
