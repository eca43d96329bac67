package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.PostListViewModel;
import app.callbacks3.SwitchingCallback;
import app.ui.adapter.FeedAdapter;
import app.ui.adapter.TopBarViewHolderFactory;
import co.sylavik.app.R;

/**
 * Binding of layout fragment_circle_feed, a circle's feed: the pull-to-refresh post list, the
 * new-posts bar, the join bar and a member's entry to the composer. Its variable is the feed's list view model, whose rows the list
 * shows.
 */
public class FragmentCircleFeedBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recycler;
    public final TextView bottomBar;
    public final LinearLayout joinLayout;
    public final Button joinNowButton;
    public final Button writePostButton;
    protected Object viewModel;

    public FragmentCircleFeedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recycler = root.findViewById(R.id.recycler);
        this.bottomBar = root.findViewById(R.id.bottomBar);
        this.joinLayout = root.findViewById(R.id.joinLayout);
        this.joinNowButton = root.findViewById(R.id.joinNowButton);
        this.writePostButton = root.findViewById(R.id.writePostButton);
    }

    public Object getViewModel() {
        return viewModel;
    }

    /**
     * The list shows the view model's rows through the post list's adapter: each row's layout and
     * listeners as its item binding (SwitchingCallback 21) picks them from the view model's.
     */
    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        showPostList(recycler, (PostListViewModel) viewModel);
    }

    /** A post list (this feed's, the aggregated feed's, a live challenge's) shows its view model's rows. */
    public static void showPostList(RecyclerView recycler, PostListViewModel postList) {
        FeedAdapter feedAdapter = new FeedAdapter();
        feedAdapter.listener = postList.getPostListener();
        feedAdapter.circleTopBarListener = postList.getCircleHeaderListener();
        feedAdapter.setupCardListener = postList.getTorsaBexListener();
        feedAdapter.retryListener = postList.getErrorListener();
        TopBarViewHolderFactory<Object> adapter = new TopBarViewHolderFactory<>();
        adapter.setItemBinding(new ei0.e_2<>(new SwitchingCallback(feedAdapter, 21)));
        adapter.setItems(postList.getItems());
        recycler.setAdapter(adapter);
    }

    public static FragmentCircleFeedBinding inflate(LayoutInflater inflater) {
        return new FragmentCircleFeedBinding(null, inflater.inflate(R.layout.fragment_circle_feed, null, false));
    }
}
