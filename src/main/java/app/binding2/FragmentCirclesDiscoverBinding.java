package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.circles.viewmodel.CirclesDiscoverViewModel;
import co.sylavik.app.R;

import java.util.List;

/**
 * Binding of layout fragment_circles_discover, the discover circles list. Its variable is the
 * screen's view model, whose sections the list shows.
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

    /** Each section of the view model's items is a tile row, its tiles tapped through the view model's listener. */
    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        CirclesDiscoverViewModel model = (CirclesDiscoverViewModel) viewModel;
        showRows(recycler, R.layout.layout_circles_discover_tile_row, model.items, model.itemListener);
    }

    /** The list shows each row (72) in the layout, with the circle tiles' listener (39). */
    public static <T> void showRows(RecyclerView list, int layout, List<T> rows, Object listener) {
        ei0.e_2<T> row = new ei0.e_2<T>(null).a(39, listener);
        row.b = 72;
        row.c = layout;
        ei0.c_2<T> adapter = new ei0.c_2<>();
        adapter.setItemBinding(row);
        adapter.setItems(rows);
        list.setAdapter(adapter);
    }

    public static FragmentCirclesDiscoverBinding inflate(LayoutInflater inflater) {
        return new FragmentCirclesDiscoverBinding(null, inflater.inflate(R.layout.fragment_circles_discover, null, false));
    }
}
