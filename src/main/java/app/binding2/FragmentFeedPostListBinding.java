package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapter.PostListViewModel;
import co.sylavik.app.R;

/**
 * Binding of layout fragment_feed_post_list, a live challenge's post list: the pull-to-refresh
 * post list and the add-post button. Its variable is the list's view model, whose rows the list shows (as
 * a circle's feed shows them).
 */
public class FragmentFeedPostListBinding extends ViewDataBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recycler;
    public final FloatingActionButton fabAddPost;
    protected Object viewModel;

    public FragmentFeedPostListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recycler = root.findViewById(R.id.recycler);
        this.fabAddPost = root.findViewById(R.id.fabAddPost);
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        FragmentCircleFeedBinding.showPostList(recycler, (PostListViewModel) viewModel);
    }

    public static FragmentFeedPostListBinding inflate(LayoutInflater inflater) {
        return new FragmentFeedPostListBinding(null, inflater.inflate(R.layout.fragment_feed_post_list, null, false));
    }
}
