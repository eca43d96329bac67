package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.CallbackDispatcher;
import co.sylavik.app.R;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import postdetails.PostDetailsAdapter;
import viewmodel.PostDetailsViewModel;

/**
 * Binding of layout fragment_post_details, a post with its comments: the comment list, the empty
 * text, the pledge button, the snackbar anchor and the add-comment section. Its variable is the
 * screen's view model, whose rows the list shows.
 */
public class FragmentPostDetailsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final Button pledgeButton;
    public final View snackbarAnchor;
    public final LinearLayout addCommentSection;
    public final EditText commentInput;
    public final ImageButton sendButton;
    protected Object viewModel;

    public FragmentPostDetailsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyView = root.findViewById(R.id.emptyView);
        this.pledgeButton = root.findViewById(R.id.pledgeButton);
        this.snackbarAnchor = root.findViewById(R.id.snackbarAnchor);
        this.addCommentSection = root.findViewById(R.id.addCommentSection);
        this.commentInput = root.findViewById(R.id.commentInput);
        this.sendButton = root.findViewById(R.id.sendButton);
    }

    public Object getViewModel() {
        return viewModel;
    }

    /**
     * The list shows the view model's rows, one under the other, each with the layout and extras
     * the post details row chooser (CallbackDispatcher's default item binding) picks.
     */
    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        PostDetailsViewModel postDetails = (PostDetailsViewModel) viewModel;
        PostDetailsAdapter rows = new PostDetailsAdapter();
        rows.postListener = postDetails.getPostListener();
        rows.commentListener = postDetails.getActionHandler();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        BindingRecyclerViewAdapters.setAdapter(recyclerView, ItemBinding.of(new CallbackDispatcher(rows, 20)), postDetails.getItems(), null);
    }

    public static FragmentPostDetailsBinding inflate(LayoutInflater inflater) {
        return new FragmentPostDetailsBinding(null, inflater.inflate(R.layout.fragment_post_details, null, false));
    }
}
