package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.circles.pick.PickCirclesViewModel;
import co.sylavik.app.R;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binding of layout fragment_circles_pick_initial, the first circles to join: the circles list,
 * its loading placeholder and the continue button. Its variable is the screen's view model, whose
 * items the list shows as its itemsView binds them, following each change of the items.
 */
public class FragmentCirclesPickInitialBinding extends ViewDataBinding {

    public final RecyclerView recycler;
    public final RecyclerView placeholderRecyclerView;
    public final FrameLayout continueContainer;
    public final Button continueButton;
    protected Object viewModel;

    public FragmentCirclesPickInitialBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recycler = root.findViewById(R.id.recycler);
        this.placeholderRecyclerView = root.findViewById(R.id.placeholderRecyclerView);
        this.continueContainer = root.findViewById(R.id.continueContainer);
        this.continueButton = root.findViewById(R.id.continueButton);
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        b0(0, ((PickCirclesViewModel) viewModel).getItems());
        executeBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        PickCirclesViewModel model = (PickCirclesViewModel) viewModel;
        BindingRecyclerViewAdapters.setAdapter(recycler, model.getItemsView(), model.getItems(), null);
    }

    public static FragmentCirclesPickInitialBinding inflate(LayoutInflater inflater) {
        return new FragmentCirclesPickInitialBinding(null, inflater.inflate(R.layout.fragment_circles_pick_initial, null, false));
    }
}
