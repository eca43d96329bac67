/*
 * Finds the list screen's two views in one walk of the view tree and hands them to the
 * DravoVioListBinding base. setAdapter only records the adapter and schedules a rebind, and
 * executeBindings then puts it on the list.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import bindings.DravoVioListBinding;
import co.sylavik.app.R;

/**
 * Binds fragment_dravovio_list: slot 0 is the root, 1 the list, 2 the scroll hint; the adapter
 * variable goes to the list when the bindings run.
 */
public final class FragmentDravovioListBinding extends DravoVioListBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.recyclerView, 1);
        VIEWS_WITH_IDS.put(R.id.scrollHint, 2);
    }

    public FragmentDravovioListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the root at slot 0 and the two mapped views at slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private FragmentDravovioListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (LottieAnimationView) bindings[2]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        // The adapter reaches the list only when executeBindings runs, so several sets before then
        // end in a single setAdapter call.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Skips the call when the list already holds this adapter, since setAdapter with the same
        // adapter would still reset the list's current views.
        if (recyclerView.getAdapter() != mAdapter) {
            recyclerView.setAdapter(mAdapter);
        }
    }
}
