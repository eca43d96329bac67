package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.PostListViewModel;
import co.sylavik.app.R;

/**
 * Binding of layout fragment_aggregated_feed, the feed of all the user's circles: the
 * pull-to-refresh post list. Its variable is the feed's list view model, whose rows the list shows
 * (as a circle's feed shows them).
 */
public class FragmentAggregatedFeedBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recycler;
    protected Object viewModel;

    public FragmentAggregatedFeedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recycler = root.findViewById(R.id.recycler);
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        FragmentCircleFeedBinding.showPostList(recycler, (PostListViewModel) viewModel);
    }

    public static FragmentAggregatedFeedBinding inflate(LayoutInflater inflater) {
        return new FragmentAggregatedFeedBinding(null, inflater.inflate(R.layout.fragment_aggregated_feed, null, false));
    }
}
