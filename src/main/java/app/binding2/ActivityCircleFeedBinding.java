package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout activity_circle_feed, the circle feed screen: its toolbar with the circle's name, the network error
 * (layout_network_error, included under the id networkErrorLayout, which its root takes) and the container of the feed fragment. There are no variables, so rebinding changes no view.
 */
public class ActivityCircleFeedBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final TextView toolbarTextView;
    public final LayoutNetworkErrorBinding networkErrorLayout;
    public final FrameLayout container;

    public ActivityCircleFeedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.toolbarTextView = root.findViewById(R.id.toolbarTextView);
        this.networkErrorLayout = new LayoutNetworkErrorBinding(root.findViewById(R.id.networkErrorLayout));
        this.container = root.findViewById(R.id.container);
    }

    public static ActivityCircleFeedBinding inflate(LayoutInflater inflater) {
        return new ActivityCircleFeedBinding(null, inflater.inflate(R.layout.activity_circle_feed, null, false));
    }
}
