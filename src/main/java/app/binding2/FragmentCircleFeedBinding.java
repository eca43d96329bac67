package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.sylavik.app.R;

/**
 * Binding of layout fragment_circle_feed, a circle's feed: the pull-to-refresh post list, the
 * new-posts bar and the join bar. Its variable is the feed's list view model, which no view of the
 * layout reads yet.
 */
public class FragmentCircleFeedBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recycler;
    public final TextView bottomBar;
    public final LinearLayout joinLayout;
    public final Button joinNowButton;
    protected Object viewModel;

    public FragmentCircleFeedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recycler = root.findViewById(R.id.recycler);
        this.bottomBar = root.findViewById(R.id.bottomBar);
        this.joinLayout = root.findViewById(R.id.joinLayout);
        this.joinNowButton = root.findViewById(R.id.joinNowButton);
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
    }

    public static FragmentCircleFeedBinding inflate(LayoutInflater inflater) {
        return new FragmentCircleFeedBinding(null, inflater.inflate(R.layout.fragment_circle_feed, null, false));
    }
}
