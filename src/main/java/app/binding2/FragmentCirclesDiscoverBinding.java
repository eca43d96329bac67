package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.sylavik.app.R;

/**
 * Binding of layout fragment_circles_discover, the discover circles list. Its variable is the
 * screen's view model, which no view of the layout reads yet.
 */
public class FragmentCirclesDiscoverBinding extends ViewDataBinding {

    public final RecyclerView recycler;
    protected Object viewModel;

    public FragmentCirclesDiscoverBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recycler = root.findViewById(R.id.recycler);
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
    }

    public static FragmentCirclesDiscoverBinding inflate(LayoutInflater inflater) {
        return new FragmentCirclesDiscoverBinding(null, inflater.inflate(R.layout.fragment_circles_discover, null, false));
    }
}
