// Stand-in for binding-collection-adapter's BindingRecyclerViewAdapter under its shipped (obfuscated)
// name: a RecyclerView adapter over a list of items, each shown by the layout and variable that the
// item binding (e_2) names. d inflates an item's binding (onCreateBinding) and e wraps it in a view
// holder (onCreateViewHolder); subclasses override them to reuse bindings.
package ei0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class c_2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private e_2<T> itemBinding;
    private List<T> items = new ArrayList<>();
    private LayoutInflater inflater;

    /** setItemBinding. */
    public void setItemBinding(e_2<T> itemBinding) {
        this.itemBinding = itemBinding;
    }

    /** setItems: an observable list's later changes reach the list too, as the library's do. */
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

    private final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ListChanges<T> listChanged =
            new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ListChanges<>(this);

    /** onCreateBinding: inflates the item layout's binding into the list. */
    public ViewDataBinding d(LayoutInflater inflater, int layoutId, ViewGroup viewGroup) {
        return DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
    }

    /** onCreateViewHolder(binding): a plain holder around the binding's root. */
    public RecyclerView.ViewHolder e(ViewDataBinding binding) {
        return new BindingViewHolder(binding.getRoot(), binding);
    }

    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        if (itemBinding.onItemBind != null) {
            itemBinding.onItemBind.f(itemBinding, item);
        }
        return itemBinding.c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return e(d(inflater, viewType, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = ((BindingViewHolder) holder).binding;
        itemBinding.bind(binding, items.get(position));
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class BindingViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingViewHolder(View itemView, ViewDataBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
