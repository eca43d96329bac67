package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.superpower.ObservableViewState;
import co.sylavik.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding of layout fragment_super_power_list, as co.sylavik.app.DataBinderMapperImpl builds it: the
 * super power list's app bar with its collapsing toolbar and header texts, the toolbar, the grid of
 * powers and the call to action.
 */
public class FragmentSuperPowerListBinding extends ViewDataBinding {
    protected Object viewModel;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView headerTitle;
    public final TextView headerSubtitle;
    public final LayoutToolbarBinding toolbarLayout;
    public final RecyclerView recyclerView;
    public final LayoutAlnoTraCtaBinding ctaLayout;

    public FragmentSuperPowerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.appBar = root.findViewById(R.id.appBar);
        this.collapsingToolbar = root.findViewById(R.id.collapsingToolbar);
        this.headerTitle = root.findViewById(R.id.headerTitle);
        this.headerSubtitle = root.findViewById(R.id.headerSubtitle);
        this.toolbarLayout = new LayoutToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.ctaLayout = new LayoutAlnoTraCtaBinding(bindingComponent, root.findViewById(R.id.ctaLayout));
    }

    /**
     * The super power list's state (app.superpower.ObservableViewState) the layout is bound to: the grid shows its items
     * as its observableItems binds them (a card each), following each change of the items.
     */
    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        ObservableViewState state = (ObservableViewState) viewModel;
        ei0.c_2<Object> adapter = new ei0.c_2<>();
        adapter.setItemBinding(state.getObservableItems());
        adapter.setItems(state.items);
        recyclerView.setAdapter(adapter);
    }
}
