package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import co.sylavik.app.R;

/**
 * Binding of layout activity_create_circle, the create or edit circle screen: its toolbar, the
 * container of the form fragment and the progress shown while the circle is saved. There are no
 * variables, so rebinding changes no view.
 */
public class ActivityCreateCircleBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final FrameLayout container;
    public final LinearLayout progressLayout;
    public final TextView progressMessage;

    /** The layout's root views, as the data binding mapper hands them. */
    public ActivityCreateCircleBinding(Object bindingComponent, View[] roots) {
        this(bindingComponent, roots[0]);
    }

    public ActivityCreateCircleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.container = root.findViewById(R.id.container);
        this.progressLayout = root.findViewById(R.id.progressLayout);
        this.progressMessage = root.findViewById(R.id.progressMessage);
    }

    public static ActivityCreateCircleBinding inflate(LayoutInflater inflater) {
        return new ActivityCreateCircleBinding(null, inflater.inflate(R.layout.activity_create_circle, null, false));
    }
}
